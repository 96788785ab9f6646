/*
 * Reaches the cashier discount screens two ways: by forwarding a tile code and through the
 * marketing centre. createUpdateAndStop installs the seller forward builder, then goes from create
 * to update. There three amount sets are rejected, each with its tip toast, before a valid set is
 * stored on the server for shop 5001. After shopCaches("1"), the same tile opens the status
 * screen, and its stop button sets the stored status back to "0". amounts fills the three fields
 * and submits; figures reads the shop's stored values again on each call.
 */
package com.calrezo.sellermodule.poscashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrezo.commonframework.common.externalimplementation.CommonImplControlCenter;
import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.SignedInTest;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.marketingcentre.MarketingCenterActivity;
import com.calrezo.sellermodule.push.SellerComForwardBuilder;
import com.calrezo.sellermodule.push.forward.PageForwardUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

/** Laid out at 720x1280, where taps land at the centre of what shows. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CashierDiscountTest extends SignedInTest {

    /** Grid tile 31106 → create (no discount yet) → update checks → couponedit.do; with a discount → status → stop. */
    @Test
    public void createUpdateAndStop() {
        CommonImplControlCenter.INSTANCE.setPushMsgForwardBuilder(new SellerComForwardBuilder());
        TargetCondition tile = new TargetCondition();
        tile.setTm("31106");
        PageForwardUtils.INSTANCES.forward(app, tile);
        Screens.click(next(CashierDiscountCreateActivity.class), "创建收银优惠");
        CashierDiscountUpdateActivity u = next(CashierDiscountUpdateActivity.class);
        Screens.click(u, "立即使用");
        toast(u.getString(R.string.cashier_discount_use_tips1));
        // 100/20/200 is answered with tip 2 and 100/30/20 with tip 3; 100/20/20 is accepted, and
        // the server then stores deduction 20 and couponStatus "1".
        amounts(u, "100", "20", "200");
        toast(u.getString(R.string.cashier_discount_use_tips2));
        amounts(u, "100", "30", "20");
        toast(u.getString(R.string.cashier_discount_use_tips3));
        amounts(u, "100", "20", "20");
        TestApp.await(() -> "1".equals(figures().get("couponStatus").getAsString()));
        assertEquals("20", figures().get("deductionAmount").getAsString());
        next(CashierDiscountStatusActivity.class); // the update opens the status screen

        // With this set, forwarding the same tile code opens the status screen instead of the
        // create screen.
        shopCaches("1");
        PageForwardUtils.INSTANCES.forward(app, tile);
        CashierDiscountStatusActivity s = next(CashierDiscountStatusActivity.class);
        TestApp.await(() -> shows(s.findViewById(R.id.tv_cashier_discount_info), "消费满100元，立减20元"));
        Screens.click(s, "停用");
        TestApp.await(() -> "0".equals(figures().get("couponStatus").getAsString()));
        // Stopping leads back to the create screen, which must be the next started activity.
        next(CashierDiscountCreateActivity.class);
    }

    /** Marketing centre → cashier discount opens the POS cashier. */
    @Test
    public void marketingCentreOpensPos() {
        JumpUtil.jump(app, MarketingCenterActivity.class.getName());
        Screens.click(next(MarketingCenterActivity.class), "收银优惠");
        assertEquals(PosCashierActivity.class.getName(), started().getComponent().getClassName());
    }

    static void amounts(CashierDiscountUpdateActivity u, String consume, String discount, String max) {
        type(u, R.id.et_consumption_amount, consume);
        type(u, R.id.et_discount_amount, discount);
        type(u, R.id.et_maximum_discount, max);
        Screens.click(u, "立即使用");
    }

    static JsonObject figures() {
        // Looks up shop 5001 under sellerMain.shops in the server state on each call, so awaits
        // see the values the app has just changed.
        return StubServer.state().getAsJsonObject("sellerMain").getAsJsonObject("shops").getAsJsonObject("5001");
    }
}
