/*
 * Declares one callback that receives an OnSaleGoodsRefreshGoodsListEntity; like
 * ISellOutGoodsEventBusView, it extends no MvpView interface.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsRefreshGoodsListEntity;

public interface OnSaleGoodsRefreshGoodsListView {
    void onRefreshGoodsList(OnSaleGoodsRefreshGoodsListEntity goodsRefreshListEntity);
}
