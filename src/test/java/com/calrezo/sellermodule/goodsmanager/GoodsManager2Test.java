package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.BatchGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsClassifyManagerActivity;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.SearchGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.SearchGoodsResultActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The v2 screens, opened by class name through the router (as a page handler or a server tile would). */
public class GoodsManager2Test extends GoodsTestBase {

    static <T extends Activity> T open(Class<T> screen) {
        JumpUtil.jump(Robolectric.buildActivity(Activity.class).setup().get(), screen.getName(), new Bundle());
        return next(screen);
    }

    /** The shared (star league) list shows the stand-in's shared goods, each row's price block placed as the adapter sets it. */
    @Test
    public void starLeagueListShowsGoods() {
        GoodsManagerActivity2 home = open(GoodsManagerActivity2.class);
        tap(home.findViewById(R.id.star_league_goods));
        await(home, "金龙鱼 调和油 5L");
    }

    /** The tabs carry their words; the own goods list shows the stand-in's goods and a row's menu takes one off sale. */
    @Test
    public void ownListRowMenuUnshelves() {
        GoodsManagerActivity2 home = open(GoodsManagerActivity2.class);
        await(home, "推荐商品");
        await(home, "星联商品");
        tap(await(home, "自营商品"));
        await(() -> { // a list answer arriving late rebinds the rows and folds an opened menu: open it and tap 下架 again
            View name = find(home.getWindow().getDecorView(), "农夫山泉 550ml");
            if (name != null && !"2".equals(str(goods("g101"), "status"))) {
                View off = find(item(name), "下架");
                tap(off == null ? item(name).findViewById(R.id.more) : (View) off.getParent());
            }
            return "2".equals(str(goods("g101"), "status"));
        });
    }

