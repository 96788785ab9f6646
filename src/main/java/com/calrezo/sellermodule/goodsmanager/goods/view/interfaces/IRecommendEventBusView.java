package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

import com.calrezo.sellermodule.common.view.interfaces.LoadingView;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntity;

/**
 * 说明: 推荐商品后
 */

public interface IRecommendEventBusView extends LoadingView{
    //自动设为推荐
    void automaticSettingRecommend();

    //查看设为推荐
    void showSettingRecommendEmptyView(OnSaleGoodsEntity onSaleGoodsEntity);
}
