/*
 * Declares one no-argument callback and extends no interface, so implementers need not be an
 * MvpView.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

/**
 * 说明: 商品推荐完成后，刷新商品状态，提示是否售罄
 */

public interface ISellOutGoodsEventBusView{
    void sellOutGoodsRecommend();
}
