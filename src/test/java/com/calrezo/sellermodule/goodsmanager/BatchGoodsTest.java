package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.BatchGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.GoodsManagerActivity2;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.BatchOwnShopGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class BatchGoodsTest extends GoodsTestBase {

    @Test
    public void batchDeleteAsksFirst() {
        BatchOwnShopGoodsActivity a = openBatch("批量删除");

        View name = await(a, "农夫山泉 550ml");
        assertFalse(a.findViewById(R.id.batch_goods).isEnabled()); // nothing chosen: the button takes no tap
        tap(item(name).findViewById(R.id.layout_item));
        tap(a.findViewById(R.id.batch_goods));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(dialog, "删除后将不能恢复,是否确认删除?");
        assertEquals("1", str(goods("g101"), "status"));
        tap(find(dialog, "确认删除"));
        await(() -> "3".equals(str(goods("g101"), "status")));
        await(() -> find(a.getWindow().getDecorView(), "农夫山泉 550ml") == null);
    }

    /** The batch 分类 drawer opens each time with its first tag ticked, not the tag ticked before a 取消. */
    @Test
    public void batchClassifyDrawerStartsAtFirstTag() {
        BatchOwnShopGoodsActivity a = openBatch("批量分类");
        tap(item(await(a, "农夫山泉 550ml")).findViewById(R.id.layout_item));
        View drawer = a.findViewById(R.id.classify_drawer_layout);
        tap(a.findViewById(R.id.batch_goods));
        slideIn(drawer);
        View list = a.findViewById(R.id.classify_list);
        tap(item(await(list, "方便食品")));
        tap(a.findViewById(R.id.cancel));
        slide(drawer, false);
        tap(a.findViewById(R.id.batch_goods));
        slideIn(drawer);
        assertFalse(item(find(list, "方便食品")).findViewById(R.id.check).isSelected());
        assertTrue(item(find(list, "未分类")).findViewById(R.id.check).isSelected());
        tap(a.findViewById(R.id.ok));
        await(() -> "100".equals(str(goods("g101"), "tagId")));
    }

    /** The v2 shared goods batch list: a goods chosen before a pull to refresh leaves no mark on the rows that move up. */
    @Test
    public void starLeagueBatchRefreshLeavesNoStaleMark() {
        refreshLeavesNoStaleMark(R.id.star_league_goods, "s201", "金龙鱼 调和油 5L");
    }

    /** The same for the v2 own goods batch list. */
    @Test
    public void ownBatchRefreshLeavesNoStaleMark() {
        refreshLeavesNoStaleMark(R.id.own_goods, "g101", "农夫山泉 550ml");
    }

    /** The same for the v2 recommended goods batch list. */
    @Test
    public void recommendBatchRefreshLeavesNoStaleMark() {
        refreshLeavesNoStaleMark(R.id.recommend_goods, "g101", "农夫山泉 550ml");
    }

    /** Opens the batch 下架 list of a v2 tab, chooses goods id (a copy of it follows it), deletes it at the stand-in and pulls the list down. */
    private static void refreshLeavesNoStaleMark(int tab, String id, String name) {
        JsonObject copy = goods(id).deepCopy();
        copy.addProperty("goodsId", id + "c");
        copy.addProperty("productId", id + "c");
        copy.addProperty("goodsName", name + " 副本");
        StubServer.state().getAsJsonObject("goodsManager").getAsJsonArray("goods").add(copy);
        GoodsManagerActivity2 home = GoodsManager2Test.open(GoodsManagerActivity2.class);
        tap(home.findViewById(tab));
        await(home, name);
        tap(home.findViewById(R.id.batch_goods));
        await(() -> home.findViewById(R.id.batch_off_shelves) != null);
        tap(home.findViewById(R.id.batch_off_shelves));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BatchGoodsActivity a = next(BatchGoodsActivity.class);
        tap(item(await(a, name)));
        goods(id).addProperty("status", "3"); // deleted meanwhile elsewhere
        ((RefreshRecyclerView) a.findViewById(R.id.batch_goods_refresh_layout)).beginRefresh(true); // pulled down
        await(() -> find(a.getWindow().getDecorView(), name) == null);
        ViewGroup list = (ViewGroup) item(await(a, name + " 副本")).getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView mark = list.getChildAt(i).findViewById(R.id.op);
            assertTrue(mark == null || shadowOf(mark.getDrawable()).getCreatedFromResId() != R.drawable.common_icon_choice_s);
        }
    }

    /** The own goods tab's 批量操作 menu entry opened from the goods management tile. */
    static BatchOwnShopGoodsActivity openBatch(String entry) {
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        tap(home.findViewById(R.id.rb_owner));
        await(() -> find(GoodsManagerTest.page(home), "农夫山泉 550ml") != null);
        tap(home.findViewById(R.id.tv_batch_opt));
        tap(await(home, entry));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(BatchOwnShopGoodsActivity.class);
    }
}
