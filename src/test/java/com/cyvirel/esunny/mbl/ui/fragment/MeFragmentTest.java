package com.cyvirel.esunny.mbl.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.StubServer;

/** Me tab: settings refuses to switch a single department; balance and salesmen show the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeFragmentTest {

    private static void opens(MainActivity main, int entry, String text) {
        main.findViewById(entry).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) classOf(next), next).setup().get();
        ArrayList<View> found = new ArrayList<>();
        TestApp.await(() -> {
            a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    private static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void meTabScreens() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t16");
        StubServer.state().getAsJsonObject("ys").getAsJsonObject("buyer").addProperty("auditStatus", "4");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        main.getWindow().getDecorView().findViewWithTag("4").performClick();
        TestApp.await(() -> main.findViewById(R.id.iv_setting) != null && main.findViewById(R.id.iv_setting).isShown());

        main.findViewById(R.id.iv_setting).performClick();
        TestApp.await(() -> "单平台单客户不能切换".equals(ShadowToast.getTextOfLatestToast()));
        opens(main, R.id.layout_my_balance, "备注：充值");
        opens(main, R.id.hot_tel, "王业务");
    }
}
