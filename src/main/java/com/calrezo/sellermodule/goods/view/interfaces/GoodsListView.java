/*
 * View contract for paged goods lists: StockGoodsListPresenter calls replaceData for page one,
 * appendData for later pages, showEmptyView for an empty first page and the item methods for
 * single-item events.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;

import java.util.List;

public interface GoodsListView extends MvpView {
    void getFirstPageGoodsList();

    /**
     * Returns a boolean, in the same way as the presenter's next-page method.
     */
    boolean getNextPageGoodsList();

    void onRefreshComplete();

    void deleteGoodsItem(GoodsViewModel goodsViewModel);

    void addGoodsItem(GoodsViewModel goodsViewModel);

    void replaceData(List<GoodsViewModel> dataList);

    void appendData(List<GoodsViewModel> dataList);

    void showEmptyView();

    void removeEmptyView();

    void onRefreshGoodsList(OnRefreshGoodsListEntity onRefreshGoodsListEntity);

}
