/*
 * Drives a paged goods list backed by HistoricalGoodsModel. It sends list queries to the model,
 * which answers with EventBus events; the handlers turn each GoodsEntity into a GoodsViewModel and
 * push the result to the view. Requests and replies share pageModel and nextPageLoading from the
 * base presenter. A first-page call resets paging, and a next-page call advances the page number
 * and raises nextPageLoading. The reply handler lowers that flag and records whether the last page
 * was reached. Events arrive only while the presenter is registered: it registers in onCreate,
 * again in onResume if needed, and stops in onDetachView.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.HistoricalGoodsModel;
import com.calrezo.sellermodule.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.HistoricalGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goods.model.entity.StockGoodsEntityError;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.HistoricalGoodsViewModel;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoricalGoodsListPresenter extends BaseGoodsListPresenter {



    /**
     * 根据店铺商品分类查询商品列表，分页第一页
     *
     *
     */
    public void getFirstPageGoodsListOfStarLeague(int goodsState, String goodSaleType, String goodsCateId) {
        // Restarting at page 1 and clearing the last-page counters makes the reply handler replace
        // the list instead of appending to it.
        pageModel.setPageNum(1);
        // Cleared so that a failure event for this request does not step the page number back
        // below 1.
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((HistoricalGoodsModel) goodsModel).getGooodsListOfStarLeague(goodsState, goodSaleType, goodsCateId, pageModel);
    }

    /**
     * 查询商品列表，分页加载
     *
     *
     */
    public boolean getNextPageGoodsListOfStarLeague(int goodsState, String goodSaleType, String goodsCateId) {
        // The last-page flag is set by the reply handler from isLast. While it holds, no request
        // is sent, and true tells the caller the list is already complete.
        boolean isLastpage = pageModel.isLastPage();
        if (!isLastpage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            // Marks the pending request as a next page so a failure event can undo the increment.
            // For example, a failed page 3 sets pageNum back to 2, and the following call asks for
            // 3 again.
            nextPageLoading = true;
            ((HistoricalGoodsModel) goodsModel).getGooodsListOfStarLeague(goodsState, goodSaleType, goodsCateId, pageModel);
        }
        return isLastpage;
    }

    /**
     * 不分页加载星联盟商品分类列表
     */
    public void getGooodsListOfStarLeague(int goodstate, String goodSaleType, String goodsCateId) {
        ((HistoricalGoodsModel) goodsModel).getGooodsListOfStarLeague(goodstate, goodSaleType, goodsCateId, pageModel);
    }

    /**
     * 商品上下架
     */
    public void shelvesGoods(GoodsViewModel goodsViewModel) {
        operateGoods2(goodsViewModel, BaseGoodsModel.SHELVES);
    }

    public void onRefreshComplete() {
        getView().onRefreshComplete();
    }

    @Subscribe
    public void onEvent(HistoricalGoodsViewModel historicalGoodsViewModel) {
        // The event's type picks the action: 0 removes the item from the view and any other value
        // adds it. Events without a view model are dropped.
        if (null != historicalGoodsViewModel) {
            GoodsViewModel goodsViewModel = historicalGoodsViewModel.getGoodsViewModel();
            if (null != goodsViewModel) {
                if (historicalGoodsViewModel.getType() == 0) {
                    getView().deleteGoodsItem(goodsViewModel);
                } else {
                    getView().addGoodsItem(goodsViewModel);
                }
            }
        }
    }


    @Subscribe
    public void onEvent(HistoricalGoodsEntity goodsEntity) {
        // The refresh indicator is stopped and the page flag cleared before the null check, so
        // even a null reply ends the loading state.
        onRefreshComplete();
        nextPageLoading = false;
        if (null != goodsEntity) {
            List<GoodsEntity> list_old = goodsEntity.getGoodsList();
            List<GoodsViewModel> list_new = new ArrayList();
            // A null list and null entries are skipped, so list_new may be empty but is never
            // null.
            if (null != list_old) {
                for (GoodsEntity entity : list_old) {
                    if (null != entity) {
                        GoodsViewModel goodsViewModel = new GoodsViewModel();
                        //设置模型数据
                        goodsViewModel.setShopId(entity.getShopId());
                        goodsViewModel.setProductId(entity.getProductId());
                        goodsViewModel.setGoodsId(entity.getGoodsId());
                        goodsViewModel.setLogoUrl(entity.getLogoUrl());
                        goodsViewModel.setUrl(entity.getUrl());
                        goodsViewModel.setName(entity.getName());
                        goodsViewModel.setGoodsName(entity.getGoodsName());
                        goodsViewModel.setDrawPrice(entity.getDrawPrice());
                        goodsViewModel.setGoodsPrice(entity.getGoodsPrice());
                        goodsViewModel.setSellPrice(entity.getSellPrice());
                        goodsViewModel.setPrice(entity.getPrice());
                        goodsViewModel.setGoodsSaleNum(entity.getGoodsSaleNum());
                        goodsViewModel.setGoodsInventory(entity.getGoodsInventory());
                        goodsViewModel.setIsSpec(entity.getIsSpec());
                        goodsViewModel.setStatus(entity.getStatus());
                        goodsViewModel.setIncreasePrice(entity.getIncreasePrice());
                        goodsViewModel.setIsPriceIncrease(entity.getIsPriceIncrease());
                        goodsViewModel.setStorePrice(entity.getStorePrice());

                        list_new.add(goodsViewModel);
                    }
                }
            }
            getView().removeEmptyView();
            // Any isLast other than "0" marks the last page, which stops
            // getNextPageGoodsListOfStarLeague from requesting more.
            pageModel.setLastPage(!goodsEntity.getIsLast().equals("0"));

            // Page 1 replaces the whole list, or shows the empty view when nothing came back.
            // Later pages are appended, even when empty.
            if (pageModel.getPageNum() == 1) {//第一页
                if (list_new.isEmpty()) {
                    getView().showEmptyView();
                } else {
                    ((GoodsListView) getView()).replaceData(list_new);
                }
            } else {//分页
                ((GoodsListView) getView()).appendData(list_new);
            }
        }
    }

    @Subscribe
    public void onEvent(OnRefreshGoodsListEntity onRefreshGoodsListEntity) {
        getView().onRefreshGoodsList(onRefreshGoodsListEntity);
    }


    @Subscribe
    public void onEvent(StockGoodsEntityError stockGoodsEntityError) {
        // Only the refresh indicator is stopped here; the page number and nextPageLoading are left
        // unchanged.
        onRefreshComplete();
    }

    /**
     * HistoricalGoodsModel posts this when its request fails. A pending next page is stepped
     * back, so the failed page is requested again.
     */
    @Subscribe
    public void onEvent(OnSaleGoodsEntityError onSaleGoodsEntityError) {
        if (nextPageLoading) {
            nextPageLoading = false;
            pageModel.setPageNum(pageModel.getPageNum() - 1);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because EventBus throws when an already registered subscriber registers again,
        // and onCreate registers it first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the model's reply and error events reach the onEvent handlers.
        EventBus.getDefault().register(this);
        goodsModel = new HistoricalGoodsModel();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Stops event delivery once the view is detached.
        EventBus.getDefault().unregister(this);
    }
}
