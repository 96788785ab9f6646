/*
 * Opens own and shared goods detail screens and checks what they show and how 下架 and 上架 change the
 * goods' status in StubServer's state. A screen is reached either by tapping a row in the goods
 * home list or by routing a class name with extras. Other cases cover an own goods without a
 * picture, which is sent to the edit screen, a shared detail opened with no extras, which toasts
 * and finishes, and a Parcel round trip of the shared detail's model field.
 */
package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DisGoodsDetailEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.DistributionGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoods;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.SelfGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class GoodsDetailTest extends GoodsTestBase {

    /**
     * The target is routed by class-name alias, with the extras as its parameter bundle, from a
     * freshly set-up plain Activity; callers then pick up the started screen with next.
     */
    static void jump(String cls, Bundle extras) {
        RootComponentJumping.INSTANCES.onJump(Robolectric.buildActivity(Activity.class).setup().get(),
                PageRouterRqBuilder.INSTANCE.getBuilder().alias(cls).paramBundle(extras).build());
    }

    static void tapItem(GoodsManagerActivity home, String name) {
        View[] v = new View[1];
        // The name is looked for in the page of the tab shown; the one-element array carries the
        // match out of the lambda.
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
        // Sizes above zero prove that the picture pager and the edit and delete buttons are laid
        // out, not just present.
        assertTrue(a.findViewById(R.id.viewpagerRL).getHeight() > 0);
        assertTrue(find(a.getWindow().getDecorView(), "编辑").getWidth() > 0);
        assertTrue(find(a.getWindow().getDecorView(), "删除").getWidth() > 0);
        tap(await(a, "下架"));
        await(() -> "2".equals(str(goods("g101"), "status")));
    }

    @Test
    public void ownDetailWithoutPictureGoesToEdit() {
        Bundle b = new Bundle();
        // The SelfGoods passes goods id g104, whose detail shows 散装花生; the shelves tap below
        // expects the picture toast.
        b.putParcelable("goods", new SelfGoods("g104", "5001"));
        jump(SelfGoodsActivity.class.getName(), b);
        SelfGoodsActivity a = next(SelfGoodsActivity.class);
        await(a, "散装花生");
        // Shelving this goods does not change its status: it shows a toast and opens the edit
        // screen instead.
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
        // "佣金 " ends with a space so that only the label is matched, whatever amount follows.
        for (String price : new String[]{"售价 ¥52.00", "佣金 ", "原价 ¥45.00", "已加价 ¥52.00"}) {
            await(a, price); // each price with its label
        }
        tap(await(a, "下架"));
        await(() -> "2".equals(str(goods("s201"), "status")));
        tap(await(a, "上架"));
        await(() -> "1".equals(str(goods("s201"), "status")));

        // An empty Bundle carries no goods, so the screen shows a toast and finishes.
        jump(DistributionGoodsActivity.class.getName(), new Bundle());
        DistributionGoodsActivity bad = next(DistributionGoodsActivity.class);
        awaitToast("传入的参数有误");
        assertTrue(bad.isFinishing());
    }

    /** The shared goods' detail keeps its tag, supplier, stock and spec fields through a Parcel (intent or saved state). */
    @Test
    public void sharedDetailSurvivesParcel() {
        // A one-entry spec array is added before the screen loads, so the parcelled model has a
        // spec to carry.
        goods("s201").add("spec", JsonParser.parseString("[{\"model\":\"5L\",\"price\":\"52.00\"}]"));
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        tap(home.findViewById(R.id.rb_share_goods));
        tapItem(home, "金龙鱼 调和油 5L");
        DistributionGoodsActivity a = next(DistributionGoodsActivity.class);
        await(a, "金龙鱼 调和油 5L");
        Parcel p = Parcel.obtain();
        // The private "model" field is read by reflection and written with flags 0.
        p.writeParcelable(ReflectionHelpers.<DisGoodsDetailEntity>getField(a, "model"), 0);
        // The read must start from the beginning, so the position is rewound; otherwise it would
        // start after the written data.
        p.setDataPosition(0);
        DisGoodsDetailEntity copy = p.readParcelable(DisGoodsDetailEntity.class.getClassLoader());
        p.recycle();
        assertEquals("100", copy.getTagId());
        assertEquals("未分类", copy.getTagName());
        assertEquals("30", copy.getGoodsInventory());
        assertEquals("星联供应链", copy.getSupplierName());
        assertEquals("0", copy.getIsPriceIncrease());
        assertEquals("0", copy.getIsSpec());
        // The spec's model "5L" must come back as the first value of the first spec's properties.
        assertEquals("5L", copy.getSpecList().get(0).getPropValues().get(0).getVal());
    }
}
