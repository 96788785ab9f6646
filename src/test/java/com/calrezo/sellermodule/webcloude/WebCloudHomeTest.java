/*
 * Tests the H5 home activity through its JavaScript bridge. The first test takes the bridge
 * presenter from the web fragment, which is found by its class-name tag, and sends one message per
 * handler name, checking each JSON reply. Every reply goes through a callback into one shared
 * list, and answer removes the oldest entry, so replies are matched to calls only by their order.
 * The second test presses back twice to check the exit guard.
 */
package com.calrezo.sellermodule.webcloude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;

import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.esunny.mbl.common.base.WebFragment;
import com.calrezo.sellermodule.AppTest;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;
import com.calrezo.sellermodule.start.view.ui.EnterActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class WebCloudHomeTest extends AppTest {

    /** The H5 home loads the index page; a page's call to each handler gets its answer. */
    @Test
    public void pageCallsGetHandlerAnswers() {
        WebCloudHomeActivity home = open(WebCloudHomeActivity.class);
        BridgeWebView web = ((WebFragment) home.getSupportFragmentManager()
                .findFragmentByTag(WebFragment.class.getName())).getWebView();
        assertEquals("https://store-h5.shop.example/#/index", web.getUrl());
        // Kept in a field so that call can reach it; it must be set before the first call.
        page = web.getWebViewPresenter();
        assertEquals("{\"state\":\"0\"}", call("pageHandler", "{\"params\":{\"alias\":\"" + EnterActivity.class.getName() + "\"}}"));
        next(EnterActivity.class);
        assertEquals("{\"state\":\"1\"}", call("pageHandler", "{\"params\":{\"alias\":\"no.such.Page\"}}"));
        assertEquals("{\"state\":\"0\"}", call("systemComponentHandler", "{\"apiName\":\"copy\",\"params\":{\"text\":\"5001\"}}"));
        assertEquals("5001", ((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals("{\"state\":\"0\"}", call("setStatusBarHandler", "{\"params\":{\"color\":\"#ff0000\"}}"));
        assertEquals("{\"state\":\"0\"}", call("clearCacheHandler", "{}"));
        assertEquals("{\"data\":{\"resultStatus\":\"6001\",\"memo\":\"用户中途取消\"},\"state\":\"1\"}",
                call("payHandler", "{\"apiName\":\"aliPay\",\"params\":{\"orderInfo\":\"sn1\"}}"));
        // The scanner handler replies only after the capture screen reports a result, so the
        // message is sent directly here and its reply is read after onScanResult.
        page.handleMessage("scannerHandler", "{}", answers::add);
        next(QRCodeCaptureActivity.class).onScanResult("6901234567892");
        assertEquals("{\"data\":{\"result\":\"6901234567892\"},\"state\":\"0\"}", answer());
    }

    private WebViewPresenter page;
    /**
     * Replies in arrival order, filled by the bridge callback and drained from the front by
     * answer.
     */
    private final List<String> answers = new ArrayList<>();

    /**
     * Sends one message and returns the oldest queued reply, which is this call's reply as long as
     * no earlier reply is still waiting.
     */
    private String call(String handler, String data) {
        page.handleMessage(handler, data, answers::add);
        return answer();
    }

    private String answer() {
        // Polls until at least one reply has been queued, because the bridge may answer after
        // handleMessage returns.
        await(() -> !answers.isEmpty());
        return answers.remove(0);
    }

    /** Back with no page history: first press warns, the second within 2 s exits. */
    @Test
    public void doubleBackExits() {
        WebCloudHomeActivity home = open(WebCloudHomeActivity.class);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        toast("再按一次退出进货市场");
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(home.isFinishing());
    }
}
