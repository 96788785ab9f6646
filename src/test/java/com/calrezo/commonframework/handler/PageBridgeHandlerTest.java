/*
 * Sends pageHandler messages straight to the WebViewPresenter of a WebActivity's BridgeWebView,
 * then checks the reply and the activity that was started. TestApp sets up the network API and
 * activates the seller router first, because the alias is resolved through that router. Replies
 * arrive asynchronously, so each check waits on the answers list.
 */
package com.calrezo.commonframework.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calrezo.commonframework.R;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.seller2.TestApp;
import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A page's pageHandler call, dispatched by the web screen's bridge, opens the native page through the router. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageBridgeHandlerTest {

    @Test
    public void pageHandlerOpensNativePage() {
        TestApp.setUp();
        TestApp.startRouter();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebViewPresenter presenter = ((BridgeWebView) activity.findViewById(R.id.webView)).getWebViewPresenter();
        List<String> answers = new ArrayList<>();

        // The nested params object is passed on as intent extras, so tab 2 arrives as the string
        // "2". The reply state "0" goes with the page being opened.
        assertTrue(presenter.handleMessage("pageHandler",
                "{\"apiName\":\"pageHandler\",\"params\":{\"alias\":\"30108\",\"params\":{\"tab\":2}}}", answers::add));
        TestApp.await(() -> answers.size() == 1);
        assertEquals("{\"state\":\"0\"}", answers.get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity", next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("tab"));

        // An alias with no page still returns true because the handler exists, but it replies with
        // state "1". Only an unknown handler name returns false.
        assertTrue(presenter.handleMessage("pageHandler", "{\"params\":{\"alias\":\"99999\"}}", answers::add));
        TestApp.await(() -> answers.size() == 2);
        assertEquals("{\"state\":\"1\"}", answers.get(1));

        assertFalse(presenter.handleMessage("noSuchHandler", "{}", answers::add));
    }
}
