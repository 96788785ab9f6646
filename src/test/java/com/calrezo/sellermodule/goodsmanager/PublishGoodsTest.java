package com.calrezo.sellermodule.goodsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import android.widget.EditText;

import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.manager.view.activity.GoodsManagerActivity;
import com.calrezo.sellermodule.goodsmanager.publish.presenter.PublishGoodsSuccessPresenter;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.PublishGoodsSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PublishGoodsTest extends GoodsTestBase {

    static void save(EditPublishGoodsActivity a, int field, String text, String toast) {
        ((EditText) a.findViewById(field)).setText(text);
        a.findViewById(R.id.btn_save).performClick();
        if (toast != null) {
            awaitToast(toast);
            ShadowToast.reset();
        }
    }

    @Test
    public void editFromListChecksFieldsThenSubmits() {
        GoodsManagerActivity home = GoodsManagerTest.openFromGrid();
        home.findViewById(R.id.rb_owner).performClick();
        GoodsManagerTest.menu(home, "农夫山泉 550ml", "编辑");
        EditPublishGoodsActivity a = next(EditPublishGoodsActivity.class);
        await(() -> "农夫山泉 550ml".equals(((EditText) a.findViewById(R.id.et_self_goods_name)).getText().toString()));

        ((EditText) a.findViewById(R.id.et_price)).setText("");
        ((EditText) a.findViewById(R.id.et_inventory)).setText("");
        save(a, R.id.et_self_goods_name, "", "请输入产品标题");
        save(a, R.id.et_self_goods_name, "农夫山泉 1L", "请输入产品价格");
        save(a, R.id.et_price, "3.", "请输入产品库存");
        save(a, R.id.et_inventory, "99", null);
        await(() -> "农夫山泉 1L".equals(str(goods("g101"), "goodsName")));
        assertEquals("99", str(goods("g101"), "goodsInventory"));
        assertEquals("3.00", str(goods("g101"), "goodsPrice"));

        awaitToast("商品保存成功");
        assertTrue(a.isFinishing());
    }

    /** The success page a new goods item leads to (EditPublishGoodsPresenter, from 0): back to management. */
    @Test
    public void successPageBackToManagement() {
        Bundle b = new Bundle();
        b.putString(PublishGoodsSuccessPresenter.GOODS_ID, "g101");
        GoodsDetailTest.jump(PublishGoodsSuccessActivity.class.getName(), b);
        PublishGoodsSuccessActivity done = next(PublishGoodsSuccessActivity.class);
        done.findViewById(R.id.tv_back_goods_manager).performClick();
        await(next(GoodsManagerActivity.class), "农夫山泉 550ml");
    }
}
