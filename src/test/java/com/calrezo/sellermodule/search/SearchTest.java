package com.calrezo.sellermodule.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.SignedInTest;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.search.view.ui.activity.SearchActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SearchCovenantActivity;
import com.calrezo.sellermodule.search.view.ui.activity.SelectAddressActivity;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Laid out at 720x1280, where taps land at the centre of what shows. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest extends SignedInTest {

    /** Goods searches keep the last 10 keywords of the login phone, newest first, shown when the screen opens again; a package search lists the stand-in's packages, a tap on one opens its page. */
    @Test
    public void historyAndPackageSearch() {
        SearchActivity s = search("2");
        for (int i = 1; i <= 11; i++) {
            type(s, R.id.et_search, "苹果" + i);
            tapShown(s.findViewById(R.id.layout_goods_three));
            assertEquals("苹果" + i, started().getStringExtra("search_keywork"));
        }
        String[] history = SharePreferenceUtils.getString(app, "search_history_" + PHONE).split("___");
        assertEquals(10, history.length);
        assertEquals("苹果11", history[0]);
        SearchActivity again = search("2"); // opened again: the history panel shows the keywords, a tap fills the box
        tapShown(Screens.find(again.getWindow().getDecorView(), "苹果11"));
        assertEquals("苹果11", ((TextView) again.findViewById(R.id.et_search)).getText().toString());

        SearchActivity p = search("1");
        type(p, R.id.et_search, "新手");
        tapShown(p.findViewById(R.id.layout_covenant_one));
        SearchCovenantActivity c = next(SearchCovenantActivity.class);
        TestApp.await(() -> shows(c.getWindow().getDecorView(), "新手上架礼包"));
        Screens.click(c, "新手上架礼包"); // the row opens the package's page
        assertEquals("58", ((java.util.Map<?, ?>) started().getSerializableExtra("encode_param_map")).get("packageid"));
    }

    /** A covenant goods search lists the stand-in's goods matching the keyword by sales; the price column sorts
     *  them both ways; the screen filter's area picker keeps the goods of the picked city. */
    @Test
    public void covenantGoodsSortAndFilter() {
        SearchActivity s = search("1");
        type(s, R.id.et_search, "奶");
        tapShown(s.findViewById(R.id.layout_covenant_two));
        SearchCovenantActivity c = next(SearchCovenantActivity.class);
        TestApp.await(() -> names(c).equals("蒙牛纯牛奶 250ml,伊利酸奶 200g"));

        tapShown(c.findViewById(R.id.tv_price));
        TestApp.await(() -> names(c).equals("伊利酸奶 200g,蒙牛纯牛奶 250ml"));
        tapShown(c.findViewById(R.id.tv_price));
        TestApp.await(() -> names(c).equals("蒙牛纯牛奶 250ml,伊利酸奶 200g"));

        tapShown(c.findViewById(R.id.tv_screen));
        Dialog screen = ShadowDialog.getLatestDialog();
        tapShown(screen.findViewById(R.id.ll_area));
        Intent pick = started();
        SelectAddressActivity area = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        tapRow(area, "广东省");
        tapRow(area, "广州市");
        shadowOf(c).receiveResult(pick, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        tapShown(screen.findViewById(R.id.tv_confirm));
        TestApp.await(() -> names(c).equals("蒙牛纯牛奶 250ml"));
    }

    /** The area picker: a touch on the blank strip above the provinces selects nothing; a province row still opens its cities. */
    @Test
    public void areaPickerTopStripSelectsNothing() {
        SelectAddressActivity area = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        ListView provinces = (ListView) area.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
        TestApp.await(() -> provinces.getChildCount() > 1);
        Screens.tap(provinces.getChildAt(0)); // the 9dp strip at the top of the list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tapRow(area, "广东省");
        tapRow(area, "广州市");
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
    }

    /** The search screen opened through the router: type "2" goods, "1" packages and covenant goods. */
    SearchActivity search(String type) {
        Bundle b = new Bundle();
        b.putString(SearchActivity.SEARCH_TYPE_KEY, type);
        JumpUtil.jump(app, SearchActivity.class.getName(), b);
        return next(SearchActivity.class);
    }

    /** The goods names of the result list, top to bottom, each scrolled to as a user would. */
    static String names(Activity a) {
        RecyclerView r = ((RefreshRecyclerView) a.findViewById(R.id.rl_goods)).getContentView();
        StringBuilder sb = new StringBuilder();
        for (int p = 0; p < r.getAdapter().getItemCount(); p++) {
            r.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (r.findViewHolderForAdapterPosition(p) == null) return ""; // a row without holder: the list was just replaced, not laid out yet; await reads again
            View row = r.findViewHolderForAdapterPosition(p).itemView;
            sb.append(p == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.tv_goods_name)).getText());
        }
        return sb.toString();
    }

    /** Taps the shown row of the picker's current list that reads text. */
    static void tapRow(Activity a, String text) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            ListView lv = f.isHidden() ? null : (ListView) f.getView().findViewById(R.id.listview);
            for (int i = 0; lv != null && i < lv.getChildCount(); i++) {
                if (shows(lv.getChildAt(i), text)) {
                    tapShown(lv.getChildAt(i));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps v by touch once it is laid out and shows whole on screen (scrolled to, as a user would). */
    static void tapShown(View v) {
        TestApp.await(() -> {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            android.graphics.Rect r = new android.graphics.Rect();
            return v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
        });
        Screens.tap(v);
    }
}
