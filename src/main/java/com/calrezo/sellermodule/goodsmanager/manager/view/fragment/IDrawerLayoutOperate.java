/*
 * Declares the operations a goods list uses to drive a classification drawer: opening it for one
 * goods item, closing it, confirming, supplying the tag adapter, and listenerOperate.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.fragment;

import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.manager.view.adapter.GoodsTagListAdapter;

public interface IDrawerLayoutOperate {

    /**
     * 关闭抽屉
     */
    void closeDrawerLayout();

    /**
     * 打开抽屉
     */
    void openDrawerLayout(GoodsViewModel viewModel);

    /**
     * 点击了确认按钮
     */
    void performOkClick();

    /**
     * 设置Tag分类适配器
     */
    void setClassifyAdapter(GoodsTagListAdapter adapter);

    void listenerOperate();
}
