/*
 * Fills in the shop-address dialog that SelectAddresActivity opens at launch for a given username,
 * and checks its validation in order. Confirming with no region must ask for the province, city
 * and district. Confirming with a region but no street must ask for the detail address. Confirming
 * with both must add one entry to StubServer's address list for that username and close the
 * dialog.
 */
package com.cyvirel.esunny.mbl.selectaddress;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.cyvirel.esunny.mbl.selectaddress.view.SelectAddresActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Completing the shop address: region and street are checked, then /mobileCreateAddress.do stores it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectAddresActivityTest {

    /**
     * Searches depth-first for the first ListView in a view tree, children in index order. It
     * returns null when there is none. The loop condition also stops at leaves that are not
     * ViewGroups, which have no children to visit.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    @Test
    public void createAddress() {
        TestApp.setUp();
        Robolectric.buildActivity(SelectAddresActivity.class, new Intent().putExtra("username_key", "13800138000")).setup();
        Dialog form = ShadowDialog.getLatestDialog();
        // The form is the latest dialog right after setup. Confirming before any choice must give
        // the region toast.
        form.findViewById(R.id.tv_select_confirm).performClick();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tv_selcect_address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Picks the first row at each of up to three levels. The loop stops early once the picker
        // closes, and the next confirm must then complain only about the street.
        for (int level = 0; level < 3 && picker.isShowing(); level++) {
            ListView l = list(picker.getWindow().getDecorView());
            l.performItemClick(null, 0, 0);
        }
        form.findViewById(R.id.tv_select_confirm).performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_detail_address)).setText("文一路1号");
        form.findViewById(R.id.tv_select_confirm).performClick();
        JsonArray addresses = StubServer.state().getAsJsonObject("ys").getAsJsonArray("addresses");
        // Saving is asynchronous, so the wait needs both the stored entry and the dialog being
        // dismissed.
        TestApp.await(() -> addresses.size() == 1 && !form.isShowing());
        JsonObject a = addresses.get(0).getAsJsonObject();
        assertEquals("13800138000", a.get("username").getAsString());
        assertEquals("文一路1号", a.get("street").getAsString());
    }
}
