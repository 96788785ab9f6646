package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.BatchOwnShopGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
