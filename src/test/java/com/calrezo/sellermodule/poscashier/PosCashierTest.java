/*
 * Drives the cashier screen with Robolectric. Each test opens PosCashierActivity through JumpUtil,
 * takes the started instance with next, then taps and types on it and checks toasts, shown text or
 * notifications. The collection test writes a record into the StubServer state and then pumps the
 * main looper until a notification appears. That means the screen's own polling carries the new
 * record to the notification. The no-network test clears the network before the jump, so the
 * screen finds none from its start.
 */
package com.calrezo.sellermodule.poscashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;

import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.SignedInTest;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

import stubserver.StubServer;

/** Laid out at 720x1280, where taps land at the centre of what shows. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PosCashierTest extends SignedInTest {

    /** Template QR; amount checks; a typed amount reopens with a QR for it; a new collection is announced by the poll. */
    @Test
    public void collectAnAmount() {
        JumpUtil.jump(app, PosCashierActivity.class.getName());
        PosCashierActivity a = next(PosCashierActivity.class);
        // Waits until the QR image has a drawable, so later taps act on a screen that has finished
        // its first load.
        TestApp.await(() -> ((ImageView) a.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        Screens.tap(a.findViewById(R.id.btn_make_collections));
        // An empty amount is refused with a toast and no new screen, so the following steps still
        // act on the same activity a.
        toast(a.getString(R.string.pos_cashier_amount_empty));
        // "0" is filled in, so the next tap gives the limit toast instead of the empty one.
        type(a, R.id.et_input_amount, "0");
        Screens.tap(a.findViewById(R.id.btn_make_collections));
        toast(a.getString(R.string.pos_cashier_amount_limit));
        type(a, R.id.et_input_amount, "60000");
        // The field refuses 60000 as typed; the assertion only needs the text to differ from it,
        // not what it becomes.
        assertFalse("60000".equals(((android.widget.TextView) a.findViewById(R.id.et_input_amount)).getText().toString()));
        type(a, R.id.et_input_amount, "12.5");
        Screens.tap(a.findViewById(R.id.btn_make_collections));
        // A valid amount opens a second PosCashierActivity instance b, which shows that amount in
        // tv_amount.
        PosCashierActivity b = next(PosCashierActivity.class);
        TestApp.await(() -> shows(b.findViewById(R.id.tv_amount), "收款金额 12.5 元"));

        JsonObject c = new JsonObject();
        c.addProperty("tradeNo", "T1");
        // The notification later shows this totalFee text unchanged, "12.50" and not the typed
        // "12.5".
        c.addProperty("totalFee", "12.50");
        JsonArray list = new JsonArray();
        list.add(c);
        // Files the one-record list under key 5001 in sellerOrders.collections; the final
        // assertion only passes if the screen's poll reads this key.
        StubServer.state().getAsJsonObject("sellerOrders").getAsJsonObject("collections").add("5001", list);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // At most 60 rounds, stopping as soon as any notification exists; each round gives 100 ms
        // of looper time and 200 ms of real sleep, so a full run is 6 s virtual and at least 12 s
        // real.
        for (int i = 0; i < 60 && shadowOf(nm).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TestApp.await(() -> true);
            try { Thread.sleep(200); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // get(0) takes the first notification; if none arrived the call throws instead of failing
        // the equality.
        assertEquals("示例店铺成功收款 12.50元", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText());
    }

    /** A reason typed in the reason dialog shows after confirm and goes with the amount's QR code. */
    @Test
    public void reasonShowsAfterConfirm() {
        JumpUtil.jump(app, PosCashierActivity.class.getName());
        PosCashierActivity a = next(PosCashierActivity.class);
        TestApp.await(() -> ((ImageView) a.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        Screens.tap(a.findViewById(R.id.tv_add_reason_for_collection));
        type(a, R.id.et_add_reason, "水果礼盒");
        Screens.tap(a.findViewById(R.id.dialog_tv_makesure));
        // Checked straight after confirm with no await, so the reason must show at once.
        assertTrue(shows(a.findViewById(R.id.ll_reason_update), "水果礼盒"));
        type(a, R.id.et_input_amount, "36.8");
        Screens.tap(a.findViewById(R.id.btn_make_collections));
        PosCashierActivity b = next(PosCashierActivity.class);
        // The reason carries over to the new screen b, inside the container that holds both reason
        // and amount.
        TestApp.await(() -> shows(b.findViewById(R.id.ll_reason_and_amount), "水果礼盒"));
    }

    /** A digit typed over a selected amount replaces it; one typed before the amount may not lift it above 50000. */
    @Test
    public void typedDigitReplacesSelectionWithinLimit() {
        JumpUtil.jump(app, PosCashierActivity.class.getName());
        PosCashierActivity a = next(PosCashierActivity.class);
        android.widget.EditText amount = (android.widget.EditText) a.findViewById(R.id.et_input_amount);
        Screens.tap(amount);
        // The input connection is made after the tap gives the field focus, so commitText inserts
        // at the field's current selection the way a soft keyboard does.
        android.view.inputmethod.InputConnection keyboard = amount.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        type(a, R.id.et_input_amount, "100");
        // Selects all three digits of "100"; committing "2" replaces them, leaving "2".
        amount.setSelection(0, 3);
        keyboard.commitText("2", 1);
        assertEquals("2", amount.getText().toString());
        type(a, R.id.et_input_amount, "4000");
        // Caret at 0 of "4000": a "9" in front would give 94000, above 50000, so the field keeps
        // "4000".
        amount.setSelection(0);
        keyboard.commitText("9", 1);
        assertEquals("4000", amount.getText().toString());
    }

    /** Without a network the cashier toasts and closes. */
    @Test
    public void noNetworkCloses() {
        // The active network is cleared before the jump, so the screen sees no network from the
        // moment it opens.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        JumpUtil.jump(app, PosCashierActivity.class.getName());
        PosCashierActivity a = next(PosCashierActivity.class);
        toast(a.getString(R.string.network_invalid));
        TestApp.await(() -> {
            // Each await round adds 500 ms of looper time, so a finish that waits on a delay gets
            // to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return a.isFinishing();
        });
    }
}
