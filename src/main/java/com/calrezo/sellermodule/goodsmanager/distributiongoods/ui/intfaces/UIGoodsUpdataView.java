/*
 * View contract on top of the common seller view for the goods update screen. It lets the caller
 * show loaded goods detail, refresh the views from a model, show an empty state or close the
 * activity.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.intfaces;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DisGoodsDetailEntity;

public interface UIGoodsUpdataView extends ISellerCommonView {
    void finishActivity();

    void showGoods(DisGoodsDetailEntity disGoods);

    void updateViewByModel(DisGoodsDetailEntity disGoodsDetailEntity);

    void showNoData();
}