    /** With the whole recommended list paged in, cancelling a goods' recommendation reloads the list from its first page. */
    @Test
    public void recommendListReloadsFromFirstPage() {
        com.google.gson.JsonArray all = StubServer.state().getAsJsonObject("goodsManager").getAsJsonArray("goods");
        for (int k = 10; k < 34; k++) { // 24 more recommended goods: the list has a second page
            com.google.gson.JsonObject g = goods("g101").deepCopy();
            g.addProperty("goodsId", "g9" + k);
            g.addProperty("goodsName", "推荐样品" + k);
            all.add(g);
        }
        JumpUtil.jump(Robolectric.buildActivity(Activity.class).setup().get(), GoodsManagerActivity2.class.getName(), new Bundle());
        org.robolectric.android.controller.ActivityController<GoodsManagerActivity2> c = Robolectric.buildActivity(
                GoodsManagerActivity2.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        try {
            recommendListReloadsFromFirstPage(c.get());
        } finally {
            c.pause().stop().destroy(); // its lists leave the event bus before the next case
        }
    }

    private static void recommendListReloadsFromFirstPage(GoodsManagerActivity2 home) {
        tap(home.findViewById(R.id.layout_sale)); // 状态
        tap(await(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "全部状态"));
        await(home, "农夫山泉 550ml");
        android.support.v7.widget.RecyclerView list = ((com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView)
                home.findViewById(R.id.rl_recycleview)).getContentView();
        await(() -> {
            list.scrollBy(0, 2000); // to the end: the next page loads
            return find(list, "推荐样品33") != null;
        });
        list.scrollToPosition(0);
        tap(item(await(list, "农夫山泉 550ml")).findViewById(R.id.recommend));
        await(() -> "0".equals(str(goods("g101"), "recommend")));
        await(() -> find(list, "农夫山泉 550ml") == null);
        assertEquals(20, list.getAdapter().getItemCount()); // the first page again, not the second one added on
    }

    @Test
    public void classifyManagerAddsTag() {
        GoodsManagerActivity2 home = open(GoodsManagerActivity2.class);
        tap(home.findViewById(R.id.classify_management));
        GoodsClassifyManagerActivity a = next(GoodsClassifyManagerActivity.class);
        await(a, "饮料 (*");
        tap(a.findViewById(R.id.new_classify));
        await(() -> a.findViewById(R.id.tv_ok) != null);
        tap(a.findViewById(R.id.tv_ok));
        awaitToast("请输入分类名称");
        ((EditText) a.findViewById(R.id.et_add_classify)).setText("零食");
        tap(a.findViewById(R.id.tv_ok));
        await(a, "零食 (*");
        assertTrue(StubServer.state().toString().contains("\"tagName\":\"零食\""));
    }

    @Test
    public void batchOffShelvesOwnGoods() {
        GoodsManagerActivity2 home = open(GoodsManagerActivity2.class);
        tap(home.findViewById(R.id.own_goods));
        await(home, "农夫山泉 550ml");
        tap(home.findViewById(R.id.batch_goods));
        await(() -> home.findViewById(R.id.batch_off_shelves) != null);
        tap(home.findViewById(R.id.batch_off_shelves));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BatchGoodsActivity a = next(BatchGoodsActivity.class);
        assertFalse(a.findViewById(R.id.batch_goods).isEnabled()); // nothing chosen: the button takes no tap
        tap(((View) await(a, "农夫山泉 550ml").getParent()));
        tap(a.findViewById(R.id.batch_goods));
        await(() -> "2".equals(str(goods("g101"), "status")));
    }

    @Test
    public void searchListsKeyword() {
        SearchGoodsActivity a = open(SearchGoodsActivity.class);
        EditText word = a.getCustomView().findViewById(R.id.et_search);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitToast("请输入商品名称");
        word.setText("可");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchGoodsResultActivity r = next(SearchGoodsResultActivity.class);
        await(r, "可口可乐 330ml");
    }

    /** The batch 分类 drawer of a long tag list: after the list scrolls, a tap on another tag leaves that tag the only one ticked. */
    @Test
    public void batchClassifyTicksOneTagAfterScroll() {
        JsonArray tags = StubServer.state().getAsJsonObject("goodsManager").getAsJsonArray("tags");
        for (int k = 10; k < 30; k++) { // more tags than the drawer shows at once
            JsonObject t = tags.get(1).getAsJsonObject().deepCopy();
            t.addProperty("tagId", "3" + k);
            t.addProperty("tagName", "标签" + k);
            t.addProperty("tagSort", String.valueOf(k));
            tags.add(t);
        }
        BatchGoodsActivity a = openBatch(R.id.batch_goods_classify);
        tap(((View) await(a, "农夫山泉 550ml").getParent()));
        tap(a.findViewById(R.id.batch_goods));
        slideIn(a.findViewById(R.id.classify_drawer_layout));
        ListView list = a.findViewById(R.id.classify_list);
        tap(item(await(list, "饮料")));
        list.scrollListBy(2000); // down to the end and back up: the rows take other views
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollListBy(-2000);
        tap(item(await(list, "方便食品")));
        assertFalse(item(find(list, "饮料")).findViewById(R.id.check).isSelected());
    }

    /** The tag tapped in the batch 分类 drawer is the one the chosen goods get. */
    @Test
    public void batchClassifyAppliesTappedTag() {
        BatchGoodsActivity a = openBatch(R.id.batch_goods_classify);
        tap(((View) await(a, "农夫山泉 550ml").getParent()));
        tap(a.findViewById(R.id.batch_goods));
        slideIn(a.findViewById(R.id.classify_drawer_layout));
        tap(item(await(a.findViewById(R.id.classify_list), "方便食品")));
        tap(a.findViewById(R.id.ok));
        await(() -> "102".equals(str(goods("g101"), "tagId")));
    }

    /** The own goods list's batch menu entry (its button id) opened from the v2 screen, once its tags have come. */
    static BatchGoodsActivity openBatch(int entry) {
        GoodsManagerActivity2 home = open(GoodsManagerActivity2.class);
        tap(home.findViewById(R.id.own_goods));
        await(home, "农夫山泉 550ml");
        tap(home.findViewById(R.id.batch_goods));
        await(() -> home.findViewById(entry) != null);
        tap(home.findViewById(entry));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BatchGoodsActivity a = next(BatchGoodsActivity.class);
        await(() -> ((ListView) a.findViewById(R.id.classify_list)).getCount() > 0); // the drawer's tags have come
        return a;
    }
}
