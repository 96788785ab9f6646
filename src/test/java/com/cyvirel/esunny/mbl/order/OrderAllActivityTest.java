/*
 * Tests the order list, order detail, package and logistics screens against the order state of
 * StubServer under "ys2", and the cart under "ys". Views are reached through the data-binding
 * objects that bindings collects by walking the view tree. Screens are compared by texts, which
 * flattens every TextView into one string with a bar after each text. next waits for a started
 * intent, checks its class and builds that activity, so each screen in a chain is opened from the
 * one before it. Two tests reset the server before and after adding orders or lines.
 */
package com.cyvirel.esunny.mbl.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.esunny.mbl.databinding.ActivityNewOrderComminBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityOrderAllBinding;
import com.cyvirel.esunny.mbl.databinding.BindingGoodsDetailItemBinding;
import com.cyvirel.esunny.mbl.databinding.FragmentOrderListBinding;
import com.cyvirel.esunny.mbl.databinding.ItemFragmentOrderListAllBinding;
import com.cyvirel.esunny.mbl.databinding.NewOrderDetailTitleBarBinding;
import com.cyvirel.esunny.mbl.order.view.activity.LogisticsInformationActivity;
import com.cyvirel.esunny.mbl.order.view.activity.NewOrderDetailActivity;
import com.cyvirel.esunny.mbl.order.view.activity.OrderAllActivity;
import com.cyvirel.esunny.mbl.order.view.activity.PackageListActivity;
import com.cyvirel.esunny.mbl.ui.activity.order.OrderPayOnlineActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import yiyatong.com.xlianlibrary.XLManager.XLAPi;
import yiyatong.com.xlianlibrary.model.Order;

