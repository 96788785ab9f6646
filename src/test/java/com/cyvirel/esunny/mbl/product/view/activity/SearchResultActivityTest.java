package com.cyvirel.esunny.mbl.product.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.TestApp;
import com.calrezo.sellermodule.Screens;
import com.cyvirel.esunny.mbl.Login.EsunnyLoginTest;
import com.cyvirel.esunny.mbl.databinding.ActivitySearchResultBinding;
import com.cyvirel.esunny.mbl.databinding.SearchProductListItemBinding;
import com.cyvirel.esunny.mbl.product.view.fragment.SearchProductListFragment;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.StubServer;

/** Search results, tapped by touch: the stand-in's goods for the keyword, a row's name readable, add to cart, filter drawer, category popup, price sort, a row opens its page, paging (a failed next page is asked for again); a guide price is not bought; a count longer than an int is capped at the stock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchResultActivityTest {

    private static boolean has(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static SearchProductListItemBinding row(RecyclerView list, int i) {
        return DataBindingUtil.getBinding(list.getChildAt(i));
    }

    private static RecyclerView list(SearchResultActivity a) {
        View v = a.findViewById(R.id.search_product_icon);
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return (RecyclerView) v;
    }

    @Test
    public void resultsFiltersAndCart() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t11");
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyword", "汁").putExtra("product_list_title", "汁")).setup().get();
        View root = a.getWindow().getDecorView();
        TestApp.await(() -> has(root, "苹果汁 1L") && has(root, "橙汁 1L"));
        assertTrue(has(root, "￥8.50") && has(root, "库存不足"));
        ActivitySearchResultBinding b = DataBindingUtil.findBinding(a.findViewById(R.id.search_result));
        RecyclerView list = list(a);
        // a row's name column has room beside the picture and the cart icon: the name reads whole
        TextView name = row(list, 0).searchProductName;
        assertTrue(name.getWidth() >= name.getPaint().measureText(name.getText().toString()));

        // add to cart from the list, by touch: the dialog's default quantity 1 goes to the stand-in's cart
        Screens.tap(row(list, 0).addCartIcon);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_done));
        TestApp.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray cart = StubServer.state().getAsJsonObject("ys").getAsJsonArray("cart");
        assertEquals("P101", cart.get(0).getAsJsonObject().get("prodid").getAsString());
        assertEquals(1, cart.get(0).getAsJsonObject().get("quantity").getAsInt());

        // filter drawer: the matches' brands; one brand keeps its goods only
        Screens.click(a, "筛选");
        RecyclerView brands = b.rightDrawer.findViewById(R.id.rv_brand_list);
        TestApp.await(() -> brands.getChildCount() == 2);
        assertEquals("汇源", ((TextView) brands.getChildAt(1).findViewById(R.id.tv_brand)).getText().toString());
        brands.getChildAt(1).performClick();
        b.rightDrawer.findViewById(R.id.tv_confirm).performClick();
        TestApp.await(() -> !has(root, "橙汁 1L"));
        assertTrue(has(root, "苹果汁 1L"));

        // category popup lists the matches' classes; picking one names it and reloads
        Screens.click(a, "分类");
        TestApp.await(() -> b.classifyList.getChildCount() == 1);
        Screens.tap(b.classifyList.getChildAt(0));
        assertEquals("果汁", b.classifyName.getText().toString());

        // price sort flips the arrow
        Screens.click(a, "价格");
        assertEquals(R.drawable.search_btn_arrow_up, shadowOf(b.priceIcon.getDrawable()).getCreatedFromResId());

        // a row opens the goods' page
        TestApp.startRouter();
        Screens.tap(row(list, 0).getRoot());
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(WebProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D102", detail.getStringExtra("dpid"));

        // paging: the stand-in said there is no next page
        SearchProductListFragment f = (SearchProductListFragment) a.getSupportFragmentManager().findFragmentById(R.id.search_result);
        f.onLoadMore();
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        // a guide price (no price number) is not bought
        SearchResultActivity w = Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("keyword", "矿泉水")).setup().get();
        TestApp.await(() -> has(w.getWindow().getDecorView(), "矿泉水 550ml"));
        Screens.tap(row(list(w), 0).addCartIcon);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_done));
        assertEquals("该价格是指导价格，无法直接购买。如需购买请联系销售人员。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart.size());
    }

    @Test
    public void failedNextPageIsAskedAgain() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t11");
        // 22 matches: 20 on page 1, 2 on page 2
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyword", "果味饮品")).setup().get();
        RecyclerView list = list(a);
        TestApp.await(() -> list.getAdapter().getItemCount() == 20);
        JsonArray products = StubServer.state().getAsJsonObject("ys").getAsJsonArray("products");
        products.add("broken"); // the next page request fails on the server
        ShadowToast.reset();
        list.scrollBy(0, 100000);
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(20, list.getAdapter().getItemCount());
        products.remove(products.size() - 1);
        list.scrollBy(0, -200);
        TestApp.await(() -> { // the page that failed is asked for again
            list.scrollBy(0, 100000);
            return list.getAdapter().getItemCount() == 22;
        });
    }

    @Test
    public void countLongerThanAnIntIsCappedAtTheStock() {
        TestApp.setUp();
        EsunnyLoginTest.ysLogin("seller-t11");
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyword", "橙汁")).setup().get();
        TestApp.await(() -> has(a.getWindow().getDecorView(), "橙汁 1L"));
        Screens.tap(row(list(a), 0).addCartIcon);
        EditText count = ShadowDialog.getLatestDialog().findViewById(R.id.tv_count);
        count.setText("99999999999");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_done));
        // the count goes down to the stand-in's stock of 120, as any count above the stock does
        assertEquals("库存不足，已达最大库存！", ShadowToast.getTextOfLatestToast());
        assertEquals("120", count.getText().toString());
    }
}
