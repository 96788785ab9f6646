/*
 * Robolectric tests drive the returns screen reached from the Me tab with real clicks, touches and
 * dialogs, then check the outcome both in the rows on screen and in the "ys2ret" JSON of
 * StubServer. The static helpers chain together: fromMeTab signs in through MeFragmentTest.meTab
 * and clicks an entry, next builds whatever activity the last click started, list unwraps the
 * pull-to-refresh list, and row finds a laid-out row by its joined texts. Each test begins from
 * reset server state, so waitProducts starts as "R1 R2". Each click that starts a screen must be
 * followed by next before another start is queued.
 */
package com.cyvirel.esunny.mbl.ui.activity.ret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.fragment.MeFragmentTest;
import com.cyvirel.esunny.mbl.ui.lib.pulllist.PullToRefreshListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Returns from the me tab: commit, delete, add ordered goods, change a quantity; the code's own messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "h2000dp")
public class RetTabActivityTest {

    /**
     * Walks the view tree depth first and joins every TextView's text, each followed by "|". A row
     * holding the TextViews "a" and "b" gives "a|b|". Views that are neither TextViews nor groups
     * add nothing.
     */
    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Signs the buyer in, opens the me tab, clicks entry and opens the activity it starts. */
    public static Activity fromMeTab(int entry) throws Exception {
        // meTab resets the server state and signs in, so every caller starts from the same data.
        MainActivity main = MeFragmentTest.meTab();
        // Clicking only happens once the entry exists and is shown; performClick on a view not yet
        // found would throw a NullPointerException.
        TestApp.await(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        main.findViewById(entry).performClick();
        return next(main);
    }

    /**
     * getNextStartedActivity takes the intent out of the shadow's queue, so each started screen
     * can be built only once. When nothing was started, i is null and the next line throws a
     * NullPointerException.
     */
    public static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            // Builds the class named in the intent's component with that same intent, so its
            // extras reach the screen, and runs it up to resumed with setup.
            return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name missing from the test classpath fails the test as an assertion, not as
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The id must belong to a PullToRefreshListView, or the cast throws ClassCastException. The
     * rows live in the inner ListView this returns.
     */
    public static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** The shown row of lv holding text, or null. */
    public static View row(ListView lv, String text) {
        // Only attached children, that is rows laid out on screen, are searched, and the class's
        // 2000dp-high screen lets more rows lay out at once. The match is on a substring and the
        // first hit wins, so row(lv, "饼干5") would also match a row reading "饼干54".
        for (int i = 0; i < lv.getChildCount(); i++) if (texts(lv.getChildAt(i)).contains(text)) return lv.getChildAt(i);
        return null;
    }

    private static JsonObject ret() {
        // Returns the live object in the server state, so the tests can read what a screen sent
        // and also edit it before the next request.
        return StubServer.state().getAsJsonObject("ys2ret");
    }

    /**
     * Joins the refIds of waitProducts in array order with single spaces, for example "R1 R2";
     * trim drops the trailing space, and an empty array gives "".
     */
    private static String refIds() {
        StringBuilder s = new StringBuilder();
        for (JsonElement e : ret().getAsJsonArray("waitProducts")) s.append(e.getAsJsonObject().get("refId").getAsString()).append(' ');
        return s.toString().trim();
    }

    /** Clicks the field, then confirms the first entry of its choice dialog. */
    private static void pickFirst(Activity a, int field) {
        a.findViewById(field).performClick();
        // Relies on the choice dialog being shown by the click itself, so it is already the latest
        // dialog here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** Clicks the date field and confirms today's date. */
    private static void pickDate(Activity a) {
        a.findViewById(R.id.tv_ret_time).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted to the main looper, so the date the picker set reaches the field
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Messages of the tip dialogs now shown. */
    private static List<String> tips() {
        // Idles first, so any dialog that a pending task would show is counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> m = new ArrayList<>();
        // getShownDialogs can still hold dialogs that were dismissed, so isShowing filters them
        // out. Only AlertDialogs count, and a null message turns into the string "null".
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) m.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
        return m;
    }

    private static Activity waitList() throws Exception {
        Activity tab = fromMeTab(R.id.order_return);
        // Waiting for this row means the first page of waiting goods has arrived; the tests below
        // rely on it and on the water row.
        TestApp.await(() -> row(list(tab, R.id.lv_favorite_product), "苏打饼干400g") != null);
        return tab;
    }

    @Test
    public void commitReturn() throws Exception {
        Activity tab = waitList();
        ListView wait = list(tab, R.id.lv_favorite_product);
        // Ticks only the water line, which is R1 with a count of 2.
        row(wait, "矿泉水550ml").findViewById(R.id.cb_favorite_select).performClick();
        // Checks the total shown for the ticked lines, the same 48.00 that later appears as
        // totalamount in the order.
        assertEquals("￥48.00", ((TextView) tab.findViewById(R.id.tv_favorite_total_value)).getText().toString());
        tab.findViewById(R.id.btn_favorite_bill).performClick();

        Activity commit = next(tab);
        // Fills the required fields in the order that the messages test shows the screen checks
        // them: return type, pay type, date, reason.
        pickFirst(commit, R.id.tv_ret_ret_type);
        pickFirst(commit, R.id.tv_ret_pay_type);
        pickDate(commit);
        ((EditText) commit.findViewById(R.id.et_ret_reason)).setText("临期");
        // The title bar's right button submits, and the commit screen finishes once the server
        // accepts the order.
        commit.findViewById(R.id.rl_title_bar_right).performClick();
        TestApp.await(commit::isFinishing);

        JsonArray orders = ret().getAsJsonArray("orders");
        // The new order is the last one in the array, after the order already in the starting
        // data.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        // One joined string checks four fields at once: the line R1, the codes of the first choice
        // in each picker (H01 and 3), and the 48.00 total.
        assertEquals("R1|H01|3|48.00", order.getAsJsonArray("refundList").get(0).getAsJsonObject().get("refId").getAsString()
                + "|" + order.get("shiptype").getAsString() + "|" + order.get("yspaytype").getAsString() + "|" + order.get("totalamount").getAsString());
        // The committed line leaves the waiting goods, so only R2 remains.
        assertEquals("R2", refIds());
        TestApp.await(() -> row(wait, "矿泉水550ml") == null && row(wait, "苏打饼干400g") != null);

        // Switches to the processed tab, whose list holds both the new order and the one in the
        // starting data.
        tab.findViewById(R.id.tv_ret_tab_deal).performClick();
        ListView deal = list(tab, R.id.lv_ec_order_list);
        String inno = order.get("inno").getAsString();
        TestApp.await(() -> row(deal, inno) != null && row(deal, "RT20260220001") != null);
        View r = row(deal, inno);
        // The position comes from getPositionForView, because header views shift adapter positions
        // away from child indexes.
        deal.performItemClick(r, deal.getPositionForView(r), 0);
        Activity detail = next(tab);
        // The whole screen text is the failure message, so a failed check shows what the detail
        // screen did show.
        assertTrue(texts(detail.getWindow().getDecorView()), texts(detail.getWindow().getDecorView()).contains("矿泉水550ml|"));
    }

    @Test
    public void deleteWaitingProduct() throws Exception {
        Activity tab = waitList();
        ListView wait = list(tab, R.id.lv_favorite_product);
        row(wait, "苏打饼干400g").findViewById(R.id.cb_favorite_select).performClick();
        // The delete-all button removes only the ticked lines, and only after its confirm dialog
        // is accepted.
        tab.findViewById(R.id.btn_wait_del_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting R2 leaves R1; the list must drop that row and keep the water row.
        TestApp.await(() -> "R1".equals(refIds()) && row(wait, "苏打饼干400g") == null && row(wait, "矿泉水550ml") != null);
    }

    @Test
    public void addOrderedProduct() throws Exception {
        Activity tab = waitList();
        // The title bar's right button opens the screen listing ordered goods to add.
        tab.findViewById(R.id.rl_title_bar_right).performClick();
        Activity goods = next(tab);
        ListView lines = list(goods, R.id.lv_favorite_product);
        TestApp.await(() -> row(lines, "橙汁1L") != null);
        row(lines, "橙汁1L").findViewById(R.id.cb_favorite_select).performClick();
        goods.findViewById(R.id.btn_favorite_bill).performClick();
        // The added line is appended after R1 and R2 and gets the refId R4.
        TestApp.await(() -> refIds().equals("R1 R2 R4"));
        // Index 2 is the appended line, which is checked for product id, count and unit.
        JsonObject added = ret().getAsJsonArray("waitProducts").get(2).getAsJsonObject();
        assertEquals("P104|4|箱", added.get("pid").getAsString() + "|" + added.get("qty").getAsString() + "|" + added.get("punit").getAsString());
        // The list is looked up again on each poll, so a rebuilt list view is also found.
        TestApp.await(() -> row(list(tab, R.id.lv_favorite_product), "橙汁1L") != null);
    }

    @Test
    public void changeQuantity() throws Exception {
        Activity tab = waitList();
        View r = row(list(tab, R.id.lv_favorite_product), "矿泉水550ml");
        // Tapping the count opens an edit dialog; its confirm only changes the count shown on the
        // row.
        r.findViewById(R.id.tv_product_cnt).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_new_product_classify)).setText("5");
        edit.findViewById(R.id.tv_dialog_right).performClick();
        // The count reaches the server only through this button. Since 2 waters cost 48.00, each
        // costs 24.00, so 5 give the 120.00 checked below.
        r.findViewById(R.id.btn_fav_addcart).performClick();
        TestApp.await(() -> "5".equals(ret().getAsJsonArray("waitProducts").get(0).getAsJsonObject().get("qty").getAsString()));
        assertEquals("120.00", ret().getAsJsonArray("waitProducts").get(0).getAsJsonObject().get("amount").getAsString());
    }

    /** ToastUtil shows one toast per 3 s (wall clock). */
    @Test
    public void messages() throws Exception {
        Activity tab = waitList();
        // Sleeps past the 3 s window, because a toast shown during sign-in or loading would make
        // the next one be dropped.
        Thread.sleep(3000);
        // Submitting with nothing ticked must raise the "请选择商品进行提交" toast instead of opening the
        // commit screen.
        tab.findViewById(R.id.btn_favorite_bill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择商品进行提交", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3000);
        // Deleting with nothing ticked raises its own toast instead of a confirm dialog.
        tab.findViewById(R.id.btn_wait_del_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择品项进行删除", ShadowToast.getTextOfLatestToast());

        View r = row(list(tab, R.id.lv_favorite_product), "矿泉水550ml");
        r.findViewById(R.id.tv_product_cnt).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // The sleep falls between opening the dialog and confirming it, so only the empty-count
        // toast falls in the new window.
        Thread.sleep(3000);
        edit.findViewById(R.id.tv_dialog_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast());
        // Reopens the count dialog; the text is then typed into the dialog object taken earlier.
        r.findViewById(R.id.tv_product_cnt).performClick();
        ((EditText) edit.findViewById(R.id.et_new_product_classify)).setText("0");
        edit.findViewById(R.id.tv_dialog_right).performClick();
        // A count of 0 passes the dialog, but sending it raises the "数量必须大于0" tip dialog and the
        // server's count stays 2.
        r.findViewById(R.id.btn_fav_addcart).performClick();
        TestApp.await(() -> tips().contains("数量必须大于0"));
        assertEquals("2", ret().getAsJsonArray("waitProducts").get(0).getAsJsonObject().get("qty").getAsString());

        r.findViewById(R.id.cb_favorite_select).performClick();
        tab.findViewById(R.id.btn_favorite_bill).performClick();
        Activity commit = next(tab);
        // Each submit with a field missing shows the tip for the first missing field, in the order
        // return type, pay type, date, reason.
        commit.findViewById(R.id.rl_title_bar_right).performClick();
        assertTrue(tips().contains("请选择退货方式"));
        pickFirst(commit, R.id.tv_ret_ret_type);
        commit.findViewById(R.id.rl_title_bar_right).performClick();
        assertTrue(tips().contains("请选择支付方式"));
        pickFirst(commit, R.id.tv_ret_pay_type);
        commit.findViewById(R.id.rl_title_bar_right).performClick();
        assertTrue(tips().contains("请选择退货日期"));
        pickDate(commit);
        commit.findViewById(R.id.rl_title_bar_right).performClick();
        assertTrue(tips().contains("请输入退货原因"));
        // None of the refused submits added an order; only the one from the starting data is
        // there.
        assertEquals(1, ret().getAsJsonArray("orders").size());
    }

    /** Drags lv by a finger over dy (a share of its height; less than 0 is up), then lets go. */
    private static void drag(ListView lv, float dy) {
        int[] at = new int[2];
        lv.getLocationInWindow(at);
        // Starts at the middle of the width, 90% down the list for an upward drag and 10% down for
        // a downward one, so the whole move stays inside the list. For a height of 1000 and dy of
        // -0.8, d is -800 and the finger goes from top+900 to top+100.
        float x = at[0] + lv.getWidth() / 2f, y = at[1] + lv.getHeight() * (dy < 0 ? 0.9f : 0.1f), d = lv.getHeight() * dy;
        // All event times are taken from uptime, the clock MotionEvent expects.
        long t = SystemClock.uptimeMillis();
        View root = lv.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            // Eight moves 500 ms apart keep the drag slow; the release comes at 4100 ms, 100 ms
            // after the last move, with the finger still, so no fling follows.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * i, MotionEvent.ACTION_MOVE, x, y + d * i / 8, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 4100, MotionEvent.ACTION_UP, x, y + d, 0));
        // Runs the scroll and load callbacks that the touches posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls lv back a little, then up by a finger until its last row shows (a pull-up). */
    private static void scrollToEnd(ListView lv) {
        drag(lv, 0.3f);
        // Drags up at most 20 times, stopping once the last position, counting header and footer
        // views, is visible.
        for (int k = 0; k < 20 && lv.getLastVisiblePosition() < lv.getCount() - 1; k++) drag(lv, -0.8f);
    }

    /** A pull-up page that fails on the server ends the pull-up, so the next pull-up asks for that page again. */
    @Test
    public void failedNextPageIsAskedAgain() throws Exception {
        MainActivity main = MeFragmentTest.meTab();
        JsonArray wait = ret().getAsJsonArray("waitProducts");
        // Adds 45 copies of the second line, R10 to R54, to the 2 starting lines, so 47 lines
        // wait.
        for (int i = 10; i < 55; i++) {
            JsonObject p = wait.get(1).getAsJsonObject().deepCopy();
            p.addProperty("refId", "R" + i);
            p.addProperty("pname", "饼干" + i);
            wait.add(p);
        }
        TestApp.await(() -> main.findViewById(R.id.order_return) != null && main.findViewById(R.id.order_return).isShown());
        main.findViewById(R.id.order_return).performClick();
        Activity tab = next(main);
        ListView lv = list(tab, R.id.lv_favorite_product);
        // The first page holds 40 rows; header and footer views are taken out of the count.
        TestApp.await(() -> lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == 40);

        // With the array gone, the request for the next page fails on the server.
        ret().remove("waitProducts");
        scrollToEnd(lv);
        TestApp.await(() -> tips().contains("网络或服务器异常"));
        // Dismisses the error tip so it cannot block later touches.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        // Puts the same array back, so the repeated request can succeed.
        ret().add("waitProducts", wait);

        scrollToEnd(lv);
        // 47 rows means the second page brought the 7 lines left after the first 40.
        TestApp.await(() -> lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == 47);
        // Row only sees laid-out rows, so the list is scrolled again to bring the last copy into
        // view.
        scrollToEnd(lv);
        TestApp.await(() -> row(lv, "饼干54") != null);
    }

    /** After the screen is made again (a rotation), the two tabs still show one page at a time. */
    @Test
    public void recreatedTabsShowOnePage() throws Exception {
        MainActivity main = MeFragmentTest.meTab();
        TestApp.await(() -> main.findViewById(R.id.order_return) != null && main.findViewById(R.id.order_return).isShown());
        main.findViewById(R.id.order_return).performClick();
        // Keeps the controller, which recreate needs; the screen is built from the intent the
        // click started.
        ActivityController<RetTabActivity> c = Robolectric.buildActivity(RetTabActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // both lists answer first, so no answer reaches a fragment the rotation took away
        ListView wait = list(c.get(), R.id.lv_favorite_product), deal = list(c.get(), R.id.lv_ec_order_list);
        // The processed list counts as loaded once it holds more than its header and footer views.
        TestApp.await(() -> row(wait, "苏打饼干400g") != null && deal.getCount() > deal.getHeaderViewsCount() + deal.getFooterViewsCount());
        // recreate destroys the activity and makes it again, as a rotation does, with its
        // fragments restored.
        c.recreate();
        Activity tab = c.get();
        TestApp.await(() -> row(list(tab, R.id.lv_favorite_product), "苏打饼干400g") != null);
        Screens.tap(tab.findViewById(R.id.tv_ret_tab_deal));
        ViewGroup box = tab.findViewById(R.id.fl_ret_tab_container);
        List<View> shown = new ArrayList<>();
        // Counts the container's children that are actually shown; exactly one must be shown, and
        // it must hold the processed list.
        for (int i = 0; i < box.getChildCount(); i++) if (box.getChildAt(i).isShown()) shown.add(box.getChildAt(i));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).findViewById(R.id.lv_ec_order_list) != null);
    }

    /** A count longer than a number can hold is not taken; the line keeps its count. */
    @Test
    public void tooLongQuantityKeepsTheCount() throws Exception {
        Activity tab = waitList();
        View r = row(list(tab, R.id.lv_favorite_product), "矿泉水550ml");
        Screens.tap(r.findViewById(R.id.tv_product_cnt));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_new_product_classify)).setText("99999999999");
        Screens.tap(edit.findViewById(R.id.tv_dialog_right));
        // The row is looked up again, because the list may have rebound its views.
        assertEquals("2", ((TextView) row(list(tab, R.id.lv_favorite_product), "矿泉水550ml").findViewById(R.id.tv_product_cnt)).getText().toString());
    }
}
