/*
 * Tests the main screen's web bridge handlers and top-bar controls after a full sign-in. The first
 * test signs in with ysLogin and builds MainActivity from the intent that LoginActivity started.
 * It then sends messages straight to the presenter of the BridgeWebView and waits on the size of
 * one shared reply list, so replies are matched by their count. The second test nulls the
 * ConfigDao singleton by reflection, so the main screen opens with no buyer info.
 */
package com.cyvirel.esunny.mbl.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;
import com.cyvirel.esunny.mbl.product.view.activity.SearchFacadeActivity;
import com.cyvirel.esunny.mbl.ui.activity.message.MessageActivity;
import com.cyvirel.esunny.mbl.ui.custom.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The H5 home tab's handlers: app info with the buyer, area label from the page, page jumps; the top bar's search and scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudH5HomeFragmentTest {

    @Test
    public void homeHandlers() {
        TestApp.setUp();
        TestApp.startRouter();
        EsunnyLoginTest.ysLogin("seller-t6");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Messages bypass the page: they go straight to the presenter, with answers::add as the
        // reply callback.
        WebViewPresenter p = ((BridgeWebView) main.findViewById(R.id.esunny_web_view)).getWebViewPresenter();
        List<String> answers = new ArrayList<>();

        assertTrue(p.handleMessage("appinfoHandler", "{}", answers::add));
        TestApp.await(() -> answers.size() == 1);
        // The reply's data carries the buyer's area and the seller token that was used at sign-in.
        JSONObject info = JSON.parseObject(answers.get(0)).getJSONObject("data");
        assertEquals("杭州", info.getString("areaName"));
        assertEquals("seller-t6", info.getString("token"));

        // The check for this handler is the visible area label switching to the name that was
        // sent, not a reply.
        assertTrue(p.handleMessage("nativeObtainAreaHandler", "{\"apiName\":\"obtainAreaMessage\",\"params\":{\"areaId\":\"3302\",\"areaName\":\"宁波\",\"deptId\":\"101\"}}", answers::add));
        ArrayList<View> found = new ArrayList<>();
        TestApp.await(() -> {
            // findViewsWithText appends to found, and the poll ends as soon as anything has been
            // added, so the list never needs clearing.
            main.getWindow().getDecorView().findViewsWithText(found, "宁波", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });

        assertTrue(p.handleMessage("pageHandler", "{\"params\":{\"alias\":\"" + MessageActivity.class.getName() + "\"}}", answers::add));
        TestApp.await(() -> answers.size() == 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The page jump is read once the second reply has arrived, because the started intent is
        // polled without a wait.
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());

        // the top bar's search box and scan icon, by touch
        Screens.tap(main.findViewById(R.id.tv_search));
        // A tap starts its activity at once, so the intent is read without waiting;
        // getNextStartedActivity also consumes it, so the scan check sees only its own intent.
        assertEquals(SearchFacadeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(main.findViewById(R.id.tv_scan));
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The mall opened before any buyer sign-in: touching the area label opens nothing and does not crash. */
    @Test
    public void locationWithoutLoginInfo() throws Exception {
        TestApp.setUp();
        TestApp.startRouter();
        // no buyer signed in on this app: the DAO singleton (and the prefs it holds) outlives a test
        Field dao = ConfigDao.class.getDeclaredField("sInstance");
        dao.setAccessible(true);
        // The target is null because sInstance is static.
        dao.set(null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.tv_location));
        // No activity may be started from the tap when no buyer info exists.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
