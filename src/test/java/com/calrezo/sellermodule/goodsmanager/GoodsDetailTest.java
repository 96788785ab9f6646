package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.DistributionGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoods;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.SelfGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GoodsDetailTest extends GoodsTestBase {

    static void jump(String cls, Bundle extras) {
        RootComponentJumping.INSTANCES.onJump(Robolectric.buildActivity(Activity.class).setup().get(),
                PageRouterRqBuilder.INSTANCE.getBuilder().alias(cls).paramBundle(extras).build());
    }

    static void tapItem(GoodsManagerActivity home, String name) {
        View[] v = new View[1];
        await(() -> (v[0] = find(GoodsManagerTest.page(home), name)) != null);
        tap(item(v[0]).findViewById(R.id.layout_item));
    }

    @Test
    public void ownDetailFromListUnshelves() {
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        tap(home.findViewById(R.id.rb_owner));
        tapItem(home, "农夫山泉 550ml");
        SelfGoodsActivity a = next(SelfGoodsActivity.class);
        await(a, "农夫山泉 550ml");
        assertTrue(a.findViewById(R.id.viewpagerRL).getHeight() > 0);
        assertTrue(find(a.getWindow().getDecorView(), "编辑").getWidth() > 0);
        assertTrue(find(a.getWindow().getDecorView(), "删除").getWidth() > 0);
        tap(await(a, "下架"));
        await(() -> "2".equals(str(goods("g101"), "status")));
    }

    @Test
    public void ownDetailWithoutPictureGoesToEdit() {
        Bundle b = new Bundle();
        b.putParcelable("goods", new SelfGoods("g104", "5001"));
        jump(SelfGoodsActivity.class.getName(), b);
        SelfGoodsActivity a = next(SelfGoodsActivity.class);
        await(a, "散装花生");
        tap(a.findViewById(R.id.shelves));
        awaitToast("请添加主图或其他商品信息");
        next(EditPublishGoodsActivity.class);
    }

    @Test
    public void sharedDetailFromListUnshelvesReshelvesAndBadExtras() {
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        tap(home.findViewById(R.id.rb_share_goods));
        tapItem(home, "金龙鱼 调和油 5L");
        DistributionGoodsActivity a = next(DistributionGoodsActivity.class);
        await(a, "金龙鱼 调和油 5L");
        for (String price : new String[]{"售价 ¥52.00", "佣金 ", "原价 ¥45.00", "已加价 ¥52.00"}) {
            await(a, price); // each price with its label
        }
        tap(await(a, "下架"));
        await(() -> "2".equals(str(goods("s201"), "status")));
        tap(await(a, "上架"));
        await(() -> "1".equals(str(goods("s201"), "status")));

        jump(DistributionGoodsActivity.class.getName(), new Bundle());
        DistributionGoodsActivity bad = next(DistributionGoodsActivity.class);
        awaitToast("传入的参数有误");
        assertTrue(bad.isFinishing());
    }
}
