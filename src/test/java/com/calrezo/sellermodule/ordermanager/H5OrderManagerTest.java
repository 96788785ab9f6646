/*
 * Opens the H5 order manager and waits for its WebView to load the order list page with the
 * session token and order type 0. It then opens the title's counts popup and checks that the POS
 * row is hidden. The search screen refuses an empty keyword and then loads a URL that carries the
 * encoded keyword. url walks the view tree depth-first and returns the first WebView's last loaded
 * URL.
 */
package com.calrezo.sellermodule.ordermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.Screens;
import com.calrezo.sellermodule.SignedInTest;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.ordermanager.view.activity.H5OrderManagerActivity;
import com.calrezo.sellermodule.ordermanager.view.activity.OrderSearchActivity;

import org.junit.Test;

/** Laid out at 720x1280, where taps land at the centre of what shows. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H5OrderManagerTest extends SignedInTest {

    /** The H5 order list, the counts popup (POS row only for POS shops), search needs a keyword. */
    @Test
    public void listCountsAndSearch() {
        JumpUtil.jump(app, H5OrderManagerActivity.class.getName());
        H5OrderManagerActivity a = next(H5OrderManagerActivity.class);
        TestApp.await(() -> url(a.getWindow().getDecorView()) != null);
        // TOKEN is spliced into the regex as is, so any regex characters in it would be read as
        // pattern.
        assertTrue(url(a.getWindow().getDecorView()).matches(".*/order-list\\.html\\?token=" + TOKEN + "&ordertype=0.*"));

        View popup = a.findViewById(R.id.order_title_ll);
        // The tap is repeated on every poll, so an early tap that leaves no popup, or one without
        // the counts, is retried until the popup shows the total of 5.
        TestApp.await(() -> {
            Screens.tap(popup);
            return shadowOf(app).getLatestPopupWindow() != null
                    && shows(shadowOf(app).getLatestPopupWindow().getContentView(), "全部订单(5)");
        });
        assertEquals(View.GONE, shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pos_ll).getVisibility());

        Screens.tap(a.findViewById(R.id.order_search_tv));
        OrderSearchActivity s = next(OrderSearchActivity.class);
        Screens.tap(s.findViewById(R.id.order_search_result_tv));
        toast("请输入关键字");
        type(s, R.id.order_search_cet, "李四");
        Screens.tap(s.findViewById(R.id.order_search_result_tv));
        TestApp.await(() -> url(s.getWindow().getDecorView()) != null);
        // Uri.encode percent-encodes the keyword's UTF-8 bytes, so the check matches the keyword
        // as it appears in the loaded URL.
        assertTrue(url(s.getWindow().getDecorView()).contains("&keyword=" + Uri.encode("李四")));
    }

    /** The url the first WebView under v loaded, or null. */
    static String url(View v) {
        // A WebView ends the search at once; its children are never visited.
        if (v instanceof WebView) return shadowOf((WebView) v).getLastLoadedUrl();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String u = url(((android.view.ViewGroup) v).getChildAt(i));
                if (u != null) return u;
            }
        }
        return null;
    }
}
