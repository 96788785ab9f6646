/*
 * Presents the on-sale goods list and its actions (recommending, pinning, price increases,
 * sharing, reclassifying) by forwarding requests to OnSaleGoodsModel and handling its results as
 * EventBus events. Paging follows the same cycle for plain, recommended and star-league lists: a
 * first-page method resets pageModel, a next-page method advances it and sets nextPageLoading, the
 * OnSaleGoodsEntity handler replaces or appends, and the error handler steps a pending page back.
 * Price-increase info returns through a callback stored by getIncreaseInfo. Several handlers cast
 * getView() to OnSaleGoodsListFragment, so this presenter needs that fragment as its view.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.sellermodule.goodsmanager.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.OnSaleGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.IncreaseInfoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsShareEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.IncreaseInfoViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.OnSaleGoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.RecommendEventBus;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.OnSaleGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnSaleGoodsListPresenter extends BaseGoodsListPresenter {
    /**
     * Starts at -1, and only the value 0 changes behaviour: it forces refresh type 0 in
     * onEvent(OnSaleGoodsRefreshGoodsListEntity).
     */
    private int updatePriceFromWhere = -1;

    public int getUpdatePriceFromWhere() {
        return updatePriceFromWhere;
    }

    public void setUpdatePriceFromWhere(int updatePriceFromWhere) {
        this.updatePriceFromWhere = updatePriceFromWhere;
    }

    public void gooodsTop(String goodsId,String manualsort){
        ((OnSaleGoodsModel)goodsModel).gooodsTop(goodsId,manualsort);
    }

    public void recommendGooods(String goods_id, String recommend_status){
        ((OnSaleGoodsModel)goodsModel).recommendGooods(goods_id,recommend_status);
    }

    public void recommendGooods(String goods_id, String recommend_status,String index){
        ((OnSaleGoodsModel)goodsModel).recommendGooods(goods_id,recommend_status,index);
    }

    /**
     * The callback is kept in a field until the IncreaseInfoEntity event arrives; a second call
     * before that response replaces it, so the latest caller receives the result.
     */
    public void getIncreaseInfo(String pid,IncreaseInfoCallback increaseInfoCallback){
        this.increaseInfoCallback = increaseInfoCallback;
        ((OnSaleGoodsModel)goodsModel).getIncreaseInfo(pid);
    }

    public void updateGoodsPrice(String barCode,String increaseRatio){
        ((OnSaleGoodsModel)goodsModel).updateGoodsPrice(barCode,increaseRatio);
    }

    /**
     * Fixes the goods state to BaseGoodsModel.ON_SALE, so callers supply only the type, keyword
     * and order.
     */
    public void getFirstPageGoodsList(String goodsType, String keyWord, String order){
        super.getFirstPageGoodsList(BaseGoodsModel.ON_SALE,goodsType,keyWord, order);
    }

    public boolean getNextPageGoodsList(String goodsType,String keyWord, String order){
        return super.getNextPageGoodsList(BaseGoodsModel.ON_SALE,goodsType,keyWord, order);
    }

    /**
     * Resets paging the same way as the other first-page methods, so the response replaces the
     * list.
     */
    public void getFirstPageGoodsListOfRecommend(String recommendstatus,String status,String keyWord, String order){
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((OnSaleGoodsModel)goodsModel).getGooodsListOfRecommend(recommendstatus,status,pageModel,keyWord,order);
    }

    /**
     * Advances and flags nextPageLoading only when not on the last page; the returned flag tells
     * the caller whether any request was sent.
     */
    public boolean getNextPageGoodsListOfRecommend(String recommendstatus,String status,String keyWord, String order){
        boolean isLast = pageModel.isLastPage();
        if(!isLast){
            pageModel.setPageNum(pageModel.getPageNum()+1);
            nextPageLoading = true;
            ((OnSaleGoodsModel)goodsModel).getGooodsListOfRecommend(recommendstatus,status,pageModel,keyWord,order);
        }
        return isLast;
    }


    /**
     * Star-league variant of the same first-page reset.
     */
    public void getFirstPageGoodsListOfStarLeague(int goodsState, String keyWord, String tagId, String order) {
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((OnSaleGoodsModel)goodsModel).getGooodsListOfStarLeague(goodsState,keyWord,tagId, pageModel,order);
    }

    /**
     * Example: pageNum 1 and not last gives pageNum 2 and a request; if that request fails, the
     * error handler restores pageNum 1.
     */
    public boolean getNextPageGoodsListOfStarLeague(int goodsState, String keyWord, String tagId, String order) {
        boolean isLast = pageModel.isLastPage();
        if(!isLast){
            pageModel.setPageNum(pageModel.getPageNum()+1);
            nextPageLoading = true;
            ((OnSaleGoodsModel)goodsModel).getGooodsListOfStarLeague(goodsState,keyWord,tagId,pageModel,order);
        }
        return isLast;
    }

    /**
     * Both undercarriage methods pass operation code 2 and differ only in which base-class routine
     * they call.
     */
    public void undercarriageGoods(GoodsViewModel viewModel){
        operateGoods(viewModel,2);
    }

    public void undercarriageGoods2(GoodsViewModel viewModel){
        operateGoods2(viewModel,2);
    }

    public void getGooodsListOfRecommend(String recommendstatus,String status, String keyWord, String order){
        ((OnSaleGoodsModel)goodsModel).getGooodsListOfRecommend(recommendstatus,status,pageModel,keyWord,order);
    }

    public void getGooodsListOfStarLeague(int goodstate,String keyWord,String tagId,String order){
        ((OnSaleGoodsModel)goodsModel).getGooodsListOfStarLeague(goodstate,keyWord,tagId,pageModel,order);
    }

    /**
     * Shows the loading indicator before the request; it is hidden by the RecommendEventBus or
     * OnSaleGoodsEntityError handler.
     */
    public void automaticSetting(){
        ((OnSaleGoodsListFragment)getView()).showLoading();
        ((OnSaleGoodsModel)goodsModel).automaticSetting();
    }

    public void modifyGoodsToClassifys(String store_goods_id,String old_goods_type,String barCode){
        goodsModel.modifyGoodsToClassifys(store_goods_id,old_goods_type,barCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册
        EventBus.getDefault().register(this);

        goodsModel = new OnSaleGoodsModel();
    }

    public void setEventPage(int eventPage){
        goodsModel.setEventPage(eventPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            // 注册
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means non-sticky events posted while stopped are never delivered;
        // onResume registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onRefreshComplete(){
        getView().onRefreshComplete();
    }

    @Subscribe
    public void onEvent(OnSaleGoodsViewModel goodsViewModel){
        if(goodsViewModel!=null){
            GoodsViewModel viewModel = goodsViewModel.getGoodsViewModel();
            if(viewModel!=null){
                // Type 0 removes the item from the list, and any other type adds it.
                if(goodsViewModel.getType()==0){
                    getView().deleteGoodsItem(viewModel);
                }else{
                    getView().addGoodsItem(viewModel);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnSaleGoodsShareEntity onSaleGoodsShareEntity){
        if(onSaleGoodsShareEntity!=null){
            ShareInfo shareInfo = onSaleGoodsShareEntity.getShareInfo();
            if(shareInfo!=null){
                // Opens the share UI only when the event carries share info, and does nothing
                // otherwise.
                ShareUtils.getInstance().setShareInfo(shareInfo).showShare(getContext());
            }
        }
    }

    @Subscribe
    public void onEvent(RecommendEventBus recommendEventBus){
        ((OnSaleGoodsListFragment)getView()).hideLoading();
        ((OnSaleGoodsListFragment)getView()).automaticSettingRecommend();
    }


    @Subscribe
    public void onEvent(OnSaleGoodsEntity goodsEntity){
        onRefreshComplete();
        nextPageLoading = false;
        if(goodsEntity!=null){

            List<GoodsViewModel> goodsViewModelList = new ArrayList<>();
            // Uses getList when present and falls back to getGoodsList, so either response shape
            // fills the list.
            List<GoodsEntity> list = goodsEntity.getList()==null?goodsEntity.getGoodsList():goodsEntity.getList();

            if(list!=null){
                for (GoodsEntity entity:list){
                    if(entity!=null){
                        GoodsViewModel viewModel = new GoodsViewModel();
                        viewModel.setShopId(entity.getShopId());
                        viewModel.setProductId(entity.getProductId());
                        viewModel.setGoodsId(entity.getGoodsId());
                        viewModel.setLogoUrl(entity.getLogoUrl());
                        viewModel.setUrl(entity.getUrl());
                        viewModel.setName(entity.getName());
                        viewModel.setGoodsName(entity.getGoodsName());
                        viewModel.setDrawPrice(entity.getDrawPrice());
                        viewModel.setGoodsPrice(entity.getGoodsPrice());
                        viewModel.setSellPrice(entity.getSellPrice());
                        viewModel.setPrice(entity.getPrice());
                        viewModel.setGoodsSaleNum(entity.getGoodsSaleNum());
                        viewModel.setGoodsInventory(entity.getGoodsInventory());
                        viewModel.setIsSpec(entity.getIsSpec());
                        viewModel.setStatus(entity.getStatus());
                        viewModel.setIncreasePrice(entity.getIncreasePrice());
                        viewModel.setIsPriceIncrease(entity.getIsPriceIncrease());
                        viewModel.setStorePrice(entity.getStorePrice());
                        // Goods type is copied here, which the historical list's conversion does
                        // not do.
                        viewModel.setGoodsType(entity.getGoodsType());
                        goodsViewModelList.add(viewModel);
                    }
                }
            }
            getView().removeEmptyView();
            pageModel.setLastPage(!goodsEntity.getIsLast().equals("0"));
            if(pageModel.getPageNum()==1){
                if(goodsViewModelList.isEmpty()){
                    ((OnSaleGoodsListFragment)getView()).showSettingRecommendEmptyView(goodsEntity);
                    getView().showEmptyView();
                }
                else{
                    getView().replaceData(goodsViewModelList);
                }
            }else{
                getView().appendData(goodsViewModelList);
            }
        }
    }

    @Subscribe
    public void onEvent(OnRefreshGoodsListEntity onRefreshGoodsListEntity){
        getView().onRefreshGoodsList(onRefreshGoodsListEntity);
    }

    @Subscribe
    public void onEvent(IncreaseInfoEntity increaseInfoEntity){
        // The converted info is dropped if no callback has been registered through
        // getIncreaseInfo.
        if(increaseInfoEntity!=null){
            IncreaseInfoViewModel viewModel = new IncreaseInfoViewModel();
            viewModel.setId(increaseInfoEntity.getId());
            viewModel.setIncreaseRate(increaseInfoEntity.getIncreaseRate());
            viewModel.setMaxIncreaseRate(increaseInfoEntity.getMaxIncreaseRate());
            viewModel.setPrice(increaseInfoEntity.getPrice());
            viewModel.setMaxPrice(increaseInfoEntity.getMaxPrice());
            if(increaseInfoCallback!=null){
                increaseInfoCallback.increaseInfoCallback(viewModel);
            }
        }
    }

    @Subscribe
    public void onEvent(OnSaleGoodsRefreshGoodsListEntity onRefreshGoodsListEntity){
        // When the price update came from origin 0, the refresh type is forced to 0; otherwise the
        // entity keeps its own type, and it is forwarded even when null.
        if(updatePriceFromWhere==0){
           if(onRefreshGoodsListEntity!=null){
               onRefreshGoodsListEntity.setRefreshType(0);
           }
        }
        ((OnSaleGoodsListFragment)getView()).onRefreshGoodsList(onRefreshGoodsListEntity);
    }

    @Subscribe
    public void onEvent(OnSaleGoodsEntityError onSaleGoodsEntityError){
        ((OnSaleGoodsListFragment)getView()).hideLoading();
        onRefreshComplete();
        // Example: a failed request for page 3 restores pageNum 2, so the next call asks for page
        // 3 again.
        if(nextPageLoading){
            nextPageLoading = false;
            pageModel.setPageNum(pageModel.getPageNum()-1);
        }
    }

    public void getShareInfoGoods(String id){
        goodsModel.getShareInfoGoods(id);
    }

    public void getShareInfoGoods2(String id){
        goodsModel.getShareInfoGoods2(id);
    }

    public void showUpdatePriceDialog(){
    }

    /**
     * Null until getIncreaseInfo is first called.
     */
    private IncreaseInfoCallback increaseInfoCallback;
    public interface IncreaseInfoCallback{
        void increaseInfoCallback(IncreaseInfoViewModel viewModel);
    }
}
