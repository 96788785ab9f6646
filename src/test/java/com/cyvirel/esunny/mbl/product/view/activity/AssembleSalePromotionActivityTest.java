/*
 * Drives the combo promotion screen for promotion C1 through its buy dialog. A first confirm with
 * quantity 0 must raise the refusal toast. A second confirm on the same dialog, now with 3, must
 * start the order-commit page with a shopping-list payload that holds that count. The two confirms
 * share one dialog and one quantity field, so the refused attempt has to leave the dialog open for
 * the second step to work.
 */
package com.cyvirel.esunny.mbl.product.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.activity.WebOrderCommitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Combo promotion, bought with 立即购买 and the dialog's 确定 by touch: a bad quantity is refused ("购买数量有误"); a good one opens the order page with the combo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssembleSalePromotionActivityTest {

    @Test
    public void buyCombo() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t8");
        Intent start = new Intent(Intent.ACTION_VIEW).putExtra("promotionno", "C1").putExtra("deptno", "101").putExtra("pno", "1");
        AssembleSalePromotionActivity a = Robolectric.buildActivity(AssembleSalePromotionActivity.class, start).setup().get();
        // The click sits inside the awaited condition, so each check clicks 立即购买 again until a
        // dialog is showing. The step does not depend on a single click landing after the screen
        // has loaded.
        TestApp.await(() -> {
            Screens.click(a, "立即购买");
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // The quantity field is taken from the dialog itself, not from the activity, because the
        // dialog has its own window.
        EditText qty = d.findViewById(R.id.et_dialogassemblesalepromotion_buynum);
        qty.setText("0");
        Screens.tap(d.findViewById(R.id.bt_dialogassemblesalepromotion_confirm));
        TestApp.await(() -> "购买数量有误".equals(ShadowToast.getTextOfLatestToast()));

        // Only the text changes between the two confirms. The dialog and field found above are
        // reused, which relies on the refused confirm not closing the dialog.
        qty.setText("3");
        Screens.tap(d.findViewById(R.id.bt_dialogassemblesalepromotion_confirm));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebOrderCommitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shoppinglist", next.getStringExtra("intenttype"));
        // The intent data is matched as raw text, so the count must appear as the JSON string "3"
        // and not as the bare number 3. The full data is passed as the failure message.
        assertTrue(next.getStringExtra("intentdata"), next.getStringExtra("intentdata").contains("\"count\":\"3\""));
    }
}
