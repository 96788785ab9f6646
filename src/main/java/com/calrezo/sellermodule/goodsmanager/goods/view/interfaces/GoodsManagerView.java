/*
 * Adds to the classification view a filter callback taking one chosen GoodsClassifyViewModel and a
 * StoreInfo setter.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

import com.calrezo.commonframework.common.base.store.StoreInfo;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;

/**
 * 说明: 我的商品
 */

public interface GoodsManagerView extends GoodsClassifyManagerView{
    public void onFilterClassify(GoodsClassifyViewModel viewModel);

    void setStoreInfo(StoreInfo info);
}
