/*
 * Drives a paged list of historical goods: request methods set the shared pageModel and
 * nextPageLoading from the base class, then ask HistoricalGoodsModel to load a page. Results come
 * back asynchronously as EventBus events, which the onEvent handlers turn into view updates. A
 * page response replaces the list on page 1 and appends on later pages, and a failure event rolls
 * a pending next page back. onCreate must run before any request method, because it registers the
 * presenter and creates the model that every request casts to HistoricalGoodsModel.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.sellermodule.goodsmanager.goods.model.HistoricalGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.HistoricalGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.StockGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.HistoricalGoodsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoricalGoodsListPresenter extends BaseGoodsListPresenter{

    /**
     * Sets page 1 and clears the last-page bookkeeping so the request starts a fresh list; because
     * pageNum is 1, the response handler replaces the shown data instead of appending.
     */
    public void getFirstPageGoodsListOfStarLeague(int goodsState, String keyWord, String tagId, String order) {
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((HistoricalGoodsModel)goodsModel).getGooodsListOfStarLeague(goodsState,keyWord,tagId, pageModel,order);
    }

    /**
     * Advances only if the last response did not mark the list as finished, and sets
     * nextPageLoading so a failure can step the page back. Example: on page 2 and not last,
     * pageNum becomes 3, a request is sent and false is returned; on the last page nothing is sent
     * and true is returned.
     */
    public boolean getNextPageGoodsListOfStarLeague(int goodsState, String keyWord, String tagId, String order) {
        boolean isLast = pageModel.isLastPage();
        if(!isLast){
            pageModel.setPageNum(pageModel.getPageNum()+1);
            nextPageLoading = true;
            ((HistoricalGoodsModel)goodsModel).getGooodsListOfStarLeague(goodsState,keyWord,tagId,pageModel,order);
        }
        return isLast;
    }

    /**
     * Requests again with pageModel as it stands, so it reloads the current page rather than
     * moving to another one.
     */
    public void getGooodsListOfStarLeague(int goodstate,String keyWord,String tagId,String order){
        ((HistoricalGoodsModel)goodsModel).getGooodsListOfStarLeague(goodstate,keyWord,tagId,pageModel,order);
    }

    /**
     * Calls the base operateGoods2 routine with operation code 1, while the on-sale presenter's
     * undercarriage methods pass 2.
     */
    public void shelvesGoods(GoodsViewModel viewModel){
        operateGoods2(viewModel,1);
    }

    public void onRefreshComplete(){
        getView().onRefreshComplete();
    }

    public void modifyGoodsToClassifys(String store_goods_id,String old_goods_type,String barCode){
        goodsModel.modifyGoodsToClassifys(store_goods_id,old_goods_type,barCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册
        EventBus.getDefault().register(this);

        // Assigned after registration, and this model type must match the casts in the request
        // methods.
        goodsModel = new HistoricalGoodsModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because EventBus throws if an already registered subscriber registers again, and
        // onCreate has usually registered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            // 注册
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
    protected void onDetachView() {
        super.onDetachView();
        // Events stop arriving once the view is detached, which matters because every handler
        // calls getView().
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(HistoricalGoodsViewModel goodsViewModel){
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


    @Subscribe
    public void onEvent(HistoricalGoodsEntity goodsEntity){
        // The refresh indicator and the loading flag are cleared before the null check, so even a
        // null payload ends the loading state.
        onRefreshComplete();
        nextPageLoading = false;
        if(goodsEntity!=null){

            List<GoodsViewModel> goodsViewModelList = new ArrayList<>();
            List<GoodsEntity> goodsEntityList = goodsEntity.getGoodsList();

            // Null entries are skipped, and a null or empty list leaves goodsViewModelList empty.
            if(goodsEntityList!=null&&!goodsEntityList.isEmpty()){
                for (GoodsEntity entity:goodsEntityList){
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
                        goodsViewModelList.add(viewModel);
                    }
                }
            }
            getView().removeEmptyView();
            // "0" means more pages follow, and any other value marks this page as the last one for
            // getNextPageGoodsListOfStarLeague.
            pageModel.setLastPage(!goodsEntity.getIsLast().equals("0"));
            // An empty first page shows the empty view, while an empty later page appends nothing
            // and leaves the existing rows in place.
            if(pageModel.getPageNum()==1){
                if(goodsViewModelList.isEmpty()){
                    getView().showEmptyView();
                }else{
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
    public void onEvent(StockGoodsEntityError goodsEntityError){
        // Failures only stop the refresh indicator.
        onRefreshComplete();
    }

    /**
     * HistoricalGoodsModel posts this when its request fails. A pending next page is stepped
     * back, so the failed page is requested again.
     */
    @Subscribe
    public void onEvent(OnSaleGoodsEntityError goodsEntityError){
        if(nextPageLoading){
            nextPageLoading = false;
            pageModel.setPageNum(pageModel.getPageNum()-1);
        }
    }

}
