/*
 * Tests the goods home reached from the seller grid's 商品管理 tile, with its own, shared and
 * recommended tabs. openFromGrid copies that tile's tm into a TargetCondition and forwards it, and
 * page finds the shown tab's fragment view in the ViewPager. The helpers menu and filter drive a
 * row's more menu and a tab's filter drop-downs through their popup windows. The cases check
 * filtering to an empty list and back, moving a goods to another or a new tag, unshelving, price
 * markup, and that rows shown after a spike goods show price and stock again.
 */
package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;


import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;
import com.calrezo.sellermodule.push.forward.PageForwardUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class GoodsManagerTest extends GoodsTestBase {

    /** The main grid's "商品管理" tile, forwarded as SellerMainPresenter.jump2Target does. */
    static GoodsManagerActivity openFromGrid() {
        // If no function has this title, tm stays unset; if several do, the last one wins.
        TargetCondition tc = new TargetCondition();
        for (JsonElement e : StubServer.state().getAsJsonObject("sellerMain").getAsJsonArray("functions")) {
            JsonObject f = e.getAsJsonObject();
            if ("商品管理".equals(str(f, "title"))) {
                tc.setTm(str(f.getAsJsonObject("targetConditonSchema"), "tm"));
            }
        }
        PageForwardUtils.INSTANCES.forward(Robolectric.buildActivity(Activity.class).setup().get(), tc);
        return next(GoodsManagerActivity.class);
    }

    static View row(View name) {
        // The row is the label's direct parent.
        return (View) name.getParent();
    }

    /** The list page of the tab shown. */
    static View page(GoodsManagerActivity a) {
        int item = ((ViewPager) a.findViewById(R.id.vp_goods_list)).getCurrentItem();
        // The fragment is looked up by the tag form "android:switcher:<pager id>:<position>" that
        // FragmentPagerAdapter uses; a missing fragment would throw here.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_goods_list + ":" + item).getView();
    }

    static void menu(GoodsManagerActivity a, String goodsName, String item) {
        View[] name = new View[1];
        await(() -> (name[0] = find(page(a), goodsName)) != null);
        tap(item(name[0]).findViewById(R.id.tv_more));
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(find(pop.getContentView(), item));
    }

    /** Taps filter column i of the tab shown (0 classify, 1 status) until its drop-down offers choice, then taps that. */
    static void filter(GoodsManagerActivity a, int i, String choice) {
        // Column 0 is the classify filter and 1 the status filter, both children of ll_root.
        View col = ((ViewGroup) page(a).findViewById(R.id.ll_root)).getChildAt(i);
        View[] item = new View[1];
        // A tap may close a drop-down instead of opening it, so this loop repeats: tap, run the
        // main looper for 100 ms, then look for the choice in a popup that is showing. A popup
        // without the choice is dismissed so that the next tap starts fresh.
        await(() -> {
            tap(col);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            item[0] = pop != null && pop.isShowing() ? find(pop.getContentView(), choice) : null;
            if (item[0] == null && pop != null) {
                pop.dismiss();
            }
            return item[0] != null;
        });
        tap(item[0]);
    }

    /** An empty list leaves the filter bar in place; the classify filter offers 全部分类, which lists every tag's goods again. */
    @Test
    public void emptyListKeepsFiltersAndAllTags() {
        GoodsManagerActivity a = openFromGrid();
        tap(a.findViewById(R.id.rb_owner));
        await(() -> find(page(a), "农夫山泉 550ml") != null);
        filter(a, 0, "方便食品*");
        // The empty list shows 暂无商品 while the filter bar stays usable for the next filter call.
        await(() -> find(page(a), "暂无商品") != null);
        filter(a, 0, "全部分类*");
        await(() -> find(page(a), "农夫山泉 550ml") != null);
        // The first child of column 0 is its caption, which must now read the chosen 全部分类.
        assertEquals("全部分类", ((TextView) ((ViewGroup) ((ViewGroup) page(a).findViewById(R.id.ll_root)).getChildAt(0)).getChildAt(0)).getText().toString());

        tap(a.findViewById(R.id.rb_share_goods));
        await(() -> find(page(a), "金龙鱼 调和油 5L") != null);
        // On the shared tab the status filter 售罄的 leaves no goods, and 出售中 brings 金龙鱼 back.
        filter(a, 1, "售罄的");
        await(() -> find(page(a), "暂无商品") != null);
        filter(a, 1, "出售中");
        await(() -> find(page(a), "金龙鱼 调和油 5L") != null);
    }

    @Test
    public void ownTabClassifyNewTagAndUnshelve() {
        GoodsManagerActivity a = openFromGrid();
        await(a, "农夫山泉 550ml");
        tap(a.findViewById(R.id.rb_owner));
        menu(a, "农夫山泉 550ml", "分类");
        View drawer = a.findViewById(R.id.classify_drawer_layout);
        slideIn(drawer);
        // Choosing 方便食品 and confirming moves g101 to tag 102.
        tap(row(await(a.findViewById(R.id.classify_list), "方便食品")));
        tap(a.findViewById(R.id.ok));
        await(() -> "102".equals(str(goods("g101"), "tagId")));

        menu(a, "农夫山泉 550ml", "分类");
        slideIn(drawer);
        tap(a.findViewById(R.id.layout_creat_classify));
        slide(drawer, false); // the drawer slides out before the new-tag dialog
        await(() -> a.findViewById(R.id.tv_ok) != null);
        tap(a.findViewById(R.id.tv_ok));
        awaitToast("请输入分类名称");
        ((EditText) a.findViewById(R.id.et_add_classify)).setText("零食");
        tap(a.findViewById(R.id.tv_ok));
        // The new tag's id is not known, so the whole state is searched for its name.
        await(() -> StubServer.state().toString().contains("\"tagName\":\"零食\""));

        menu(a, "农夫山泉 550ml", "下架");
        await(() -> "2".equals(str(goods("g101"), "status")));
        // An unshelved goods leaves the own tab's list.
        await(() -> find(page(a), "农夫山泉 550ml") == null);
    }

    @Test
    public void sharedTabChangePrice() {
        GoodsManagerActivity a = openFromGrid();
        tap(a.findViewById(R.id.rb_share_goods));
        menu(a, "金龙鱼 调和油 5L", "改价");
        await(a, "加价比例请勿超出50.0%");
        EditText edit = (EditText) a.findViewById(R.id.edit);
        // The ok button is found three levels up from the input, in the same dialog.
        View ok = row(row(row(edit))).findViewById(R.id.ok);
        edit.setText("");
        tap(ok);
        awaitToast("请输入加价比例");
        // A 10% markup on the ¥45.00 original price gives 45.00 × 1.10 = 49.50 as the new sell
        // price.
        edit.setText("10");
        tap(ok);
        await(() -> "49.50".equals(str(goods("s201"), "sellPrice")));
    }

    /** A marked-up shared goods in the history list: "改价" opens the price change and keeps the goods. */
    @Test
    public void sharedHistoryMarkedUpChangePrice() {
        GoodsManagerActivity a = openFromGrid();
        tap(a.findViewById(R.id.rb_share_goods));
        await(() -> find(page(a), "金龙鱼 调和油 5L") != null);
        filter(a, 1, "历史商品");
        menu(a, "福临门 大米 10kg", "改价");
        await(a, "加价比例请勿超出*");
        // Opening the price change from the history list must leave s202 at status "2".
        assertEquals("2", str(goods("s202"), "status"));
    }

    /** A row that showed a spike goods shows the price and the stock line again when it shows a plain goods. */
    @Test
    public void ownRowAfterSpikeShowsPriceAndStock() {
        // The spike goods is added before the home opens so that its first list load includes it.
        addSpikeGoods();
        GoodsManagerActivity a = openFromGrid();
        tap(a.findViewById(R.id.rb_owner));
        await(() -> find(page(a), "农夫山泉 550ml") != null);
        filter(a, 0, "方便食品*");
        await(() -> find(page(a), "秒杀方便面") != null && find(page(a), "农夫山泉 550ml") == null);
        // Switching back to 饮料 rebinds rows that may have shown the spike goods; the checks below
        // need price and stock visible again.
        filter(a, 0, "饮料*");
        View row = item(await(page(a), "农夫山泉 550ml"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.price).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_stock_volume).getVisibility());
    }

    /** The same on the recommended tab: an own goods row after a spike goods shows its stock line again. */
    @Test
    public void recommendRowAfterSpikeShowsStock() {
        addSpikeGoods();
        GoodsManagerActivity a = openFromGrid();
        await(() -> find(page(a), "农夫山泉 550ml") != null);
        filter(a, 0, "方便食品*");
        await(() -> find(page(a), "秒杀方便面") != null && find(page(a), "农夫山泉 550ml") == null);
        filter(a, 0, "饮料*");
        assertEquals(View.VISIBLE, item(await(page(a), "农夫山泉 550ml")).findViewById(R.id.layout_stock_volume).getVisibility());
    }

    /** A recommended own goods on sale in 方便食品, sold at a spike price. */
    static void addSpikeGoods() {
        // The copy is made with deepCopy so g101 stays unchanged; the copy becomes g105 in tag 102
        // with spike flag 1 and a spike price.
        JsonObject spike = goods("g101").deepCopy();
        spike.addProperty("goodsId", "g105");
        spike.addProperty("goodsName", "秒杀方便面");
        spike.addProperty("tagId", "102");
        spike.addProperty("isSpike", "1");
        spike.addProperty("spikePrice", "1.50");
        StubServer.state().getAsJsonObject("goodsManager").getAsJsonArray("goods").add(spike);
    }
}
