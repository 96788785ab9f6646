/*
 * Walks password recovery against StubServer. An unregistered phone is refused and a registered
 * one gets an SMS code. The reset screen requires both passwords to match, and the old and new
 * passwords are then tried on the login screen it returns to.
 */
package com.calrezo.sellermodule.login;

import static org.junit.Assert.assertNull;

import com.calrezo.sellermodule.AppTest;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.login.view.ui.GetBackPwdActivity;
import com.calrezo.sellermodule.login.view.ui.LoginActivity;
import com.calrezo.sellermodule.login.view.ui.ResetPwdActivity;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone screen (720x1280): the screen's rows and buttons show
public class ResetPwdTest extends AppTest {

    /**
     * A registered phone whose password before the reset is "inviter888"; the final login tries
     * that password and expects it refused.
     */
    private static final String PHONE = "13900139000";

    /** SMS code → new password → back to log in; the new password works, the old one no longer. */
    @Test
    public void resetThenLogInWithNewPassword() {
        GetBackPwdActivity back = open(GetBackPwdActivity.class);
        type(back, R.id.phoneCET, "13600136000");
        Screens.tap(back.findViewById(R.id.getCode));
        dialog(app.getString(R.string.account_have_not_register));
        type(back, R.id.phoneCET, PHONE);
        Screens.tap(back.findViewById(R.id.getCode));
        confirm(dialog(app.getString(R.string.code_will_send_to, PHONE)));
        await(() -> !back.findViewById(R.id.getCode).isEnabled()); // the key has reached the screen
        type(back, R.id.codeCET, StubServer.smsCode(PHONE));
        Screens.tap(back.findViewById(R.id.getBackPwdBT));

        ResetPwdActivity reset = next(ResetPwdActivity.class);
        assertNull(Screens.find(reset.getWindow().getDecorView(), "采购商城账号：设置新密码")); // only the shop's block shows
        assertNull(Screens.find(reset.getWindow().getDecorView(), "返回"));
        type(reset, R.id.pwdCET, "newpass99");
        // The two passwords differ on purpose, which raises error_same_pwd; retyping the second
        // one to match lets the reset go through.
        type(reset, R.id.pwdAgainCET, "newpass88");
        Screens.tap(reset.findViewById(R.id.resetPwdBT));
        dialog(app.getString(R.string.error_same_pwd));
        type(reset, R.id.pwdAgainCET, "newpass99");
        Screens.tap(reset.findViewById(R.id.resetPwdBT));
        toast(app.getString(R.string.pwd_reset_success));

        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.phoneCET, PHONE);
        // The old password fails and the new one opens the main screen, which shows the server
        // replaced the password.
        type(login, R.id.pwdCET, "inviter888");
        Screens.tap(login.findViewById(R.id.loginBT));
        toast("账号或密码错误");
        type(login, R.id.pwdCET, "newpass99");
        Screens.tap(login.findViewById(R.id.loginBT));
        next(SellerMainActivity.class);
    }
}
