/*
 * Checks that logging out through the shared LoginCenter clears the seller's stored session and
 * sends the user to the H5 login page.
 */
package com.calrezo.sellermodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.login.LoginCenter;
import com.calrezo.sellermodule.AppTest;
import com.calrezo.sellermodule.start.view.ui.EnterActivity;
import com.calrezo.sellermodule.webcloude.WebCloudHomeActivity;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;

import org.junit.Test;

public class LogoutTest extends AppTest {

    /** Logout clears token and user and opens the H5 login page in a new task. */
    @Test
    public void logoutOpensH5Login() {
        // The token is set in memory and the token and user id in preferences, so hasLogin reports
        // true before logout.
        LocalInfoControlCenter.INSTANCES.setToken("t1");
        SharePreferenceUtils.setValue(app, "token", "t1");
        SharePreferenceUtils.setValue(app, "ud", "10001");
        assertTrue(SellerLoginCenter.getInstance().hasLogin());
        // Opens the entry screen before logging out; logout then starts WebCloudHomeActivity,
        // which next takes from the queue.
        open(EnterActivity.class);
        LoginCenter.getInstance().requestLogout();
        assertFalse(SellerLoginCenter.getInstance().hasLogin());
        assertEquals("", SharePreferenceUtils.getString(app, "token"));
        assertEquals("", SharePreferenceUtils.getString(app, "ud"));
        Intent i = next(WebCloudHomeActivity.class).getIntent();
        assertEquals("https://ysh5.mall.example/#/login", i.getStringExtra("url"));
        // The flags are masked so only NEW_TASK and CLEAR_TASK are required; other flags on the
        // intent do not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                i.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
