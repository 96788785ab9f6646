/*
 * Presents the sold-out goods list and loads pages in three ways: the base presenter's SELL_OUT
 * listing, a recommend-status listing, and a listing by goods state, the last two through
 * SellOutGoodsModel. All three share the inherited pageModel and nextPageLoading flag. A
 * first-page call resets paging, and a next-page call advances it until the last page. Replies
 * arrive on the default EventBus as a SellOutGoodsEntity, which is mapped to view models and then
 * replaces or extends the view's list. A SellOutGoodsEntityError undoes a pending page advance.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.sellermodule.goodsmanager.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.SellOutGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SellOutGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SellOutGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.SellOutGoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.SellOutGoodsEventBus;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.SellOutGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SellOutGoodsListPresenter extends BaseGoodsListPresenter {

    public void getFirstPageGoodsList(String tagId, String keyWord, String order){
        super.getFirstPageGoodsList(BaseGoodsModel.SELL_OUT, tagId, keyWord, order);
    }


    public boolean getNextPageGoodsList(String tagId, String keyWord, String order){
        return super.getNextPageGoodsList(BaseGoodsModel.SELL_OUT, tagId, keyWord, order);
    }



    /**
     * This is the same reset as the base first-page load: page 1, no pending next page and cleared
     * last-page bookkeeping, so the reply replaces the list.
     */
    public void getFirstPageGoodsListOfRecommend(String recommendstatus, String keyWord, String order, String tagId){
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((SellOutGoodsModel) goodsModel).getGooodsListOfRecommend(recommendstatus, keyWord, pageModel,order, tagId);
    }


    /**
     * Returns whether the last page was already reached. Only when it was not does the page number
     * advance and nextPageLoading get set, so that an error reply can step the page back.
     */
    public boolean getNextPageGoodsListOfRecommend(String recommendstatus, String keyWord, String order, String tagId){
        boolean isLastPage = pageModel.isLastPage();
        if(!isLastPage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            nextPageLoading = true;
            ((SellOutGoodsModel) goodsModel).getGooodsListOfRecommend(recommendstatus, keyWord,pageModel, order, tagId);
        }
        return isLastPage;
    }


    /**
     * Reloads with the current page state, neither resetting nor advancing the page.
     */
    public void getGooodsListOfRecommend(String recommendstatus, String keyWord, String order, String tagId){
        ((SellOutGoodsModel) goodsModel).getGooodsListOfRecommend(recommendstatus, keyWord, pageModel, order, tagId);
    }

    public void getFirstPageGoodsListOfEA(int goodstate, String keyWord, String tagId, String order){
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((SellOutGoodsModel) goodsModel).getEASelloutHelper(goodstate, keyWord, tagId, pageModel, order);
    }


    public boolean getNextPageGoodsListOfEA(int goodstate, String keyWord, String tagId, String order){
        boolean isLastPage = pageModel.isLastPage();
        if(!isLastPage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            nextPageLoading = true;
            ((SellOutGoodsModel) goodsModel).getEASelloutHelper(goodstate,keyWord,tagId,pageModel,order);
        }
        return isLastPage;
    }


    /**
     * Like getGooodsListOfRecommend, this reuses the current page number as it is.
     */
    public void getGooodsListOfEA(int goodstate, String keyWord, String tagId, String order){
        ((SellOutGoodsModel) goodsModel).getEASelloutHelper(goodstate,keyWord,tagId,pageModel,order);
    }

    public void recommendGooods(String goodsId, String opType, String goodstype){
        ((SellOutGoodsModel)goodsModel).recommendGooods(goodsId,opType,goodstype);
    }


    public void onRefreshComplete(){
        getView().onRefreshComplete();
    }

    //---------------------------------EventBusEntity-------------------------------------

    @Subscribe
    public void onEvent(SellOutGoodsViewModel viewModel) {
        // Removes the given item from the shown list. A null event or a null inner model is
        // ignored.
        if(viewModel != null){
            GoodsViewModel goodsViewModel = viewModel.getGoodsViewModel();
            if(goodsViewModel != null) {
                getView().deleteGoodsItem(goodsViewModel);
            }
        }
    }

    /**
     * Requires the attached view to be a SellOutGoodsListFragment, because any other view type
     * makes the cast throw ClassCastException.
     */
    @Subscribe
    public void onEvent(SellOutGoodsEventBus eventBus) {
        ((SellOutGoodsListFragment) getView()).sellOutGoodsRecommend();
    }

    public void modifyGoodsToClassifys(String goodsId, String goodsType, String tagId){
        goodsModel.modifyGoodsToClassifys(goodsId,goodsType,tagId);
    }

    @Subscribe
    public void onEvent(SellOutGoodsEntity entity) {
        onRefreshComplete();
        // Clearing the flag on success means a later error will not roll back the page that just
        // loaded.
        nextPageLoading = false;
        if(entity != null){
            List<GoodsViewModel> goodsList = new ArrayList<GoodsViewModel>();
            // Entries come from getList and fall back to getGoodsList only when getList is null.
            // Null entries are skipped during mapping.
            List<GoodsEntity> goodsEntityList = entity.getList() == null ? entity.getGoodsList() : entity.getList();
            if(goodsEntityList != null){
                for(GoodsEntity goodsEntity : goodsEntityList){
                    if(goodsEntity != null) {
                        GoodsViewModel goodsViewModel = new GoodsViewModel();
                        goodsViewModel.setShopId(goodsEntity.getShopId());
                        goodsViewModel.setProductId(goodsEntity.getProductId());
                        goodsViewModel.setGoodsId(goodsEntity.getGoodsId());
                        goodsViewModel.setLogoUrl(goodsEntity.getLogoUrl());
                        goodsViewModel.setUrl(goodsEntity.getUrl());
                        goodsViewModel.setName(goodsEntity.getName());

                        goodsViewModel.setGoodsName(goodsEntity.getGoodsName());
                        goodsViewModel.setDrawPrice(goodsEntity.getDrawPrice());
                        goodsViewModel.setGoodsPrice(goodsEntity.getGoodsPrice());
                        goodsViewModel.setSellPrice(goodsEntity.getSellPrice());
                        goodsViewModel.setPrice(goodsEntity.getPrice());

                        goodsViewModel.setGoodsSaleNum(goodsEntity.getGoodsSaleNum());
                        goodsViewModel.setGoodsInventory(goodsEntity.getGoodsInventory());
                        goodsViewModel.setIsSpec(goodsEntity.getIsSpec());
                        goodsViewModel.setStatus(goodsEntity.getStatus());
                        goodsViewModel.setIncreasePrice(goodsEntity.getIncreasePrice());
                        goodsViewModel.setIsPriceIncrease(goodsEntity.getIsPriceIncrease());
                        goodsViewModel.setStorePrice(goodsEntity.getStorePrice());
                        goodsViewModel.setGoodsType(goodsEntity.getGoodsType());
                        goodsList.add(goodsViewModel);
                    }
                }
            }

            // An empty first page shows the empty view instead of replacing the data, while a
            // later page is appended even when it is empty. For example, page 3 with isLast "1"
            // appends its items and marks the last page, so the next getNextPageGoodsList returns
            // true without sending a request.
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
     * A failed load ends the refresh and steps back a pending next page. The list keeps its
     * current data.
     */
    @Subscribe
    public void onEvent(SellOutGoodsEntityError entityerror) {
        onRefreshComplete();
        // For example, a failed request for page 4 puts pageNum back to 3, so the next call asks
        // for page 4 again.
        if(nextPageLoading){
            nextPageLoading = false;
            pageModel.setPageNum(pageModel.getPageNum()-1);
        }
    }

    //---------------------------------life--------------------------------------

    @Override
    protected void onResume() {
        super.onResume();
        // Registers only if not already registered, because EventBus throws when the same
        // subscriber registers twice.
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
        // goodsModel must be a SellOutGoodsModel, because the recommend, goods-state and
        // recommendGooods calls cast it to that type.
        goodsModel = new SellOutGoodsModel();
    }
    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Unregistering stops replies from reaching a detached view. A later onResume registers
        // again.
        EventBus.getDefault().unregister(this);
    }
}