/**
 * My orders: the unpaid tab lists the buyer's unpaid orders; a detail shows the lines, pays (online, or by the
 * XL wallet), orders again, opens the package's logistics and goods list; cancelling moves it to the cancelled tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderAllActivityTest {

    /** The bindings of type c in v's tree. */
    static <T> List<T> bindings(View v, Class<T> c, List<T> out) {
        // getBinding returns a binding only for the root view of a bound layout, so each bound
        // layout is found once, at its root.
        Object b = DataBindingUtil.getBinding(v);
        if (c.isInstance(b)) out.add(c.cast(b));
        // The walk visits a parent before its children, so results come in tree order, and get(0)
        // means the first such layout in that order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bindings(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    private static List<ItemFragmentOrderListAllBinding> rows(View v, List<ItemFragmentOrderListAllBinding> out) {
        return bindings(v, ItemFragmentOrderListAllBinding.class, out);
    }

    private static String texts(View v) {
        // A TextView ends the walk with its own text plus a bar, so a row showing A and B gives
        // "A|B|"; views that are neither TextViews nor groups add nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** The started activity of from, built and set up. */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> c) {
        // Waits, because a click may start its activity only after asynchronous work.
        TestApp.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so two starts from the same screen must be
        // read in the order they happen.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Returns the cart quantity of prodid, or 0 when the cart is missing or has no such line; the
     * first matching line wins.
     */
    private static int cart(String prodid) {
        JsonArray cart = StubServer.state().getAsJsonObject("ys").getAsJsonArray("cart");
        for (int i = 0; cart != null && i < cart.size(); i++) {
            if (prodid.equals(cart.get(i).getAsJsonObject().get("prodid").getAsString())) return cart.get(i).getAsJsonObject().get("quantity").getAsInt();
        }
        return 0;
    }

    @Test
    public void unpaidOrderDetailAndCancel() {
        TestApp.setUp();
        OrderAllActivity activity = Robolectric.buildActivity(OrderAllActivity.class,
                new Intent().putExtra("order_type", "WPA")).setup().get();
        View list = activity.findViewById(R.id.fl_order_list);
        // Waits for the two unpaid rows before reading the texts, because the list loads
        // asynchronously.
        TestApp.await(() -> rows(list, new ArrayList<>()).size() == 2);
        assertTrue(texts(list), texts(list).contains("YS20260301001"));

        // Detail: the order's lines; pay (online), order again (lines into the cart), logistics and goods of the package.
        ((ViewGroup) rows(list, new ArrayList<>()).get(0).getRoot()).getChildAt(0).performClick();
        NewOrderDetailActivity detail = next(activity, NewOrderDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // Each line shows as name, price and quantity; together they give the paid total below: 8
        // × 8.50 + 40 × 1.50 = 68 + 60 = 128.00.
        TestApp.await(() -> texts(page).contains("橙汁 1L|8.50|8|矿泉水 550ml|1.50|40|"));
        assertTrue(texts(page), texts(page).contains("实付款|¥128.00|"));
        // textView7 on the common detail binding is the pay button, and it passes the order id on
        // to the online payment screen.
        bindings(page, ActivityNewOrderComminBinding.class, new ArrayList<>()).get(0).textView7.performClick();
        assertEquals("9001", next(detail, OrderPayOnlineActivity.class).getIntent().getStringExtra("orderid"));
        bindings(page, NewOrderDetailTitleBarBinding.class, new ArrayList<>()).get(0).rlTitleBarRight.performClick();
        // Ordering again puts each line's quantity into the cart: 8 of P101 and 40 of P103.
        TestApp.await(() -> cart("P101") == 8 && cart("P103") == 40);
        // The first package block: its express layout opens the logistics, and its item layout
        // opens the package's goods list.
        BindingGoodsDetailItemBinding pack = bindings(page, BindingGoodsDetailItemBinding.class, new ArrayList<>()).get(0);
        pack.checkExpressLayout.performClick();
        View track = next(detail, LogisticsInformationActivity.class).getWindow().getDecorView();
        TestApp.await(() -> texts(track).contains("订单已提交，等待付款|2026-03-01 10:00|"));
        pack.packageItemLayout.performClick();
        View goods = next(detail, PackageListActivity.class).getWindow().getDecorView();
        // The line total is the quantity times the price: 40 × 1.50 = 60.00.
        TestApp.await(() -> texts(goods).contains("矿泉水 550ml|¥1.50|x40| 瓶|¥60.00|"));

        // Cancels from the first row of the list, which is still alive behind the detail; the test
        // waits for both the server status CLO and the row leaving the unpaid list.
        rows(list, new ArrayList<>()).get(0).tvOrderAllCancel.performClick();
        TestApp.await(() -> "CLO".equals(StubServer.state().getAsJsonObject("ys2").getAsJsonArray("orders").get(0).getAsJsonObject().get("orderstatusvalue").getAsString())
                && rows(list, new ArrayList<>()).size() == 1);

        // The activity binding's tvOrderAllCancel switches the list to the cancelled tab, where
        // the same order code must show up again with the cancelled label.
        bindings(activity.getWindow().getDecorView(), ActivityOrderAllBinding.class, new ArrayList<>()).get(0).tvOrderAllCancel.performClick();
        TestApp.await(() -> texts(list).contains("已取消"));
        assertTrue(texts(list).contains("YS20260301001"));
    }

    /** The XL wallet order's detail: 去付款 hands the order's trade to the wallet, which leaves it unpaid. */
    @Test
    public void xlWalletOrderPaysFromDetail() {
        TestApp.setUp();
        OrderAllActivity activity = Robolectric.buildActivity(OrderAllActivity.class,
                new Intent().putExtra("order_type", "WPA")).setup().get();
        View list = activity.findViewById(R.id.fl_order_list);
        TestApp.await(() -> texts(list).contains("YS20260120001"));
        // The row is found by its order code, because the tests do not rely on row order.
        for (ItemFragmentOrderListAllBinding row : rows(list, new ArrayList<>())) {
            if (texts(row.getRoot()).contains("YS20260120001")) Screens.tap(((ViewGroup) row.getRoot()).getChildAt(0));
        }
        NewOrderDetailActivity detail = next(activity, NewOrderDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        TestApp.await(() -> texts(page).contains("矿泉水 550ml|1.50|30|"));
        View pay = bindings(page, ActivityNewOrderComminBinding.class, new ArrayList<>()).get(0).textView7;
        ((View) pay.getParent().getParent()).scrollTo(0, pay.getBottom()); // the page scrolled down to 去付款
        Screens.tap(pay);
        // XLAPi keeps the last order handed to it, so polling until it is set waits for the
        // hand-over.
        TestApp.await(() -> XLAPi.getInstance().getLastOrder() != null);
        Order order = XLAPi.getInstance().getLastOrder();
        // The trade id, merchant number, buyer phone and app package are joined with bars so that
        // they can be checked in one comparison.
        assertEquals("XLYS20260120001|XL330100001|13800138000|com.calrezo.seller2", order.getTradeId() + "|" + order.getMerNo() + "|" + order.getUserName() + "|" + order.getPackageName());
        assertFalse(order.getAccessToken().isEmpty());
        // The wallet left the order unpaid, as the test expects.
        assertFalse(XLAPi.getInstance().isLastOrderPaid());
    }

    /** An order that counts more goods than its row lists (2 counted, 1 listed) shows its thumbnails and the more-slot. */
    @Test
    public void orderCountingMoreGoodsThanListed() {
        TestApp.setUp();
        for (com.google.gson.JsonElement o : StubServer.state().getAsJsonObject("ys2").getAsJsonArray("orders")) {
            // Only order 9003 gets a goods count of 2, while its row still lists a single good.
            if ("9003".equals(o.getAsJsonObject().get("orderid").getAsString())) o.getAsJsonObject().addProperty("goodsNumber", 2);
        }
        OrderAllActivity activity = Robolectric.buildActivity(OrderAllActivity.class,
                new Intent().putExtra("order_type", "WPA")).setup().get();
        View list = activity.findViewById(R.id.fl_order_list);
        TestApp.await(() -> texts(list).contains("YS20260120001"));
        ItemFragmentOrderListAllBinding found = null;
        for (ItemFragmentOrderListAllBinding row : rows(list, new ArrayList<>())) {
            if (texts(row.getRoot()).contains("YS20260120001")) found = row;
        }
        assertEquals(View.VISIBLE, found.ivOrderListAllGoods1.getVisibility());
        // Both the first thumbnail and the fifth slot must be visible for the row that counts more
        // goods than it lists.
        assertEquals(View.VISIBLE, found.ivOrderListAllGoods5.getVisibility());
    }

    /** A further page of orders that fails keeps the loaded orders in view, and the next pull-up asks for it again. */
    @Test
    public void failedFurtherOrdersPageKeepsListThenLoads() throws Exception {
        TestApp.setUp();
        // The reset before the edits makes the added orders start from the seed, whatever earlier
        // tests changed.
        StubServer.reset();
        try {
            pagedOrders();
        } finally {
            StubServer.reset(); // the other cases see the seed's orders
        }
    }

    private void pagedOrders() {
        JsonArray orders = StubServer.state().getAsJsonObject("ys2").getAsJsonArray("orders");
        for (int i = 1; i <= 10; i++) { // 12 unpaid orders: 10 on page 1, YS2026040009 and YS2026040010 on page 2
            // Each copy of the first seeded order changes only its ids and code, so it keeps that
            // order's unpaid status.
            JsonObject o = orders.get(0).getAsJsonObject().deepCopy();
            o.addProperty("orderid", String.valueOf(9100 + i));
            o.addProperty("smpOrderid", "S" + (9100 + i));
            o.addProperty("ordercode", String.format("YS2026040%03d", i));
            orders.add(o);
        }
        OrderAllActivity activity = Robolectric.buildActivity(OrderAllActivity.class,
                new Intent().putExtra("order_type", "WPA")).setup().get();
        FragmentOrderListBinding page = bindings(activity.findViewById(R.id.fl_order_list), FragmentOrderListBinding.class, new ArrayList<>()).get(0);
        RecyclerView content = page.rvOrderList.getContentView();
        // The first page holds 10 orders.
        TestApp.await(() -> content.getAdapter() != null && content.getAdapter().getItemCount() == 10);
        orders.add(new JsonPrimitive("broken")); // the next page request fails on the server
        // Cleared so that the await below reacts only to the toast for this failure.
        ShadowToast.reset();
        // Scrolling far past the end starts loading the next page.
        content.scrollBy(0, 100000);
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(page.rvOrderList.isShown()); // the loaded orders stay in view
        // The failed page added nothing, so the first 10 orders are still all that is listed.
        assertEquals(10, content.getAdapter().getItemCount());
        // The broken entry is removed, so a repeated request for the page can succeed.
        orders.remove(orders.size() - 1);
        // The short scroll back up lets the next scroll to the end count as a fresh pull-up.
        content.scrollBy(0, -200);
        TestApp.await(() -> { // the page that failed is asked for again
            content.scrollBy(0, 100000);
            return texts(page.rvOrderList).contains("YS2026040010");
        });
        // 10 orders from the first page plus the 2 from the page that was asked for again make 12.
        assertEquals(12, content.getAdapter().getItemCount());
    }

    /** A package's goods list scrolled down: a line without a quantity shows no count, not the one of the row it reuses. */
    @Test
    public void packageLineWithoutQuantityShowsNoCount() throws Exception {
        TestApp.setUp();
        StubServer.reset();
        try {
            JsonArray lines = StubServer.state().getAsJsonObject("ys2").getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonArray("goodsList");
            for (int i = 1; i <= 12; i++) { // 14 lines in PK9001, the last one (饼干 12) without a quantity
                JsonObject l = lines.get(0).getAsJsonObject().deepCopy();
                l.addProperty("id", "LX" + i);
                l.addProperty("pname", "饼干 " + i);
                l.addProperty("qty", i == 12 ? "" : String.valueOf(i));
                lines.add(l);
            }
            PackageListActivity activity = Robolectric.buildActivity(PackageListActivity.class,
                    new Intent().putExtra("order_id", "PK9001")).setup().get();
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_package_list);
            // The adapter counts one item more than the 14 lines.
            TestApp.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
            TestApp.await(() -> { // scrolled to the last line
                list.scrollBy(0, 100000);
                return texts(list).contains("饼干 12|");
            });
            String row = "";
            // Only the rows currently laid out are children, so the row is searched among them
            // after the scroll.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains("饼干 12|")) row = texts(list.getChildAt(i));
            }
            // A row reused from a line that had a quantity must not keep that line's "x" count.
            assertFalse(row, row.contains("|x"));
        } finally {
            StubServer.reset();
        }
    }

    /** The detail of an order the server does not know: its refusal is shown. */
    @Test
    public void refusedOrderDetailShowsTheServersMessage() {
        TestApp.setUp();
        NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent().putExtra("order_id", "S0000")).setup().get();
        // Waits for a dialog that is showing and whose texts include the server's refusal message.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订单不存在"));
    }
}
