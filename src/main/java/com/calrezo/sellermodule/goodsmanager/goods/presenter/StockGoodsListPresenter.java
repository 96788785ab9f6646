/*
 * Presents the in-stock goods list. Page loads go through the base presenter with the STOCK kind,
 * and replies come back on the default EventBus as a StockGoodsEntity that is mapped into view
 * models. The inherited pageModel decides whether a page replaces or extends the view's list, and
 * nextPageLoading lets a StockGoodsEntityError undo a page advance. StockGoodsViewModel events add
 * or remove single items, and onCreate sets goodsModel to a StockGoodsModel.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.sellermodule.goodsmanager.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.StockGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.StockGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.StockGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.StockGoodsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockGoodsListPresenter extends BaseGoodsListPresenter {

    public void getFirstPageGoodsList(String tagId,String keyWord,String order){
        super.getFirstPageGoodsList(BaseGoodsModel.STOCK, tagId,keyWord,order);
    }


    /**
     * Returns the base presenter's answer, which tells the caller whether the last page had
     * already been reached.
     */
    public boolean getNextPageGoodsList(String tagId,String keyWord,String order){
        return super.getNextPageGoodsList(BaseGoodsModel.STOCK, tagId,keyWord,order);
    }

    //上架商品
    public void shelvesGoods(GoodsViewModel goodsViewModel){
        operateGoods(goodsViewModel,1);
    }


    public void onRefreshComplete(){
        getView().onRefreshComplete();
    }


    //---------------------------------EventBusEntity-------------------------------------

    @Subscribe
    public void onEvent(StockGoodsViewModel viewModel) {
        if(viewModel != null){
            GoodsViewModel goodsViewModel = viewModel.getGoodsViewModel();
            if(goodsViewModel != null) {
                // Type 0 removes the item, and every other type value adds it.
                if(viewModel.getType() == 0) {
                    getView().deleteGoodsItem(goodsViewModel);
                }else{
                    getView().addGoodsItem(goodsViewModel);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(StockGoodsEntity entity) {
        onRefreshComplete();
        // Clearing the flag on success keeps a later error from stepping back the page that just
        // loaded.
        nextPageLoading = false;
        if(entity != null){
            List<GoodsViewModel> goodsList = new ArrayList<GoodsViewModel>();
            // Only getList is read here, with no fallback list. Null entries are skipped, and only
            // shop id, goods id, logo, name, price, sales count, inventory, spec flag and status
            // are copied.
            List<GoodsEntity> goodsEntityList = entity.getList();
            if(goodsEntityList != null){
                for(GoodsEntity goodsEntity : goodsEntityList){
                    if(goodsEntity != null) {
                        GoodsViewModel goodsViewModel = new GoodsViewModel();
                        goodsViewModel.setShopId(goodsEntity.getShopId());
                        goodsViewModel.setGoodsId(goodsEntity.getGoodsId());
                        goodsViewModel.setLogoUrl(goodsEntity.getLogoUrl());
                        goodsViewModel.setGoodsName(goodsEntity.getGoodsName());
                        goodsViewModel.setGoodsPrice(goodsEntity.getGoodsPrice());
                        goodsViewModel.setGoodsSaleNum(goodsEntity.getGoodsSaleNum());
                        goodsViewModel.setGoodsInventory(goodsEntity.getGoodsInventory());
                        goodsViewModel.setIsSpec(goodsEntity.getIsSpec());
                        goodsViewModel.setStatus(goodsEntity.getStatus());
                        goodsList.add(goodsViewModel);
                    }
                }
            }

            // An empty first page shows the empty view, while any later page is appended even when
            // it is empty. With isLast "0" the page is not marked last, so getNextPageGoodsList
            // can still request the next one.
            getView().removeEmptyView();
            pageModel.setLastPage(!entity.getIsLast().equals("0"));
            if (pageModel.getPageNum() == 1) {
                if(goodsList.isEmpty()){
                    getView().showEmptyView();
                }else {
                    getView().replaceData(goodsList);
                }
            } else {
                getView().appendData(goodsList);
            }
        }
    }



    @Subscribe
    public void onEvent(OnRefreshGoodsListEntity entity) {
        getView().onRefreshGoodsList(entity);
    }

    /**
     * A failed load ends the refresh and steps back a pending next page. Shown data stays.
     */
    @Subscribe
    public void onEvent(StockGoodsEntityError entityerror) {
        onRefreshComplete();
        // For example, if loading page 2 fails, pageNum returns to 1, so the next
        // getNextPageGoodsList asks for page 2 again. A failed first-page load leaves the page
        // number alone.
        if(nextPageLoading){
            nextPageLoading = false;
            pageModel.setPageNum(pageModel.getPageNum()-1);
        }
    }


    //---------------------------------life--------------------------------------

    @Override
    protected void onResume() {
        super.onResume();
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if(EventBus.getDefault().isRegistered(this)){
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Gives the inherited load and operate calls the stock model to work with.
        goodsModel = new StockGoodsModel();
    }
    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Unregistering stops replies from reaching a detached view. A later onResume registers
        // again.
        EventBus.getDefault().unregister(this);
    }
}
