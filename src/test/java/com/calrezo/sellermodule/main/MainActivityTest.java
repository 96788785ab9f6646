/*
 * Signs in, opens the three-tab main screen through JumpUtil with a tab extra, and walks the
 * account tab. The service phone, about, account security and update rows each start a page or
 * show a toast. The test then switches to the shop tab and back before a confirmed logout. The
 * logout is checked three ways: the login web page starts, the stored token is emptied and the
 * activity finishes.
 */
package com.calrezo.sellermodule.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.main.view.ui.activity.MainActivity;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The older three-tab main screen by its route, opened on the account tab. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone screen (720x1280): the screen's rows and buttons show
public class MainActivityTest extends SellerTest {

    @Test
    public void accountTab() throws Exception {
        signIn("13800138000", "abc12345");
        Bundle b = new Bundle();
        b.putString("jump_main_tab", "31201");
        JumpUtil.jump(app, MainActivity.class.getName(), b);
        MainActivity a = next(MainActivity.class);
        View account = a.findViewById(R.id.logoutBT);
        assertTrue(account.isShown());
        // Drops the pages started while the screen opened, so each later started() call returns
        // the page that the tap just before it started.
        shadowOf(app).clearNextStartedActivities();

        Screens.tap(a.findViewById(R.id.servicePhoneLL));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        Screens.tap(a.findViewById(R.id.aboutTV));
        assertTrue(started().getStringExtra("url").endsWith("/m-store/assets/pages/about.html"));
        Screens.tap(a.findViewById(R.id.accountSecurityManageTV));
        assertTrue(started().getComponent().getClassName().endsWith("AccountSecurityManageActivity"));
        Screens.tap(a.findViewById(R.id.checkUpdateLL));
        toast("当前已是最新版本"); // the stand-in's version is the app's own

        Screens.tap(a.findViewById(R.id.tab_shop)); // the shop tab loads the index
        // The shop tab fills its index asynchronously, so the test waits for the income label
        // before it switches back.
        await(() -> shows(a.getWindow().getDecorView(), "累计收入"));
        Screens.tap(a.findViewById(R.id.tab_account));
        Screens.tap(account);
        confirm(dialog("确定退出登录？"));
        Intent home = started();
        assertTrue(home.getComponent().getClassName().endsWith("WebCloudHomeActivity"));
        assertTrue(home.getStringExtra("url").endsWith("/#/login"));
        // After logout the stored token reads as an empty string, not the earlier session token.
        assertEquals("", SharePreferenceUtils.getString(app, "token"));
        assertTrue(a.isFinishing());
    }
}
