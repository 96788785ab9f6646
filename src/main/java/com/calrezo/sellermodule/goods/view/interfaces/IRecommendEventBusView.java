/*
 * Loading view that can show an empty recommendation-settings state from an OnSaleGoodsEntity
 * event and start automatic recommendation setting.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

import com.calrezo.sellermodule.common.view.interfaces.LoadingView;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntity;

public interface IRecommendEventBusView extends LoadingView {
    void showSettingRecommendEmptyView(OnSaleGoodsEntity event);
    void automaticSettingRecommend();
}
