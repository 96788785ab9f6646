/*
 * Loads goods-list pages with ishot 2 and shows them in the view. Requests go out through the base
 * class; replies come back on the EventBus as PriceGoodsEntity or PriceGoodsEntityError. onEvent
 * turns each entity into a view model, then replaces or appends the view's data by page number and
 * shows the cart count. onCreate registers on the bus and creates the goods model; onDetachView
 * unregisters.
 */
package com.calrezo.cloudshopmodule.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.cloudshopmodule.goods.model.GoodsModel;
import com.calrezo.cloudshopmodule.goods.model.entity.GoodsEntity;
import com.calrezo.cloudshopmodule.goods.model.entity.PriceGoodsEntity;
import com.calrezo.cloudshopmodule.goods.model.entity.PriceGoodsEntityError;
import com.calrezo.cloudshopmodule.goods.model.viewmodel.GoodsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PriceGoodsListPresenter extends BaseGoodsListPresenter {
    public void getFirstPageGoodsList() {
        super.getFirstPageGoodsList(2);
    }

    public boolean getNextPageGoodsList() {
        return super.getNextPageGoodsList(2);
    }

    public void onRefreshComplete() {
        getView().onRefreshComplete();
    }

    @Subscribe
    public void onEvent(PriceGoodsEntity event) {
        onRefreshComplete();
        // Cleared before the null check, so any reply ends the pending next-page state.
        nextPageLoading = false;
        if (event == null) {
            return;
        }
        List<GoodsViewModel> list = new ArrayList<>();
        List<GoodsEntity> dataList = event.getGoodsList();
        // A null goods list still reaches the view as an empty list, clearing it on page 1; null
        // entries are skipped.
        if (dataList != null) {
            for (GoodsEntity entity : dataList) {
                if (entity == null) {
                    continue;
                }
                GoodsViewModel viewModel = new GoodsViewModel();
                viewModel.setStoreId(entity.getStoreId());
                viewModel.setGoodsId(entity.getGoodsId());
                viewModel.setGoodsImage(entity.getGoodsImage());
                viewModel.setGoodsName(entity.getGoodsName());
                viewModel.setStoreName(entity.getStoreName());
                viewModel.setGoodsPrice(entity.getGoodsPrice());
                viewModel.setGoodSaleNum(entity.getGoodSaleNum());
                viewModel.setGoodsAmount(entity.getGoodsAmount());
                viewModel.setGoodsActivityDesc(entity.getGoodsActivityDesc());
                list.add(viewModel);
            }
        }
        // Only "0" keeps paging open; "1", null or anything else marks this page as the last, so
        // getNextPageGoodsList stops asking.
        pageModel.setLastPage(!"0".equals(event.getIsLast()));
        // Page 1 replaces what the view shows, so a refresh drops older pages; later pages go on
        // the end.
        if (pageModel.getPageNum() == 1) {
            getView().replaceData(list);
        } else {
            getView().appendData(list);
        }
        getView().updateShoppingCartNum(event.getCartGoodsNum());
    }

    @Subscribe
    public void onEvent(PriceGoodsEntityError error) {
        // Errors end the refresh and step back a pending next page, so it is asked for again.
        onRefreshComplete();
        if (nextPageLoading) {
            nextPageLoading = false;
            // For example, a failed request for page 3 sets the page back to 2, so the next call
            // asks for page 3 again.
            pageModel.setPageNum(pageModel.getPageNum() - 1);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The model is only created here, so list requests made before onCreate have no model to
        // go to.
        goodsModel = new GoodsModel();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }
}
