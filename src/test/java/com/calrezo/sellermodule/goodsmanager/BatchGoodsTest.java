package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        tap(home.findViewById(R.id.rb_owner));
        await(() -> find(GoodsManagerTest.page(home), "农夫山泉 550ml") != null);
        tap(home.findViewById(R.id.tv_batch_opt));
        tap(await(home, "批量删除"));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BatchOwnShopGoodsActivity a = next(BatchOwnShopGoodsActivity.class);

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
}
