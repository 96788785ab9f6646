/*
 * Opens the product detail page with a store's extras and hands its bridge a specificationDialog
 * call with a JSON units array. Each test then works the dialog that opens. The tests press the
 * count and done controls and check the toasts, the reply sent back through answers::add, and the
 * cart line in StubServer's state. specDialog does the sign-in, setup and bridge call for all
 * three tests and returns the latest shown dialog.
 */
package com.cyvirel.esunny.mbl.ui.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Product page: specificationDialogHandler opens the shopping dialog; its limits, then mobileCartAdd.do and the answer to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebProductDetailActivityTest {

    @Test
    public void specificationDialogAddsToCart() {
        List<String> answers = new ArrayList<>();
        // minq and maxq are both 2, so from the starting count both minus and plus are refused:
        // minus toasts the minimum-batch message, plus the purchase-limit message.
        Dialog d = specDialog("P101", "[{\"unit\":\"瓶\",\"price\":\"8.50\",\"priceno\":\"1\",\"unitStock\":\"120\",\"minq\":\"2\",\"maxq\":\"2\",\"isenough\":\"1\"}]", answers);
        d.findViewById(R.id.tv_cnt_minus).performClick();
        assertEquals("购买数量不能低于最小起批量", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.tv_cnt_add).performClick();
        assertEquals("购买数量不能高于最大限购数量", ShadowToast.getTextOfLatestToast());

        // Done sends the count left after both refusals: the reply carries unit 瓶 and count "2",
        // and the cart's first line holds P101 with quantity 2.
        d.findViewById(R.id.btn_done).performClick();
        TestApp.await(() -> answers.size() == 1);
        // Both sides are parsed with fastjson, so key order and spacing in the reply don't affect
        // the comparison.
        assertEquals(JSON.parseObject("{\"state\":\"0\",\"data\":{\"unit\":\"瓶\",\"count\":\"2\"}}"), JSON.parseObject(answers.get(0)));
        JsonObject line = StubServer.state().getAsJsonObject("ys").getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals("P101", line.get("prodid").getAsString());
        assertEquals(2, line.get("quantity").getAsInt());
    }

    /** A unit without a minimum quantity: switched to, it starts at 1 and 确定 adds 1 of it. */
    @Test
    public void unitWithoutMinimumAddsOne() {
        List<String> answers = new ArrayList<>();
        Dialog d = specDialog("P101", "[{\"unit\":\"瓶\",\"price\":\"8.50\",\"priceno\":\"1\",\"unitStock\":\"120\",\"minq\":\"2\",\"isenough\":\"1\"},"
                + "{\"unit\":\"箱\",\"price\":\"96.00\",\"priceno\":\"1\",\"unitStock\":\"10\",\"isenough\":\"1\"}]", answers);
        // The 箱 unit is found by its "箱/" text, and the view holding that text is tapped to switch
        // to it.
        View box = Screens.find(d.getWindow().getDecorView(), "箱/");
        Screens.tap((View) box.getParent());
        // 箱 has no minq, so switching to it sets the count to 1 rather than keeping 瓶's minimum of
        // 2.
        assertEquals("1", ((EditText) d.findViewById(R.id.tv_count)).getText().toString());

        Screens.tap(d.findViewById(R.id.btn_done));
        TestApp.await(() -> answers.size() == 1);
        assertEquals(JSON.parseObject("{\"state\":\"0\",\"data\":{\"unit\":\"箱\",\"count\":\"1\"}}"), JSON.parseObject(answers.get(0)));
        // Each cart line is flattened to prodid|unit|quantity; followed by a semicolon, so
        // contains can find the 箱 line among any others.
        String lines = "";
        for (JsonElement e : StubServer.state().getAsJsonObject("ys").getAsJsonArray("cart")) {
            lines += e.getAsJsonObject().get("prodid").getAsString() + "|" + e.getAsJsonObject().get("unit").getAsString() + "|" + e.getAsJsonObject().get("quantity").getAsInt() + ";";
        }
        assertTrue(lines, lines.contains("P101|箱|1;"));
    }

    /** A unit whose stock is not given opens as out of stock, and 确定 adds nothing. */
    @Test
    public void unitWithoutStockOpensOutOfStock() {
        List<String> answers = new ArrayList<>();
        Dialog d = specDialog("P103", "[{\"unit\":\"瓶\",\"price\":\"1.50\",\"priceno\":\"1\",\"unitStock\":\"\",\"minq\":\"1\"}]", answers);
        assertEquals("库存不足", ((TextView) d.findViewById(R.id.tv_stock)).getText().toString());
        // The dialog opens as out of stock, with the done button disabled.
        assertFalse(d.findViewById(R.id.btn_done).isEnabled());
        // The tap hits a disabled button, so neither a reply nor a cart add follows; both are
        // checked.
        Screens.tap(d.findViewById(R.id.btn_done));
        assertTrue(answers.isEmpty());
        // String.valueOf also covers a cart that was never created, where get returns null and the
        // text becomes "null".
        assertFalse(String.valueOf(StubServer.state().getAsJsonObject("ys").get("cart")).contains("P103"));
    }

    /** Signs in, opens the product page and hands its bridge the spec dialog call for these units; the dialog it opens. */
    private static Dialog specDialog(String pid, String units, List<String> answers) {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t11");
        // The dpid, storeState and whs extras match the store fields repeated in the bridge params
        // below.
        WebProductDetailActivity a = Robolectric.buildActivity(WebProductDetailActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("dpid", "D101").putExtra("storeState", "1").putExtra("whs", "W1")).setup().get();
        WebViewPresenter p = ((BridgeWebView) a.findViewById(R.id.esunny_web_view)).getWebViewPresenter();
        // The message JSON is assembled by hand with pid and the units array spliced in, and
        // answers::add receives the handler's reply.
        assertTrue(p.handleMessage("specificationDialogHandler", "{\"apiName\":\"specificationDialog\",\"params\":{\"pid\":\"" + pid
                + "\",\"dpid\":\"D101\",\"deptId\":\"101\",\"storeState\":\"1\",\"priceno\":\"1\",\"units\":" + units + "}}", answers::add));
        // The dialog appears after the handler runs, so await polls until Robolectric's latest
        // dialog exists and is showing.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
