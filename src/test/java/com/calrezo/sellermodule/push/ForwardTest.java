/*
 * Checks that the seller forward builder turns a TargetCondition's tm and tp into the activity to
 * start. It also checks that a pass-through broadcast carrying such a target reaches the same
 * builder. forward fills a TargetCondition, hands it to PageForwardUtils.INSTANCES and reads the
 * started intent. getui wraps tm and tp in a nested JSON payload, sends it as the SDK's broadcast
 * and idles the main looper so the receiver runs before the test looks. An order target asks first
 * in a dialog, a class name as tm opens that activity, and an unknown number ends in a toast.
 */
package com.calrezo.sellermodule.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.calrezo.cloudshopmodule.main.view.activity.MainCloudActivity;
import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.sellermodule.main.SellerTest;
import com.calrezo.sellermodule.push.forward.PageForwardUtils;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** A push/server target (tm, tp) becomes the page the seller forward builder names; a Getui push reaches it through GTPushReceiver. */
public class ForwardTest extends SellerTest {

    /**
     * Returns what started() reads right after the forward, so every call here expects its target
     * to start an activity.
     */
    private Intent forward(String tm, String tp) {
        TargetCondition t = new TargetCondition();
        t.setTm(tm);
        t.setTp(tp);
        PageForwardUtils.INSTANCES.forward(app, t);
        return started();
    }

    @Test
    public void targetsOpenTheirPages() {
        Intent main = forward("31201", "{\"a\":\"1\"}");
        assertTrue(main.getComponent().getClassName().endsWith("SellerMainActivity"));
        // Target 31201 reaches SellerMainActivity with its number as the jump_main_tab extra, and
        // the same pair also appears inside the target_param JSON.
        assertEquals("31201", main.getStringExtra("jump_main_tab"));
        assertTrue(main.getStringExtra("target_param").contains("\"jump_main_tab\":\"31201\""));
        // An empty tp is accepted for a target that needs no parameters.
        assertTrue(forward("31106", "").getComponent().getClassName().endsWith("CashierDiscountCreateActivity"));
        assertTrue(forward("30301", "{\"tradeNo\":\"T1\"}").getComponent().getClassName().endsWith("ShopIcomeDetailActivity"));
        Intent order = forward("31002", "{\"orderNo\":\"E1\"}");
        assertTrue(order.getComponent().getClassName().endsWith("OrderManagerActivity"));
        // For 31002 the tp text is passed on unchanged as target_param.
        assertEquals("{\"orderNo\":\"E1\"}", order.getStringExtra("target_param"));
    }

    /** The broadcast the Getui SDK sends for a pass-through message, its payload as the app's server writes it. */
    private void getui(String tm, String tp) {
        JSONObject tc = new JSONObject();
        tc.put("tm", tm);
        tc.put("tp", tp);
        JSONObject content = new JSONObject();
        // The payload nests twice: the target sits in targetCondition, that object is serialised
        // into the businessContentStr string, and the whole message goes as UTF-8 bytes in the
        // payload extra.
        content.put("targetCondition", tc);
        JSONObject msg = new JSONObject();
        msg.put("msgTitle", "鲜果便利店");
        msg.put("businessContentStr", content.toJSONString());
        app.sendBroadcast(new Intent("com.igexin.sdk.action.YOUR_GETUI_APP_ID").setPackage(app.getPackageName())
                .putExtra("payload", msg.toJSONString().getBytes(StandardCharsets.UTF_8)));
        // Idling runs the receiver and whatever it posts before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void getuiPushReachesTheForwardBuilder() throws Exception {
        // The seller's main screen is opened first, so the pushes arrive while it is in front.
        openMain("13800138000", "abc12345", "鲜果便利店");
        getui("31002", "{\"orderNo\":\"E1\"}");
        // An order push asks before it forwards: the order screen only starts once its dialog is
        // confirmed.
        confirm(dialog("您有新的订单，请及时处理")); // 立即查看
        assertTrue(started().getComponent().getClassName().endsWith("OrderManagerActivity"));
        getui("30301", "{\"tradeNo\":\"T1\",\"totalFee\":\"12.50\"}");
        Intent income = started();
        assertTrue(income.getComponent().getClassName().endsWith("ShopIcomeDetailActivity"));
        // An income push starts its screen with no dialog, and target_param keeps the tradeNo from
        // tp.
        assertTrue(income.getStringExtra("target_param").contains("T1"));
        // A class name as tm opens that activity directly, checked here by a text the cloud shop
        // screen shows.
        getui(MainCloudActivity.class.getName(), "");
        MainCloudActivity cloud = next(MainCloudActivity.class);
        await(() -> shows(cloud.getWindow().getDecorView(), "选货管理"));
        // 39999 names no page, so the router fails and a toast shows instead of a start.
        getui("39999", "");
        toast("页面路由请求失败");
    }

    @Test
    public void getuiStatusBroadcastWithoutPayloadIsIgnored() {
        // The SDK's client-id broadcast: same action, no payload.
        app.sendBroadcast(new Intent("com.igexin.sdk.action.YOUR_GETUI_APP_ID").setPackage(app.getPackageName())
                .putExtra("action", 10002).putExtra("clientid", "cid-0001"));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the receiver run, so the null here shows it started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
