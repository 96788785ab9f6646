/*
 * Screen contract a presenter drives for a goods update view: close the activity, fill the view
 * from a DisGoodsDetailEntity, toggle a progress bar, or show an empty state.
 */
package com.calrezo.sellermodule.distributiongoods.ui.intfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.distributiongoods.model.entity.DisGoodsDetailEntity;

public interface UIGoodsUpdataView extends MvpView {
    void finishActivity();
    void updateViewByModel(DisGoodsDetailEntity goodsUpdateModel);
    void showProgressBar(boolean b);
    void showGoods(DisGoodsDetailEntity disGoodsDetailEntity);
    void showNoData();
}
