package com.calrezo.seller2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.refresh.BGARefreshLayout;
import com.calrezo.seller2.customerservice.fragment.AfterSalesInquiriesFragment;
import com.calrezo.seller2.finance.fragment.MyBankcardFragment;
import com.calrezo.seller2.order.fragment.OrderManagerFragment;
import com.calrezo.seller2.patch.PatchUtils;
import com.calrezo.seller2.start.StartActivity;
import com.calrezo.sellermodule.SignedInTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Screens of the older app version, opened in its ContentActivity by "key.class" as its own screens
 * open them. Their layouts hold only the views the code looks up, so controls are clicked.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Seller2ScreensTest extends SignedInTest {

    /** The cancel dialog's reason field takes focus on the UI thread; no other thread touches the views. */
    @Test
    public void cancelOrderFocusesReason() throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        try {
            ContentActivity a = open(OrderManagerFragment.class);
            ListView list = list(a, R.id.order_going_lv);
            TestApp.await(() -> button(list, R.id.order_cancel_btn) != null);
            click(button(list, R.id.order_cancel_btn));
            View reason = ShadowDialog.getLatestDialog().findViewById(R.id.content);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals("[]", thrown.toString());
            assertTrue(reason.isFocused());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }

    /** Loading more keeps the rows of the pages before it. */
    @Test
    public void afterSalesLoadMoreKeepsEarlierPages() {
        JsonArray records = StubServer.state().getAsJsonObject("sellerOrders").getAsJsonObject("postOrders").getAsJsonArray("5001");
        for (int i = 1; i <= 20; i++) {
            JsonObject r = records.get(1).getAsJsonObject().deepCopy();
            r.addProperty("postsaledSN", "PS20261201" + (100 + i));
            r.addProperty("orderSN", "E20261201" + (100 + i));
            records.add(r);
        }
        ContentActivity a = open(AfterSalesInquiriesFragment.class);
        ListView list = list(a, R.id.lv);
        TestApp.await(() -> list.getAdapter().getCount() == 20);
        AfterSalesInquiriesFragment f = (AfterSalesInquiriesFragment) a.getSupportFragmentManager().getFragments().get(0);
        f.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) f.getView().findViewById(R.id.refresh_cs));
        TestApp.await(() -> list.getAdapter().getCount() != 20);
        assertEquals(22, list.getAdapter().getCount());
        assertTrue(shows(list.getAdapter().getView(0, null, list), "E20261214004"));
    }

    /** A refused unbind shows the server's message, not a success, and the card stays. */
    @Test
    public void refusedUnbindIsNoSuccess() {
        ContentActivity a = open(MyBankcardFragment.class);
        ListView list = list(a, R.id.mybankcard_lv);
        TestApp.await(() -> button(list, R.id.mybankcard_item_unbinder) != null);
        click(button(list, R.id.mybankcard_item_unbinder));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.confirm));
        TestApp.await(() -> ShadowToast.shownToastCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.state().getAsJsonObject("finance").getAsJsonObject("shops").getAsJsonObject("5001").getAsJsonArray("cards").size());
    }

    /** A patch that needs a restart: the callback shows the notice and goes on to the restart, it does not hang. */
    @Test
    public void patchNeedingRestartGoesOn() throws Exception {
        Thread callback = new Thread(() -> new PatchUtils(app).onLoad(0, 12, "", 1));
        callback.setDaemon(true);
        callback.start();
        callback.join(5000);
        assertFalse(callback.isAlive());
        toast("应用数据更新，需要重启");
    }

    /** Back on the splash before its delay is up: it opens no next screen. */
    @Test
    @Config(application = Sell2Application.class)
    public void closedSplashOpensNothing() {
        StartActivity s = Robolectric.buildActivity(StartActivity.class).setup().get();
        s.onBackPressed();
        assertTrue(s.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private ContentActivity open(Class<?> fragment) {
        Intent i = new Intent(app, ContentActivity.class).putExtra("key.class", fragment.getName());
        return Robolectric.buildActivity(ContentActivity.class, i).setup().get();
    }

    /** The list with this id that the screen filled (given an adapter). */
    private static ListView list(ContentActivity a, int id) {
        TestApp.await(() -> filled(a.getWindow().getDecorView(), id) != null);
        return filled(a.getWindow().getDecorView(), id);
    }

    private static ListView filled(View v, int id) {
        if (v.getId() == id && v instanceof ListView && ((ListView) v).getAdapter() != null) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = filled(((ViewGroup) v).getChildAt(i), id);
            if (l != null) return l;
        }
        return null;
    }

    /** The first row control with this id, or null while the list is empty. */
    private static View button(ListView list, int id) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }
}
