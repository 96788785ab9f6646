/*
 * Declares the paging, list-data and single-item calls between a goods list screen and its
 * presenter, plus onRefreshGoodsList for status changes of the seller's own goods;
 * SearchGoodsResultListView extends it without adding members.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

import java.util.List;

/**
 * 我的商品、全部推荐、回收站相关操作
 */

public interface GoodsListView extends MvpView {
    void getFirstPageGoodsList();

    boolean getNextPageGoodsList();

    void showEmptyView();

    /**
     * replaceData takes the place of the current list, while appendData below adds to it.
     */
    void replaceData(List<GoodsViewModel> viewModelList);

    void appendData(List<GoodsViewModel> viewModelList);

    void deleteGoodsItem(GoodsViewModel viewModel);

    void onRefreshComplete();

    void removeEmptyView();

    void addGoodsItem(GoodsViewModel viewModel);

    /**
     * 处理自己的商品的上下架、推荐/取消推荐问题
     * @param onRefreshEntity
     */
    void onRefreshGoodsList(OnRefreshGoodsListEntity onRefreshEntity);
}
