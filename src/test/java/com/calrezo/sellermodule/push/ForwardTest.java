package com.calrezo.sellermodule.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.community.ui.activity.CommunityServiceActivity;
import com.calrezo.sellermodule.main.SellerTest;
import com.calrezo.sellermodule.push.forward.PageForwardUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** B9: a push/server target (tm, tp) becomes the page the seller forward builder names. */
public class ForwardTest extends SellerTest {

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
        assertEquals("31201", main.getStringExtra("jump_main_tab"));
        assertTrue(main.getStringExtra("target_param").contains("\"jump_main_tab\":\"31201\""));
        assertTrue(forward("31106", "").getComponent().getClassName().endsWith("CashierDiscountCreateActivity"));
        assertTrue(forward("30301", "{\"tradeNo\":\"T1\"}").getComponent().getClassName().endsWith("ShopIcomeDetailActivity"));
        Intent order = forward("31002", "{\"orderNo\":\"E1\"}");
        assertTrue(order.getComponent().getClassName().endsWith("OrderManagerActivity"));
        assertEquals("{\"orderNo\":\"E1\"}", order.getStringExtra("target_param"));
    }

    @Test
    public void newOrderPushInForegroundPopsUp() {
        CommunityServiceActivity a = open(CommunityServiceActivity.class);
        TargetCondition t = new TargetCondition();
        t.setTm("31002");
        t.setTp("{\"orderNo\":\"E1\"}");
        new SellerComForwardBuilder().buildIntentResult(app, t).getForPushActionResult().getCumstionAction().onAction();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(shows(d.getWindow().getDecorView(), "您有新的订单，请及时处理"));
        d.findViewById(R.id.cf_box_right).performClick(); // 立即查看
        assertTrue(started().getComponent().getClassName().endsWith("OrderManagerActivity"));
    }
}
