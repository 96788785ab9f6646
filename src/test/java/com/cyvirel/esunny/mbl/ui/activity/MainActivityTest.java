package com.cyvirel.esunny.mbl.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.support.v4.app.Fragment;

import com.calrezo.seller2.TestApp;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;
import com.cyvirel.esunny.mbl.ui.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.StubServer;

/** The mall shell: the me tab waits for certification (/mobileShopIsAuth.do), then opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    private static boolean shows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        if (d != null && d.isShowing()) d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void certificationGate() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t4");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        main.getWindow().getDecorView().findViewWithTag("4").performClick();
        TestApp.await(() -> shows("认证审核中！"));

        StubServer.state().getAsJsonObject("ys").getAsJsonObject("buyer").addProperty("auditStatus", "4");
        main.getWindow().getDecorView().findViewWithTag("4").performClick();
        TestApp.await(() -> "1".equals(ConfigDao.getInstance().getLoginInfo().isAuthroized));
        Fragment me = main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getSimpleName());
        assertTrue(me != null && me.isVisible());
    }

    @Test
    public void categoryTabListsGoods() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t5");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        main.getWindow().getDecorView().findViewWithTag("2").performClick();
        ArrayList<View> found = new ArrayList<>();
        TestApp.await(() -> {
            main.getWindow().getDecorView().findViewsWithText(found, "橙汁 1L", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }
}
