/*
 * Drives the sold-out goods list. It uses pageModel, goodsModel and nextPageLoading from
 * BaseGoodsListPresenter. There are two paging flows: the regular one goes through the superclass
 * with the SELL_OUT type, and the recommend-filtered one calls SellOutGoodsModel directly. Results
 * arrive on EventBus. A SellOutGoodsEntity is turned into GoodsViewModel items, and an error event
 * undoes a pending next-page step. Other events remove an item, start a recommend refresh on the
 * fragment, or pass on a request to reload the list. onCreate must run first, because it
 * subscribes and creates the SellOutGoodsModel that every cast here depends on.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.SellOutGoodsModel;
import com.calrezo.sellermodule.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.SellOutGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.SellOutGoodsEntityError;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.SellOutGoodsViewModel;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goods.view.interfaces.SellOutGoodsEventBus;
import com.calrezo.sellermodule.goods.view.ui.fragment.SellOutGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SellOutGoodsListPresenter extends BaseGoodsListPresenter{


    /**
     * Delegates to the superclass with BaseGoodsModel.SELL_OUT as the list type.
     */
    public void getFirstPageGoodsList(String tagId, String keyWord) {
        super.getFirstPageGoodsList(BaseGoodsModel.SELL_OUT, tagId, keyWord);
    }

    public boolean getNextPageGoodsList(String tagId, String keyWord) {
        return super.getNextPageGoodsList(BaseGoodsModel.SELL_OUT, tagId, keyWord);
    }

    /**
     * Recommend-list counterpart of a first-page load. It resets to page 1 and clears
     * nextPageLoading, so a failed first page does not move the page number.
     */
    public void getFirstPageGoodsListOfRecommend(String recommendstatus, String keyword) {
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((SellOutGoodsModel)goodsModel).getGooodsListOfRecommend(recommendstatus,keyword, pageModel);
    }

    /**
     * Returns the last-page flag from before the call, and true means nothing was requested.
     * nextPageLoading is set so the error handler can roll the page back. For example, if page 3
     * fails, the page number returns to 2.
     */
    public boolean getNextPageGoodsListOfRecommend(String recommendstatus, String keyword) {
        boolean isLastpage = pageModel.isLastPage();
        if(!isLastpage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            nextPageLoading = true;
            ((SellOutGoodsModel)goodsModel).getGooodsListOfRecommend(recommendstatus, keyword, pageModel);
        }
        return isLastpage;
    }

    /**
     * Requests the page that pageModel currently holds, without resetting or advancing it.
     */
    public void getGooodsListOfRecommend(String recommendStatus, String keyWord){
        ((SellOutGoodsModel)goodsModel).getGooodsListOfRecommend(recommendStatus,keyWord, pageModel);
    }

    /**
     * 推荐商品
     */
    public void recommendGooods(String goodsId, String popularizestatus, String goodstype) {
        ((SellOutGoodsModel)goodsModel).recommendGooods(goodsId,popularizestatus,goodstype);
    }

    public void onRefreshComplete(){
        getView().onRefreshComplete();
    }

    /**
     * 接受model数据发过来的EventBus，更新View层
     * @param sellOutGoodsViewModel
     */
    @Subscribe
    public void onEvent(SellOutGoodsViewModel sellOutGoodsViewModel){
        if (sellOutGoodsViewModel == null){
            return;
        }
        GoodsViewModel goodsViewModel = sellOutGoodsViewModel.getGoodsViewModel();
        if (null != goodsViewModel){
            // Removes the single item carried by the event from the view. The list is not
            // reloaded.
            getView().deleteGoodsItem(goodsViewModel);

        }
    }

    @Subscribe
    public void onEvent(SellOutGoodsEventBus sellOutGoodsEventBus){
        ((SellOutGoodsListFragment) getView()).sellOutGoodsRecommend();
    }

    @Subscribe
    public void onEvent(SellOutGoodsEntity se) {
        // The refresh stops and the pending-page flag clears before the null check, so a null
        // entity still ends the load.
        onRefreshComplete();
        nextPageLoading = false;
        if (null != se) {
            // Each non-null entity is copied field by field into a new GoodsViewModel. Null
            // entries are skipped, and a null list yields an empty result.
            List<GoodsViewModel> goodsViewModelList = new ArrayList<>();
            List<GoodsEntity> list = se.getList();
            if (null != list) {
                for (GoodsEntity item : list) {
                    if (null != item) {
                        GoodsViewModel gvm = new GoodsViewModel();
                        gvm.setShopId(item.getShopId());
                        gvm.setGoodsId(item.getGoodsId());
                        gvm.setLogoUrl(item.getLogoUrl());
                        gvm.setGoodsName(item.getGoodsName());
                        gvm.setGoodsPrice(item.getGoodsPrice());
                        gvm.setGoodsSaleNum(item.getGoodsSaleNum());
                        gvm.setGoodsInventory(item.getGoodsInventory());
                        gvm.setIsSpec(item.getIsSpec());
                        gvm.setStatus(item.getStatus());
                        gvm.setGoodsType(item.getGoodsType());
                        goodsViewModelList.add(gvm);
                    }
                }
            }
            // The empty view is cleared first. It comes back only when page 1 has no items.
            getView().removeEmptyView();
            // Only an isLast of exactly "0" leaves more pages to load. Any other value marks this
            // page as the last one.
            pageModel.setLastPage((se.getIsLast().equals("0")?false:true));
            // Page 1 replaces the list, or shows the empty view when there are no items. Later
            // pages are appended even when they add nothing.
            if (pageModel.getPageNum() == 1) {
                if (goodsViewModelList.isEmpty()){
                    //显示空view
                    getView().showEmptyView();
                } else {
                    ((GoodsListView) getView()).replaceData(goodsViewModelList);
                }
            } else {
                ((GoodsListView) getView()).appendData(goodsViewModelList);
            }
        }

    }

    @Subscribe
    public void onEvent(OnRefreshGoodsListEntity onRefreshGoodsListEntity){
        // Passes the refresh event to the view. SelfPresenter posts this event after a delete,
        // shelve or unshelve.
        getView().onRefreshGoodsList(onRefreshGoodsListEntity);
    }

    /**
     * 接受model发过来的加载失败EventBus，结束刷新
     * @param sellOutGoodsEntityError
     */
    @Subscribe
    public void onEvent(SellOutGoodsEntityError sellOutGoodsEntityError){
        // A failed load stops the refresh indicator and steps back a pending next page. The list
        // stays as it is.
        onRefreshComplete();
        // Example: page 3 was requested and failed, so pageNum goes back to 2 and the next
        // getNextPageGoodsListOfRecommend asks for page 3 again.
        if (nextPageLoading) {
            nextPageLoading = false;
            pageModel.setPageNum(pageModel.getPageNum() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes again only when not already subscribed. Registering the same subscriber twice
        // makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)){
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Every cast to SellOutGoodsModel in this class relies on this assignment, so the
        // recommend methods need onCreate to have run first.
        goodsModel = new SellOutGoodsModel();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }
}
