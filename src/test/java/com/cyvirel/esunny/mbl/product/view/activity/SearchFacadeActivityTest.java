/*
 * Exercises the search entry screen from start to finish. Hot words appear, a search on an empty
 * field raises a prompt dialog, and a typed query starts the results screen with the keyword.
 * Pausing then stores that query under a per-account preference key, which a second instance of
 * the screen lists and can clear. The history checks read preferences only after pausing each
 * controller, so the order pause-then-read must be kept.
 */
package com.cyvirel.esunny.mbl.product.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Search: hot words, an empty query refused, a query opens the results and joins the phone's history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchFacadeActivityTest {

    /**
     * Waits until some view under root carries the text. The list found is reused across checks
     * and never cleared, so one earlier match keeps the condition true.
     */
    private static void shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        TestApp.await(() -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    @Test
    public void search() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t10");
        ActivityController<SearchFacadeActivity> c = Robolectric.buildActivity(SearchFacadeActivity.class).setup();
        SearchFacadeActivity a = c.get();
        shows(a.getWindow().getDecorView(), "矿泉水");
        EditText query = a.findViewById(R.id.et_search_list);
        // An IME search action on the still-empty field is expected to show a dialog with the
        // prompt rather than start the results screen.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Dialog d = ShadowDialog.getLatestDialog();
        shows(d.getWindow().getDecorView(), "请输入查询关键字");

        query.setText("汁 1L");
        // The same field now holds a query with a space, and the whole string, space included,
        // must reach the results screen as the keyword extra.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("汁 1L", next.getStringExtra("keyword"));
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());

        // the query is kept per phone and listed next time; "清除" empties the list
        c.pause();
        // The preference key ends in the logged-in account's phone number, so history is kept per
        // account. After one search the stored value is exactly that single query.
        assertEquals("汁 1L", SharePreferenceUtils.getString(a, "search_history_13800138000"));
        ActivityController<SearchFacadeActivity> c2 = Robolectric.buildActivity(SearchFacadeActivity.class).setup();
        View history = c2.get().findViewById(R.id.ll_search);
        // A second controller is built so the history is loaded fresh from preferences rather than
        // from the first instance's views.
        assertEquals(View.VISIBLE, history.getVisibility());
        shows(history, "汁 1L");
        c2.get().findViewById(R.id.clear_history).performClick();
        assertEquals(View.GONE, history.getVisibility());
        c2.pause();
        assertEquals("", SharePreferenceUtils.getString(a, "search_history_13800138000"));

        // the bar's hinted field and its back icon, by touch
        EditText field = c2.get().findViewById(R.id.et_search_list);
        assertEquals("搜索商品名称", field.getHint().toString());
        // The back icon is reached as the first child of the field's parent, so this step depends
        // on the bar's child order. A tap on it must finish the second instance.
        Screens.tap(((ViewGroup) field.getParent()).getChildAt(0));
        assertTrue(c2.get().isFinishing());
    }
}
