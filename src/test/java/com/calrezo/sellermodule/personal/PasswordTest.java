/*
 * Exercises the account-security screen's two password flows. A shop without a payment password
 * sees that row hidden and changes its login password, hitting each validation message before
 * success. After that the old password no longer logs in and the new one does. A shop with a
 * payment password fills the three grid inputs one character at a time and meets the length check,
 * a wrong old password, success, and then the old password refused. Every attempt taps the row
 * again, because changePwd and changePayPwd each wait for a newly started change screen.
 */
package com.calrezo.sellermodule.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.main.SellerTest;
import com.calrezo.sellermodule.personal.view.ui.AccountSecurityManageActivity;
import com.calrezo.sellermodule.personal.view.ui.ChangePayPwdActivity;
import com.calrezo.sellermodule.personal.view.ui.ChangePwdActivity;
import com.cyvirel.baseframework.common.passwordkey.view.GridPasswordView;

import org.junit.Test;

import java.time.Duration;

/** Account security → change the login password / the payment password, against the stand-in. */
public class PasswordTest extends SellerTest {

    /**
     * Opens the security screen by class name through JumpUtil and returns the instance that was
     * started.
     */
    private AccountSecurityManageActivity security() {
        JumpUtil.jump(app, AccountSecurityManageActivity.class.getName());
        return next(AccountSecurityManageActivity.class);
    }

    private void changePwd(String old, String pwd, String again) {
        ChangePwdActivity a = next(ChangePwdActivity.class);
        type(a, R.id.password_edit, old);
        type(a, R.id.new_pwd_edit, pwd);
        type(a, R.id.new_pwd_edit2, again);
        Screens.tap(a.findViewById(R.id.makeSureBT));
    }

    @Test
    public void loginPassword() throws Exception {
        // shop 5002 has no payment password: its security screen hides that row
        openMain("13900139000", "inviter888", "邻家小超市");
        AccountSecurityManageActivity s = security();
        assertEquals(View.GONE, s.findViewById(R.id.changePayPwdTV).getVisibility());
        Screens.tap(s.findViewById(R.id.changePwdTV));
        // Each failing case ends in a dialog that is dismissed before the row is tapped again.
        changePwd("inviter888", "", "");
        dialog("密码不能为空").dismiss();
        Screens.tap(s.findViewById(R.id.changePwdTV));
        changePwd("inviter888", "abc-123!", "abc-123!");
        dialog("密码须为8-20位字母与数字组合").dismiss();
        Screens.tap(s.findViewById(R.id.changePwdTV));
        changePwd("inviter888", "newpass99", "newpass98");
        dialog("两次输入的密码不一致").dismiss();
        Screens.tap(s.findViewById(R.id.changePwdTV));
        changePwd("inviter888", "inviter888", "inviter888");
        dialog("新密码不能与原密码相同").dismiss();
        Screens.tap(s.findViewById(R.id.changePwdTV));
        changePwd("wrongpwd1", "newpass99", "newpass99");
        toast("原密码错误");

        Screens.tap(s.findViewById(R.id.changePwdTV));
        changePwd("inviter888", "newpass99", "newpass99");
        toast("设置成功");
        // Advances simulated time three seconds so the entry screen, started after the success
        // toast, is in the started list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(started().getComponent().getClassName().endsWith("EnterActivity"));
        // login returns null when the response has no data object, which is how the rejected old
        // password shows up here.
        assertNull(login("13900139000", "inviter888"));
        assertNotNull(login("13900139000", "newpass99"));
    }

    private void changePayPwd(String old, String pwd, String again) {
        ChangePayPwdActivity a = next(ChangePayPwdActivity.class);
        int[] ids = {R.id.password_old_gpv, R.id.password_new_gpv, R.id.password_new2_gpv};
        String[] pwds = {old, pwd, again};
        // Fills the old, new and repeated grid views in that order, appending one character at a
        // time.
        for (int i = 0; i < 3; i++) {
            for (char c : pwds[i].toCharArray()) { // as the PassDialog keyboard types
                ((GridPasswordView) a.findViewById(ids[i])).append(String.valueOf(c));
            }
        }
        Screens.tap(a.findViewById(R.id.commit_btn));
    }

    @Test
    public void payPassword() throws Exception {
        openMain("13800138000", "abc12345", "鲜果便利店");
        AccountSecurityManageActivity s = security();
        View row = s.findViewById(R.id.changePayPwdTV);
        assertEquals(View.VISIBLE, row.getVisibility());
        Screens.tap(row);
        changePayPwd("123456", "65432", "65432");
        dialog("密码必须是6位数字").dismiss();
        Screens.tap(row);
        changePayPwd("111111", "654321", "654321");
        toast("原支付密码错误");
        Screens.tap(row);
        changePayPwd("123456", "654321", "654321");
        toast(app.getString(R.string.change_success));
        Screens.tap(row);
        changePayPwd("123456", "111111", "111111"); // the old one no longer holds
        toast("原支付密码错误");
    }
}
