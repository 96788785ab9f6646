/*
 * Drives MainActivity after a real login flow. tab() sets up the app, logs in a named seller,
 * builds LoginActivity, waits for it to start its next activity, builds MainActivity from that
 * intent and taps a bottom tab found by its tag. The tests then read and change StubServer's
 * shared JSON state (buyer, products, cart, discounts) to steer what the screens load. They check
 * the outcome through toasts, dialogs, adapter counts and started intents. Helpers such as find
 * and cartDialog wait on the UI before acting, so they can be called straight after a tap.
 */
package com.cyvirel.esunny.mbl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;
import android.support.v4.app.Fragment;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.databinding.ItemFragmentSingleproductBinding;
import com.cyvirel.esunny.mbl.product.view.activity.AssembleSalePromotionActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;
import com.cyvirel.esunny.mbl.ui.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;

/** The mall shell: the me tab waits for certification (/mobileShopIsAuth.do), then opens; promotions tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    /**
     * Returns true only when the latest dialog is showing and some view in its window carries the
     * text. No dialog, or a dismissed one, gives false.
     */
    private static boolean shows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        if (d != null && d.isShowing()) d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void certificationGate() {
        // Tag "4" is the me tab. While the buyer is not yet certified, tapping it shows the review
        // dialog instead of opening the tab.
        MainActivity main = tab("seller-t4", "4");
        TestApp.await(() -> shows("认证审核中！"));

        // Changing auditStatus on the server lets the next tap pass the gate. The wait is on the
        // stored login info's isAuthroized becoming "1" before the fragment is checked.
        StubServer.state().getAsJsonObject("ys").getAsJsonObject("buyer").addProperty("auditStatus", "4");
        Screens.tap(main.getWindow().getDecorView().findViewWithTag("4"));
        TestApp.await(() -> "1".equals(ConfigDao.getInstance().getLoginInfo().isAuthroized));
        Fragment me = main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getSimpleName());
        assertTrue(me != null && me.isVisible());
    }

    /** The class 果汁 lists its goods a page (20) at a time; scrolling to the end loads page 2. */
    @Test
    public void categoryTabListsGoods() {
        // Tag "2" opens the class list. It shows 20 rows first and 24 after one scroll to the end,
        // so page 2 holds 4 goods.
        MainActivity main = tab("seller-t5", "2");
        find(main.getWindow().getDecorView(), "橙汁 1L");
        android.support.v7.widget.RecyclerView list = ((RefreshRecyclerView) main.findViewById(R.id.refresh_recycler_view)).getContentView();
        TestApp.await(() -> list.getAdapter().getItemCount() == 20);
        list.scrollBy(0, 100000);
        TestApp.await(() -> list.getAdapter().getItemCount() == 24);
        list.scrollBy(0, 100000);
        find(main.getWindow().getDecorView(), "果味饮品 22号 500ml");
    }

    /** A failed page 2 of the class's goods is asked for again on the next scroll, so its 4 goods show. */
    @Test
    public void categoryFailedPageAskedAgain() {
        MainActivity main = tab("seller-t13", "2");
        android.support.v7.widget.RecyclerView list = ((RefreshRecyclerView) main.findViewById(R.id.refresh_recycler_view)).getContentView();
        TestApp.await(() -> list.getAdapter().getItemCount() == 20);
        JsonArray products = StubServer.state().getAsJsonObject("ys").getAsJsonArray("products");
        products.add("broken"); // the next page request fails on the server
        ShadowToast.reset();
        list.scrollBy(0, 100000);
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failed page must add nothing, so the count stays at the first page's 20.
        assertEquals(20, list.getAdapter().getItemCount());
        products.remove(products.size() - 1);
        // The list is scrolled back a little so that the scroll inside the wait reaches the end
        // again.
        list.scrollBy(0, -200);
        TestApp.await(() -> {
            list.scrollBy(0, 100000);
            return list.getAdapter().getItemCount() == 24;
        });
        find(main.getWindow().getDecorView(), "果味饮品 22号 500ml");
    }

    /** 新品 narrows the class's list to its new goods (ptype 1); another class then lists all its goods. */
    @Test
    public void newGoodsNarrowsList() {
        MainActivity main = tab("seller-t10", "2");
        android.support.v7.widget.RecyclerView list = ((RefreshRecyclerView) main.findViewById(R.id.refresh_recycler_view)).getContentView();
        TestApp.await(() -> list.getAdapter().getItemCount() == 20);
        Screens.click(main, "新品");
        // With 新品 on, this class shows 2 goods. Picking the 矿泉水 class afterwards lists its single
        // good.
        TestApp.await(() -> list.getAdapter().getItemCount() == 2);
        find(main.getWindow().getDecorView(), "果味饮品 5号 500ml");
        assertTrue(Screens.find(main.getWindow().getDecorView(), "橙汁 1L") == null);
        Screens.tap(Screens.find(main.getWindow().getDecorView(), "矿泉水"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // a list row clicks after its pressed-state time
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);
        find(main.getWindow().getDecorView(), "矿泉水 550ml");
    }

    /** 去认证 on a promotion for certified buyers only, while certification is under review, opens the certification page. */
    @Test
    public void promotionIdentifyOpensCertification() {
        StubServer.start();
        // The server state is changed after StubServer.start and before tab(), so the promotions
        // list loads with this audit status.
        StubServer.state().getAsJsonObject("ys").getAsJsonObject("buyer").addProperty("auditStatus", "1");
        MainActivity main = tab("seller-t11", "1");
        TestApp.startRouter();
        TestApp.await(() -> main.findViewById(R.id.lv_product_list) != null
                && ((RefreshRecyclerView) main.findViewById(R.id.lv_product_list)).getContentView().getAdapter().getItemCount() == 4);
        ((RefreshRecyclerView) main.findViewById(R.id.lv_product_list)).getContentView().scrollToPosition(3);
        // Scrolling to position 3 first makes the row exist as a view. The row is the name text's
        // parent, and its binding gives the identify button.
        View row = (View) find(main.getWindow().getDecorView(), "果味饮品 1号 500ml").getParent();
        Screens.tap(((ItemFragmentSingleproductBinding) DataBindingUtil.getBinding(row)).identifyBtn);
        // The certification page is read from the application's shadow and compared by class-name
        // string, not from the activity's shadow.
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ShopLegalizeActivity", next.getComponent().getClassName());
    }

    /**
     * Login must be set up before LoginActivity is built. The wait lets it start its next
     * activity, and getNextStartedActivity then takes that intent to build MainActivity.
     */
    private static MainActivity tab(String seller, String tag) {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin(seller);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Tabs are found by tag string. As used here, "1" is promotions, "2" the class list and
        // "4" the me tab.
        Screens.tap(main.getWindow().getDecorView().findViewWithTag(tag));
        return main;
    }

    /**
     * Waits for the text and returns the first match. Because found accumulates across checks,
     * this is the first view ever matched.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        TestApp.await(() -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Scrolls to a single-product promotion row and opens its shopping dialog. */
    private static Dialog cartDialog(MainActivity main, int position, String prodname) {
        // Waits until the adapter holds more than position rows, so scrollToPosition has a real
        // target. Positions count from 0.
        TestApp.await(() -> main.findViewById(R.id.lv_product_list) != null
                && ((RefreshRecyclerView) main.findViewById(R.id.lv_product_list)).getContentView().getAdapter().getItemCount() > position);
        ((RefreshRecyclerView) main.findViewById(R.id.lv_product_list)).getContentView().scrollToPosition(position);
        View row = (View) find(main.getWindow().getDecorView(), prodname).getParent();
        Screens.tap(((ItemFragmentSingleproductBinding) DataBindingUtil.getBinding(row)).addCartIcon);
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the quantity on the first cart line for prodid. It returns 0 when the cart array is
     * absent or holds no such line.
     */
    private static int cartQuantity(String prodid) {
        JsonArray cart = StubServer.state().getAsJsonObject("ys").getAsJsonArray("cart");
        for (JsonElement e : cart == null ? new JsonArray() : cart) {
            JsonObject line = e.getAsJsonObject();
            if (prodid.equals(line.get("prodid").getAsString())) return line.get("quantity").getAsInt();
        }
        return 0;
    }

    @Test
    public void promotionsTabAddsToCart() {
        MainActivity main = tab("seller-t7", "1");
        find(main.getWindow().getDecorView(), "7.90/瓶");
        Dialog d = cartDialog(main, 0, "橙汁 1L");
        // The unit and price labels are joined and must read "瓶/1". The joined text also serves as
        // the failure message.
        assertTrue(((TextView) d.findViewById(R.id.unit)).getText() + "" + ((TextView) d.findViewById(R.id.price)).getText(), "瓶/1".equals(((TextView) d.findViewById(R.id.unit)).getText() + "" + ((TextView) d.findViewById(R.id.price)).getText()));
        int before = cartQuantity("P101");
        Screens.tap(d.findViewById(R.id.btn_done));
        TestApp.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The check is relative because P101 may already be in the cart. Confirming with the
        // dialog's starting count adds 2.
        assertEquals(before + 2, cartQuantity("P101"));
        TextView badge = main.findViewById(R.id.tv_very_very_tips);
        // The badge is expected to show the number of cart lines, not the total quantity.
        String count = String.valueOf(StubServer.state().getAsJsonObject("ys").getAsJsonArray("cart").size());
        TestApp.await(() -> count.equals(badge.getText().toString()));
        TestApp.startRouter();
        Screens.tap((View) find(main.getWindow().getDecorView(), "橙汁 1L").getParent());
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WebProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D101", detail.getStringExtra("dpid"));

        // In the whole-order section, the combo row starts AssembleSalePromotionActivity with its
        // promotion number under that activity's PROMOTIONNO key.
        Screens.tap(main.findViewById(R.id.rl__salepromotion_wholeorder));
        View item = (View) find(main.getWindow().getDecorView(), "橙汁加矿泉水组合价").getParent();
        Screens.tap(item.findViewById(R.id.rl_item_wholeordersalepromotion));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AssembleSalePromotionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1", next.getStringExtra(AssembleSalePromotionActivity.PROMOTIONNO));
    }

    /** Whole-order promotions: a finger drawn up a row (the list does not scroll by touch), then a pull down under the rows shows the promotion the server added. */
    @Test
    public void wholeOrderPromotionsPulledAgain() {
        MainActivity main = tab("seller-t18", "1");
        Screens.tap(main.findViewById(R.id.rl__salepromotion_wholeorder));
        View row = (View) find(main.getWindow().getDecorView(), "满100减10").getParent();
        JsonArray discounts = StubServer.state().getAsJsonObject("ys").getAsJsonArray("discounts");
        // The new discount is a deep copy of the second entry with a new number and name. It
        // carries every field the row needs while leaving the original untouched.
        JsonObject added = discounts.get(1).getAsJsonObject().deepCopy();
        added.addProperty("promotionNo", "W3");
        added.addProperty("promotionName", "满200减30");
        discounts.add(added);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        // The first drag starts 5 px above the row's bottom and moves up by the height less 10; a
        // 120 px row drags 110 px up. The second starts 20 px below the row and pulls 300 px down
        // to start the refresh.
        Screens.drag(row.getRootView(), x, at[1] + row.getHeight() - 5, 10 - row.getHeight());
        Screens.drag(row.getRootView(), x, at[1] + row.getHeight() + 20, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Robolectric runs the spinner's slide without telling it that it ended, as the window's draw would.
        RefreshRecyclerView refresh = main.findViewById(R.id.refreshrv_wholeordersalepromotion);
        // The spinner is whichever of the first two children is not the content view. Calling its
        // onAnimationEnd lets the refresh finish and reload.
        ReflectionHelpers.callInstanceMethod(refresh.getChildAt(refresh.getChildAt(0) == refresh.getContentView() ? 1 : 0), "onAnimationEnd");
        find(main.getWindow().getDecorView(), "满200减30");
    }

    /** Shopping dialog checks not taken by the product page's test: stock, typed count over stock, multiples, guide price. */
    @Test
    public void promotionCartChecks() {
        MainActivity main = tab("seller-t9", "1");
        Dialog d = cartDialog(main, 1, "苹果汁 1L");
        // Row 1 has no stock, so its confirm button is disabled and the dialog is closed instead.
        assertEquals("库存不足", ((TextView) d.findViewById(R.id.tv_stock)).getText().toString());
        assertFalse(d.findViewById(R.id.btn_done).isEnabled());
        Screens.tap(d.findViewById(R.id.btn_close));

        d = cartDialog(main, 0, "橙汁 1L");
        EditText count = d.findViewById(R.id.tv_count);
        // 500 is above the stock of 120, so confirming resets the field to 120 with the stock
        // toast.
        count.setText("500");
        Screens.tap(d.findViewById(R.id.btn_done));
        assertEquals("库存不足，已达最大库存！", ShadowToast.getTextOfLatestToast());
        assertEquals("120", count.getText().toString());
        Screens.tap(d.findViewById(R.id.btn_close));

        d = cartDialog(main, 2, "矿泉水 550ml");
        count = d.findViewById(R.id.tv_count);
        // This row opens at its minimum of 6 and steps by 6. Adding goes 6 to 12, and a second add
        // is refused at 12. Subtracting goes 12 to 6, and a second subtract is refused at 6.
        assertEquals("6", count.getText().toString());
        Screens.tap(d.findViewById(R.id.tv_cnt_add));
        Screens.tap(d.findViewById(R.id.tv_cnt_add));
        assertEquals("购买数量不能高于最大限购数量", ShadowToast.getTextOfLatestToast());
        assertEquals("12", count.getText().toString());
        Screens.tap(d.findViewById(R.id.tv_cnt_minus));
        Screens.tap(d.findViewById(R.id.tv_cnt_minus));
        assertEquals("购买数量不能低于最小起批量", ShadowToast.getTextOfLatestToast());
        assertEquals("6", count.getText().toString());
        // Even at a valid count, a guide price blocks the add, so the cart must hold no P103.
        Screens.tap(d.findViewById(R.id.btn_done));
        assertEquals("该价格是指导价格，无法直接购买。如需购买请联系销售人员。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cartQuantity("P103"));
    }
}
