/*
 * Walks the scan-code screens from the scanner onward and reads their effects in the StubServer's
 * sellerOrders state. code() finds a record by barCode in the codes array and returns the live
 * JsonObject. Writing to that object, such as a payStatus or a shopId, changes what the next
 * request sees and how a polling screen reacts. PAY is a pay code handed to onScanResult, and
 * COLLECT is a collection-code URL typed into the code input. The activation test reads the SMS
 * code the stub server recorded for the login phone.
 */
package com.calrezo.sellermodule.scancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.SignedInTest;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.main.view.ui.activity.SellerMainActivity;
import com.calrezo.sellermodule.scancode.presenter.QRActivateCollectionCodePresenter;
import com.calrezo.sellermodule.scancode.presenter.WaitingPayResultPresenter;
import com.calrezo.sellermodule.scancode.view.InputAmountActivity;
import com.calrezo.sellermodule.scancode.view.InputCodeActivity;
import com.calrezo.sellermodule.scancode.view.PaySuccessActivity;
import com.calrezo.sellermodule.scancode.view.QRActivateCollectionCodeActivity;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;
import com.calrezo.sellermodule.scancode.view.WaitingPayResultActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/** Laid out at 720x1280, where taps land at the centre of what shows. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanTest extends SignedInTest {

    /**
     * Both values must match barCode entries in the server's codes array; code() returns null for
     * any other text.
     */
    static final String PAY = "PAY20261216001", COLLECT = "http://pay.mall.example/qr/Q1001";

    /** Scanner → type a code: empty does nothing; an unknown bar code offers the first publish; a collection code opens its activation; one bound to this shop says so in a box with 确定. */
    @Test
    public void typedCodes() {
        JumpUtil.jump(app, QRCodeCaptureActivity.class.getName());
        Screens.tap(next(QRCodeCaptureActivity.class).findViewById(R.id.input_code_tv));
        InputCodeActivity in = next(InputCodeActivity.class);
        Screens.tap(in.findViewById(R.id.commit_tv));
        // Committing an empty field shows no dialog at all.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        type(in, R.id.editText, "6900000000001");
        Screens.tap(in.findViewById(R.id.commit_tv));
        // A bar code that is no known code brings up a confirm box; its right button starts goods
        // publishing with the code in bar_code_key.
        Screens.tap(box().findViewById(R.id.cf_box_right));
        android.content.Intent publish = started();
        assertEquals("com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity", publish.getComponent().getClassName());
        assertEquals("6900000000001", publish.getStringExtra("bar_code_key"));

        type(in, R.id.editText, COLLECT);
        Screens.tap(in.findViewById(R.id.commit_tv));
        // A collection-code URL that is not yet bound opens its activation screen.
        next(QRActivateCollectionCodeActivity.class);

        code(COLLECT).addProperty("shopId", "5001"); // bound to this shop meanwhile
        // The field still holds COLLECT, so the same code is committed again, now bound, without
        // typing it anew.
        Screens.tap(in.findViewById(R.id.commit_tv));
        Dialog bound = box();
        assertTrue(shows(bound.getWindow().getDecorView(), "该收款码已绑定本店"));
        Screens.tap(Screens.find(bound.getWindow().getDecorView(), "确定"));
        // 确定 only closes the box; nothing else is checked after it.
        assertFalse(bound.isShowing());
    }

    /** A scanned pay code → amount → waiting (polls) → paid → success; an invalidated code toasts. */
    @Test
    public void scanToPay() {
        JumpUtil.jump(app, QRCodeCaptureActivity.class.getName());
        // onScanResult is fed the code text directly, so no camera takes part.
        next(QRCodeCaptureActivity.class).onScanResult(PAY);
        InputAmountActivity amount = next(InputAmountActivity.class);
        type(amount, R.id.amount_edit, "12.50");
        Screens.tap(amount.findViewById(R.id.rl_right_tool_bar));
        WaitingPayResultActivity waiting = next(WaitingPayResultActivity.class);
        // By the time the waiting screen is taken, the amount has reached the server's record as
        // the typed text "12.50".
        assertEquals("12.50", code(PAY).get("payAmount").getAsString());

        // Setting payStatus "20" on the live record is what the waiting screen's poll picks up; it
        // then opens the success screen and finishes itself.
        code(PAY).addProperty("payStatus", "20"); // the buyer pays
        next(PaySuccessActivity.class);
        assertTrue(waiting.isFinishing());

        // With payStatus "0", a new waiting screen for PAY is opened through its PAY_ID extra.
        code(PAY).addProperty("payStatus", "0");
        android.os.Bundle b = new android.os.Bundle();
        b.putString(WaitingPayResultPresenter.PAY_ID, PAY);
        JumpUtil.jump(app, WaitingPayResultActivity.class.getName(), b);
        next(WaitingPayResultActivity.class);
        TestApp.await(() -> {
            // Each await round gives 3 s of looper time so the poll can fire; the loop ends when
            // the newest toast carries the invalid-code text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return "付款码已失效，请重新扫描".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
    }

    /** A free collection code: SMS to the login phone; empty and wrong codes refused; the right one binds it → main screen. */
    @Test
    public void activateCollectionCode() {
        android.os.Bundle b = new android.os.Bundle();
        b.putString(QRActivateCollectionCodePresenter.PAYMENTCODEURL_KEY, COLLECT);
        JumpUtil.jump(app, QRActivateCollectionCodeActivity.class.getName(), b);
        QRActivateCollectionCodeActivity a = next(QRActivateCollectionCodeActivity.class);
        // The screen sends the SMS as it opens; waiting for the recorded code makes sure that
        // request has been answered.
        TestApp.await(() -> StubServer.smsCode(PHONE) != null);
        Screens.tap(a.findViewById(R.id.bt_next));
        toast("请输入验证码");
        // The wrong code is built to differ from the real one: if the real code is "000000",
        // "111111" is typed, otherwise "000000".
        type(a, R.id.et_check_code, "000000".equals(StubServer.smsCode(PHONE)) ? "111111" : "000000");
        Screens.tap(a.findViewById(R.id.bt_next));
        toast("验证码不正确，请重新输入");
        type(a, R.id.et_check_code, StubServer.smsCode(PHONE));
        Screens.tap(a.findViewById(R.id.bt_next));
        // Binding writes shop 5001 into the code's record, the same field typedCodes set by hand.
        TestApp.await(() -> "5001".equals(code(COLLECT).get("shopId").getAsString()));
        Dialog d = box();
        assertTrue(shows(d.getWindow().getDecorView(), "该二维码已激活成功"));
        Screens.tap(d.findViewById(R.id.cf_box_right));
        // Confirming the success box starts the seller's main screen.
        assertEquals(SellerMainActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Returns null when no record has this barCode; callers chain get on the result, so a missing
     * code ends in a NullPointerException.
     */
    static JsonObject code(String barCode) {
        for (com.google.gson.JsonElement e : StubServer.state().getAsJsonObject("sellerOrders").getAsJsonArray("codes")) {
            if (barCode.equals(e.getAsJsonObject().get("barCode").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
