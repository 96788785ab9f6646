/*
 * Tests the password login screen against StubServer: a successful login from the entry screen,
 * and the validation that enables the button and chooses error messages. Input goes through
 * AppTest's type helper and taps go through Screens.tap, except where a disabled button is clicked
 * directly to reach its listener.
 */
package com.calrezo.sellermodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.sellermodule.AppTest;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.login.view.ui.LoginActivity;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;
import com.calrezo.sellermodule.start.view.ui.EnterActivity;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;

import org.junit.Test;

import stubserver.StubServer;

public class LoginTest extends AppTest {

    /** Enter → log in → token and user stored → main screen shows the shop. */
    @Test
    public void logInOpensMainScreen() {
        Screens.tap(open(EnterActivity.class).findViewById(R.id.login_button));
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.phoneCET, "13800138000");
        type(login, R.id.pwdCET, "abc12345");
        Screens.tap(login.findViewById(R.id.loginBT));
        SellerMainActivity main = next(SellerMainActivity.class);
        // The token stored in preferences must match the in-memory token and be a session the
        // server created for this phone.
        String token = SharePreferenceUtils.getString(app, "token");
        assertEquals(token, LocalInfoControlCenter.INSTANCES.getToken());
        assertEquals("13800138000", StubServer.state().getAsJsonObject("sessions").get(token).getAsString());
        // Login also stores "10001" under "ud" and the phone under both "login_phone" and
        // LoginActivity.PHONE_KEY.
        assertEquals("10001", SharePreferenceUtils.getString(app, "ud"));
        assertEquals("13800138000", SharePreferenceUtils.getString(app, "login_phone"));
        assertEquals("13800138000", SharePreferenceUtils.getString(app, LoginActivity.PHONE_KEY));
        await(() -> shows(main.getWindow().getDecorView(), "鲜果便利店"));
    }

    /** The button waits for 11 phone digits and a password over 7 characters; the code's messages. */
    @Test
    public void checksPhoneAndPassword() {
        LoginActivity login = open(LoginActivity.class);
        // Ten digits keep the button disabled even with a valid password, and eleven digits with a
        // seven-character password keep it disabled too; "wrong999" meets both lengths.
        type(login, R.id.phoneCET, "1380013800");
        type(login, R.id.pwdCET, "abc12345");
        assertFalse(login.findViewById(R.id.loginBT).isEnabled());
        type(login, R.id.phoneCET, "13800138000");
        type(login, R.id.pwdCET, "abc1234");
        assertFalse(login.findViewById(R.id.loginBT).isEnabled());
        type(login, R.id.pwdCET, "wrong999");
        assertTrue(login.findViewById(R.id.loginBT).isEnabled());
        Screens.tap(login.findViewById(R.id.loginBT));
        // The wrong password is refused with the account error. An eleven-digit number starting
        // with 2 then passes the length gate but fails the format check.
        toast("账号或密码错误");
        type(login, R.id.phoneCET, "23800138000");
        Screens.tap(login.findViewById(R.id.loginBT));
        toast("手机号格式不正确");
        // With the password empty and a valid phone, the password message appears. Emptying the
        // phone as well gives the phone message, so the phone is checked first.
        type(login, R.id.pwdCET, "");
        type(login, R.id.phoneCET, "13800138000");
        click(login, R.id.loginBT); // the listener still runs for a disabled button
        toast("密码不能为空");
        type(login, R.id.phoneCET, "");
        click(login, R.id.loginBT);
        toast("手机号不能为空");
    }
}
