/*
 * Robolectric tests for the screens behind the Me tab. meTab is also the shared starting point for
 * RetTabActivityTest: it resets TestApp and StubServer, clears the toast throttle, signs in, lets
 * LoginActivity start MainActivity, and taps the view tagged "4" until the settings icon shows.
 * open and build turn a click into the screen it started; shows, row and findAll find views by
 * their text. Assertions read the "ys2me" object and the "ys" cart in the server state.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;
import com.cyvirel.esunny.mbl.databinding.MycollectionToolBarBinding;
import com.cyvirel.esunny.mbl.handler.order.viewobject.ObtainAddressViewObject;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;
import com.cyvirel.esunny.mbl.ui.activity.order.AddressListActivity;
import com.cyvirel.esunny.mbl.util.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import stubserver.StubServer;

/** Me tab: settings refuses to switch a single department; balance, salesmen, collections, purchase report and addresses show the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeFragmentTest {

    private static void opens(MainActivity main, int entry, String text) {
        // Opens the entry's screen and waits until its text shows.
        shows(open(main, entry), text);
    }

    /** Clicks an entry of the Me tab and builds the screen it starts. */
    private static Activity open(Activity from, int entry) {
        View v = from.findViewById(entry);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolls the Me tab to it
        Screens.tap(v);
        // getNextStartedActivity takes the intent out of the queue, so each started screen is
        // built once.
        return build(shadowOf(from).getNextStartedActivity());
    }

    private static Activity build(Intent next) {
        // The cast is unchecked; a name that is not an Activity class fails only once the builder
        // runs.
        return Robolectric.buildActivity((Class<? extends Activity>) classOf(next), next).setup().get();
    }

    /** Waits until a view of the screen shows text and returns it. */
    private static View shows(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Polls until the text appears. found is cleared on each try, so a stale match cannot end
        // the wait.
        TestApp.await(() -> {
            found.clear();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case;
            // the first one found is returned.
            a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** The row (child of the list) that shows text. */
    private static View row(Activity a, String text) {
        View v = shows(a, text);
        while (!(v.getParent() instanceof AdapterView) && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** ToastUtil drops a toast within 3 s of the last one; this lets the next one show. */
    private static void allowToast() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is missing, which fails every
        // test that calls meTab.
        Field lastToast = ToastUtil.class.getDeclaredField("sLastShowTime");
        lastToast.setAccessible(true);
        lastToast.set(null, -1L);
    }

    /** Fresh stand-in state, buyer signed in, Me tab shown. */
    public static MainActivity meTab() throws Exception {
        // Resets the app, then the server data, so each test sees the same starting state.
        TestApp.setUp();
        StubServer.reset();
        allowToast();
        // Signs in the test account.
        EsunnyLoginTest.ysLogin("seller-t16");
        // The buyer's auditStatus is set in the server state before the login screen is built, so
        // every request it makes sees "4".
        StubServer.state().getAsJsonObject("ys").getAsJsonObject("buyer").addProperty("auditStatus", "4");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        TestApp.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        Screens.tap(main.getWindow().getDecorView().findViewWithTag("4"));
        // The settings icon being shown marks the Me tab as laid out.
        TestApp.await(() -> main.findViewById(R.id.iv_setting) != null && main.findViewById(R.id.iv_setting).isShown());
        return main;
    }

    private static JsonObject me() {
        return StubServer.state().getAsJsonObject("ys2me");
    }

    private static JsonArray cart() {
        // Null until the first item is added to the cart, which is why the tests check for null
        // first.
        return StubServer.state().getAsJsonObject("ys").getAsJsonArray("cart");
    }

    private static Class<?> classOf(Intent i) {
        try {
            // A missing class fails the test as an assertion.
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void meTabScreens() throws Exception {
        MainActivity main = meTab();
        allowToast(); // a toast of the sign-in may have come less than 3 s ago
        // Switching department has to be refused with a toast when the account has a single
        // platform and a single customer.
        Screens.click(main, "切换部门");
        TestApp.await(() -> "单平台单客户不能切换".equals(ShadowToast.getTextOfLatestToast()));
        opens(main, R.id.layout_my_balance, "备注：充值");
        opens(main, R.id.hot_tel, "王业务");
    }

    @Test
    public void collectedGoodsAndBrands() throws Exception {
        MainActivity main = meTab();
        Activity col = open(main, R.id.my_collect);
        shows(col, "橙汁 1L");
        // edit mode: tick the water, delete it; then add the juice to the cart
        Screens.click(col, "编辑");
        // Ticks the water's delete box; deleting takes the favorites from 2 down to 1.
        Screens.tap(row(col, "矿泉水 550ml").findViewById(R.id.cb_itemgoodscollectionfragment_delete));
        Screens.tap(col.findViewById(R.id.tv_goodscollectionfragment_deleteall));
        TestApp.await(() -> me().getAsJsonArray("favorites").size() == 1);
        // The row must also leave the screen, checked without waiting, through findAll.
        TestApp.await(() -> findAll(col, "矿泉水 550ml").isEmpty());
        Screens.click(col, "完成");
        Screens.tap(row(col, "橙汁 1L").findViewById(R.id.iv_goodscollection_shopcart));
        // Confirms the add-to-cart dialog; the juice, P101, must be the only item in the cart.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_done));
        TestApp.await(() -> cart() != null && cart().size() == 1);
        assertEquals("P101", cart().get(0).getAsJsonObject().get("prodid").getAsString());

        // brands tab, by touch: open one's goods, remove it, then add another from the brand list
        Screens.click(col, "品牌");
        Screens.tap(row(col, "农夫山泉").findViewById(R.id.rl_brandcollect_name_logo));
        // Tapping the brand's name opens its goods with the extra markid set to B2.
        assertEquals("B2", shadowOf(col).getNextStartedActivity().getStringExtra("markid"));
        // Tapping the brand's collect mark removes it, leaving brandLibrary empty.
        Screens.tap(row(col, "农夫山泉").findViewById(R.id.tv_brandcollect_collect));
        TestApp.await(() -> me().getAsJsonArray("brandLibrary").size() == 0);
        // with none left the brand tab offers the brand list
        Activity again = open(main, R.id.my_collect);
        Screens.click(again, "品牌");
        TestApp.await(() -> again.findViewById(R.id.bt_brandcollect_searchbrand) != null && again.findViewById(R.id.bt_brandcollect_searchbrand).isShown());
        Screens.tap(again.findViewById(R.id.bt_brandcollect_searchbrand));
        Activity brands = build(shadowOf(again).getNextStartedActivity());
        // Collects a brand from the brand list; brandLibrary must then hold 1.
        Screens.tap(row(brands, "康师傅").findViewById(R.id.tv_brand_collect));
        TestApp.await(() -> me().getAsJsonArray("brandLibrary").size() == 1);
        // Closes the brand list; the newly collected brand must then show on the reopened screen.
        brands.finish();
        shows(again, "康师傅");
        // the tool bar's back
        Screens.tap(((MycollectionToolBarBinding) bindingOf(again.getWindow().getDecorView(), MycollectionToolBarBinding.class)).rlTitleBarLeft);
        assertTrue(again.isFinishing());
    }

    /** 20 collected goods a page: a finger drawn up the list to its end loads page 2, and its goods show below. */
    @Test
    public void collectedGoodsNextPage() throws Exception {
        MainActivity main = meTab();
        JsonArray fav = me().getAsJsonArray("favorites");
        // Twenty copies, BP3 to BP22, join the 2 favorites, making 22. At 20 a page, page 2 holds
        // 2.
        for (int i = 3; i <= 22; i++) {
            JsonObject g = fav.get(0).getAsJsonObject().deepCopy();
            g.addProperty("bpid", "BP" + i);
            g.addProperty("prodname", "收藏商品 " + i);
            fav.add(g);
        }
        Activity col = open(main, R.id.my_collect);
        RecyclerView list = ((RefreshRecyclerView) col.findViewById(R.id.refreshrv_goodscollectionfragment)).getContentView();
        TestApp.await(() -> list.getChildCount() > 0);
        // Swipes again on each poll until the adapter holds all 22, so a swipe made before the
        // first page ended still gets retried.
        TestApp.await(() -> {
            swipeUp(list);
            return list.getAdapter().getItemCount() == 22;
        });
        // One more swipe brings the last copy into view.
        swipeUp(list);
        shows(col, "收藏商品 22");
    }

    /** A finger drawn from the bottom of v to its top (held still before it lets go: no fling). */
    private static void swipeUp(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        // Starts 1 px above the bottom and moves up by 2 minus the height. For a rect from 100 to
        // 900, it starts at 899 and moves by -798.
        Screens.drag(v.getRootView(), r.exactCenterX(), r.bottom - 1, 2 - r.height());
        TestApp.await(() -> true);
    }

    private static Object bindingOf(View v, Class<?> c) {
        // Checks the view's own binding before its children, depth first; the first match, or
        // null, is returned.
        Object b = DataBindingUtil.getBinding(v);
        if (c.isInstance(b)) return b;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Object f = bindingOf(((ViewGroup) v).getChildAt(i), c);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Looks once without waiting, so it can show that a text is gone.
     */
    private static ArrayList<View> findAll(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Picks year/month in the screen's own picker dialog. */
    private static void pick(Activity a, int field, int year, int month) {
        TestApp.await(() -> true); // ButterKnife lets one click through per frame
        a.findViewById(field).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> pickers = new ArrayList<>();
        // Collects every NumberPicker in the dialog in tree order; the first is taken as the year
        // and the second as the month.
        collect(d.getWindow().getDecorView(), pickers);
        ((NumberPicker) pickers.get(0)).setValue(year);
        ((NumberPicker) pickers.get(1)).setValue(month);
        ArrayList<View> ok = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Confirms with the first view whose text contains the confirm label.
        ok.get(0).performClick();
        TestApp.await(() -> true);
    }

    private static void collect(View v, ArrayList<View> pickers) {
        // Walks depth first, adding only NumberPickers and not looking inside them.
        if (v instanceof NumberPicker) pickers.add(v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), pickers);
    }

    @Test
    public void purchaseReportOfPickedMonths() throws Exception {
        MainActivity main = meTab();
        Activity rep = open(main, R.id.purchase_report);
        // Before any months are picked, the report shows no finished orders.
        shows(rep, "完成采购订单数：0");
        pick(rep, R.id.begin_time, 2026, 2);
        pick(rep, R.id.end_time, 2026, 3);
        // The title bar's right button runs the query for the picked months.
        rep.findViewById(R.id.tv_title_bar_right).performClick();
        // 202602..202603: juice 30, water 12 + 5; orders 9001 + 9002
        shows(rep, "累计订货数：30瓶");
        shows(rep, "累计订货数：17箱");
        shows(rep, "完成采购订单数：2");
        shows(rep, "总消费金额：194.50");
        // Switches to ranking by amount, then adds the listed row with 408.0 to the cart, which
        // must give P103.
        rep.findViewById(R.id.amount_ranking).performClick();
        row(rep, "累计订货金额：408.0元").findViewById(R.id.btn_fav_addcart).performClick();
        TestApp.await(() -> cart() != null && cart().size() == 1);
        assertEquals("P103", cart().get(0).getAsJsonObject().get("prodid").getAsString());
    }

    @Test
    public void addressesViewOnlyFromMeAndPickedForTheOrder() throws Exception {
        MainActivity main = meTab();
        Activity list = open(main, R.id.my_address);
        ((AdapterView<?>) list.findViewById(R.id.lv_address_mgr)).performItemClick(row(list, "张三  13800000000"), 0, 0);
        assertFalse(list.isFinishing());
        // pick mode, as the order confirmation opens it
        Activity pickList = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        ((AdapterView<?>) pickList.findViewById(R.id.lv_address_mgr)).performItemClick(row(pickList, "张三  13800000000"), 0, 0);
        assertTrue(pickList.isFinishing());
        // removeStickyEvent returns the posted address and clears it, so it cannot reach later
        // tests.
        ObtainAddressViewObject picked = EventBus.getDefault().removeStickyEvent(ObtainAddressViewObject.class);
        assertEquals("A1", picked.getAddressNo());
        assertEquals("文三路1号", picked.getAddress());
    }
}
