/*
 * Callback interface, not an MvpView, that receives an OnSaleGoodsRefreshGoodsListEntity to
 * refresh a goods list.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsRefreshGoodsListEntity;

public interface OnSaleGoodsRefreshGoodsListView {

    void onRefreshGoodsList(OnSaleGoodsRefreshGoodsListEntity onSaleGoodsRefreshGoodsListEntity);
}
