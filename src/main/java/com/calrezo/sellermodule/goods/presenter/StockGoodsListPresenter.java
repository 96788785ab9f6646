/*
 * Presenter for the stock goods list that fixes the goods type to BaseGoodsModel.STOCK for the
 * base class's paging and goods operations, then receives every result as an EventBus event
 * instead of a callback. onCreate registers with EventBus and installs StockGoodsModel, onResume
 * registers again if needed, and onDetachView unregisters. A StockGoodsEntity event is turned into
 * view models and either replaces or extends the list, depending on the page number. A
 * StockGoodsEntityError event undoes a pending next-page step. The nextPageLoading and pageModel
 * state is inherited from BaseGoodsListPresenter and is shared by the request and event paths.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.StockGoodsModel;
import com.calrezo.sellermodule.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.StockGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.StockGoodsEntityError;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.StockGoodsViewModel;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockGoodsListPresenter extends BaseGoodsListPresenter {
    public void getFirstPageGoodsList(String tagId,
                                      String keyWord) {
        super.getFirstPageGoodsList(BaseGoodsModel.STOCK, tagId, keyWord);
    }

    public boolean getNextPageGoodsList(String tagId,
                                        String keyWord) {
        // Passes on the base class's boolean result unchanged.
        return super.getNextPageGoodsList(BaseGoodsModel.STOCK, tagId, keyWord);
    }

    public void shelvesGoods(GoodsViewModel goodsViewModel){
        // Runs the base goods operation with the SHELVES type for the given item.
        operateGoods(goodsViewModel, BaseGoodsModel.SHELVES);
    }

    /**
     * Also called at the start of each list result and error event, so the refresh indicator stops
     * in both cases.
     */
    public void onRefreshComplete() {
        getView().onRefreshComplete();
    }


    @Subscribe
    public void onEvent(StockGoodsViewModel stockGoodsViewModel) {
        if (stockGoodsViewModel == null) {
            return;
        }

        GoodsViewModel goodsViewModel = stockGoodsViewModel.getGoodsViewModel();

        if (goodsViewModel == null) {
            return;
        }

        // A type of 0 removes the item; every other value, such as 1, adds it.
        if (stockGoodsViewModel.getType() == 0) {
            //删除商品
            getView().deleteGoodsItem(goodsViewModel);
        } else {
            //新增商品
            getView().addGoodsItem(goodsViewModel);
        }
    }

    /**
     * 订阅StockGoodsEntity并处理
     */
    @Subscribe
    public void onEvent(StockGoodsEntity stockGoodsEntity) {
        // These two steps run before the null check, so even an empty event resets the refresh
        // indicator and the loading flag.
        onRefreshComplete();
        nextPageLoading = false;
        if (stockGoodsEntity == null) {
            return;
        }
        // A null list gives an empty dataList, and null entries are skipped, so dataList can be
        // shorter than the server list.
        List<GoodsViewModel> dataList = new ArrayList<>();
        List<GoodsEntity> list = stockGoodsEntity.getList();
        if (list != null) {
            for (GoodsEntity entity : list) {
                if (entity != null) {
                    GoodsViewModel viewModel = new GoodsViewModel();
                    viewModel.setShopId(entity.getShopId());
                    viewModel.setGoodsId(entity.getGoodsId());
                    viewModel.setLogoUrl(entity.getLogoUrl());
                    viewModel.setGoodsName(entity.getGoodsName());
                    viewModel.setGoodsPrice(entity.getGoodsPrice());
                    viewModel.setGoodsSaleNum(entity.getGoodsSaleNum());
                    viewModel.setGoodsInventory(entity.getGoodsInventory());
                    viewModel.setIsSpec(entity.getIsSpec());
                    viewModel.setStatus(entity.getStatus());
                    dataList.add(viewModel);
                }
            }
        }
        // The empty view is cleared first; it is shown again below only for an empty first page.
        getView().removeEmptyView();
        // Only an isLast value of "0" means more pages follow; "1" or any other string marks this
        // page as the last one.
        pageModel.setLastPage(!stockGoodsEntity.getIsLast().equals("0"));
        // Page 1 replaces the whole list, or shows the empty view when nothing came back; later
        // pages are appended, even when empty.
        if (pageModel.getPageNum() == 1) {
            if (dataList.isEmpty()) {
                getView().showEmptyView();
            } else {
                ((GoodsListView) getView()).replaceData(dataList);
            }
        } else {
            ((GoodsListView) getView()).appendData(dataList);
        }
    }

    @Subscribe
    public void onEvent(OnRefreshGoodsListEntity onRefreshGoodsListEntity) {
        // Passes the event to the view unchanged.
        getView().onRefreshGoodsList(onRefreshGoodsListEntity);
    }

    /**
     * 订阅StockGoodsEntityError并处理
     */
    @Subscribe
    public void onEvent(StockGoodsEntityError stockGoodsEntityError) {
        // An error stops the refresh indicator and steps back a pending next page. The current
        // list stays as it is.
        onRefreshComplete();
        if (nextPageLoading) {
            nextPageLoading = false;
            // For example, a failed request for page 3 sets pageNum back to 2, so the next attempt
            // asks for page 3 again.
            pageModel.setPageNum(pageModel.getPageNum() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isRegistered check keeps EventBus from rejecting a second registration, since
        // onCreate has already registered once.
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
        // goodsModel is set here, so the inherited paging and operation calls need onCreate to
        // have run first.
        EventBus.getDefault().register(this);
        goodsModel = new StockGoodsModel();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Unregisters on detach so events no longer reach this presenter or its released view.
        EventBus.getDefault().unregister(this);
    }
}
