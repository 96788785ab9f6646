/*
 * Declares what a recommended-goods screen must handle: stopping its refresh layout, a goods list
 * callback, switching between list and blank views, a progress bar and a toast.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

import java.util.List;

/**
 * 说明: 全部推荐View
 */

public interface IAllRecommendView extends MvpView{
    void stopRefreshLayout();
    void callBack(List<GoodsViewModel> goodsViewModelList);

    void visibilityRecyclerView();

    void visibilityBlank();
    void showProgressBar();

    void showToast();
}
