/*
 * Plain callback interface, not an MvpView, with a single sold-out goods recommendation method.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

public interface ISellOutGoodsEventBusView {

    void sellOutGoodsRecommend();
}
