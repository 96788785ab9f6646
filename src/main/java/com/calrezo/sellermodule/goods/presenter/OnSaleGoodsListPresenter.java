/*
 * Drives the on-sale goods list and its actions through OnSaleGoodsModel. These cover list paging
 * (plain, recommend-centre and star-league queries), topping, recommending, delisting, price
 * increase and sharing. Each request goes to the model, and its outcome comes back as an EventBus
 * event whose onEvent handler updates the view. All three paged queries share pageModel and
 * nextPageLoading with the base presenter in the same way, and a failure event rolls back a
 * next-page increment. Several handlers cast the view to OnSaleGoodsListFragment, so the presenter
 * needs that fragment as its view. It registers on the bus in onCreate and each onResume and
 * unregisters in onStop, onDestroy and onDetachView, so events posted while the screen is stopped
 * are not handled.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.OnSaleGoodsModel;
import com.calrezo.sellermodule.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.IncreaseInfoEntity;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsShareEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.IncreaseInfoViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.OnSaleGoodsViewModel;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goods.view.interfaces.RecommendEventBus;
import com.calrezo.sellermodule.goods.view.ui.fragment.OnSaleGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 在售商品表现层
 *
 */
public class OnSaleGoodsListPresenter extends BaseGoodsListPresenter {

    /**
     * Stays -1 until a caller sets it. The only value this class checks is 0, which forces refresh
     * type 0 on OnSaleGoodsRefreshGoodsListEntity events.
     */
    private int updatePriceFromWhere = -1;

    public int getUpdatePriceFromWhere() {
        return updatePriceFromWhere;
    }

    public void setUpdatePriceFromWhere(int updatePriceFromWhere) {
        this.updatePriceFromWhere = updatePriceFromWhere;
    }

    /**
     * Holds the callback from the latest getIncreaseInfo call. It is not cleared after use, so any
     * later IncreaseInfoEntity event also reaches it.
     */
    private IncreaseInfoCallback increaseInfoCallback;


    /**
     * 在售商品置顶操作
     */
    public void gooodsTop(String shopId, String productId) {
        ((OnSaleGoodsModel) goodsModel).gooodsTop(shopId, productId);
    }


    /**
     * 推广商品
     */
    public void recommendGooods(String goodsId, String act) {
        ((OnSaleGoodsModel) goodsModel).recommendGooods(goodsId, act);
    }

    /**
     * 推广商品
     *
     * @param goodsId
     * @param act
     * @param goodsType
     */
    public void recommendGooods(String goodsId, String act, String goodsType) {
        ((OnSaleGoodsModel) goodsModel).recommendGooods(goodsId, act, goodsType);
    }

    /**
     * 获取价格对象
     *
     * @param goodsId
     */
    public void getIncreaseInfo(String goodsId, IncreaseInfoCallback callback) {
        // Stored before the request so the reply event can find it. A second call before the first
        // reply replaces it, and both replies then go to the newer callback.
        increaseInfoCallback = callback;
        ((OnSaleGoodsModel) goodsModel).getIncreaseInfo(goodsId);
    }

    /**
     * 更新售卖价格(加价售卖)
     *
     * @param goodsId
     * @param increaseRate
     */
    public void updateGoodsPrice(String goodsId, String increaseRate) {
        ((OnSaleGoodsModel) goodsModel).updateGoodsPrice(goodsId, increaseRate);
    }

    public void getFirstPageGoodsList(String goodSaleType, String goodsCateId) {
        // Fixes the goods state to ON_SALE and reuses the base paging logic.
        super.getFirstPageGoodsList(BaseGoodsModel.ON_SALE, goodSaleType, goodsCateId);
    }


    public boolean getNextPageGoodsList(String goodSaleType, String goodsCateId) {
        return super.getNextPageGoodsList(BaseGoodsModel.ON_SALE, goodSaleType, goodsCateId);
    }

    /**
     * 商品推广中心
     * 根据商品分类查询商品列表，分页第一页
     */
    public void getFirstPageGoodsListOfRecommend(String goodsBrand, String goodsCateId) {
        // Same reset as the other first-page queries: page 1 with cleared last-page counters, so
        // the reply replaces the list instead of appending.
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((OnSaleGoodsModel) goodsModel).getGooodsListOfRecommend(goodsBrand, goodsCateId, pageModel);
    }

    /**
     * 根据商品分类查询商品列表，分页加载
     *
     *
     */
    public boolean getNextPageGoodsListOfRecommend(String goodsBrand, String goodsCateId) {
        // No request is sent once the last page is known, and the return value tells the caller
        // the list was already complete.
        boolean isLastpage = pageModel.isLastPage();
        if (!isLastpage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            // Lets an OnSaleGoodsEntityError undo the increment. For example, a failed page 4
            // resets pageNum to 3, so the next call asks for 4 again.
            nextPageLoading = true;
            ((OnSaleGoodsModel) goodsModel).getGooodsListOfRecommend(goodsBrand, goodsCateId, pageModel);
        }
        return isLastpage;
    }

    /**
     * 根据店铺商品分类查询商品列表，分页第一页
     *
     *
     */
    public void getFirstPageGoodsListOfStarLeague(int goodsState, String goodSaleType, String goodsCateId) {
        // Star-league paging follows the recommend paging step for step; only the model query
        // differs.
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        ((OnSaleGoodsModel) goodsModel).getGooodsListOfStarLeague(goodsState, goodSaleType, goodsCateId, pageModel);
    }

    /**
     * 查询商品列表，分页加载
     *
     *
     */
    public boolean getNextPageGoodsListOfStarLeague(int goodsState, String goodSaleType, String goodsCateId) {
        boolean isLastpage = pageModel.isLastPage();
        if (!isLastpage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            nextPageLoading = true;
            ((OnSaleGoodsModel) goodsModel).getGooodsListOfStarLeague(goodsState, goodSaleType, goodsCateId, pageModel);
        }
        return isLastpage;
    }

    /**
     * 商品下架
     */
    public void undercarriageGoods(GoodsViewModel goodsViewModel) {
        // Differs from undercarriageGoods2 only in calling the base operateGoods instead of
        // operateGoods2.
        operateGoods(goodsViewModel, BaseGoodsModel.UNDERCARRIAGE);
    }

    /**
     * 商品下架
     */
    public void undercarriageGoods2(GoodsViewModel goodsViewModel) {
        operateGoods2(goodsViewModel, BaseGoodsModel.UNDERCARRIAGE);
    }

    /**
     * 从推广中心货源不分页查询列表
     *
     * @param isMarketing
     * @param searchWord
     */
    public void getGooodsListOfRecommend(String isMarketing, String searchWord) {
        ((OnSaleGoodsModel) goodsModel).getGooodsListOfRecommend(isMarketing, searchWord, pageModel);
    }

    /**
     * 不分页加载星联盟商品分类列表
     */
    public void getGooodsListOfStarLeague(int goodstate, String goodSaleType, String goodsCateId) {
        ((OnSaleGoodsModel) goodsModel).getGooodsListOfStarLeague(goodstate, goodSaleType, goodsCateId, pageModel);
    }


    /**
     * 设置推广商品
     */
    public void automaticSetting() {
        ((OnSaleGoodsListFragment) getView()).showLoading();
        ((OnSaleGoodsModel) goodsModel).automaticSetting();
    }

    /**
     * 获取分享商品信息接口
     */
    public void getShareInfoGoods(String goodsId) {
        goodsModel.getShareInfoGoods(goodsId);
    }


    /**
     * 获取分享商品信息接口
     */
    public void getShareInfoGoods2(String productId) {
        goodsModel.getShareInfoGoods2(productId);
    }


    public void showUpdatePriceDialog() {
    }

    public void onRefreshComplete() {
        getView().onRefreshComplete();
    }

    @Subscribe
    public void onEvent(OnSaleGoodsViewModel onSaleGoodsViewModel) {
        // Type 0 removes the goods item from the view and any other type adds it. Events without a
        // view model are ignored.
        if (null != onSaleGoodsViewModel) {
            GoodsViewModel goodsViewModel = onSaleGoodsViewModel.getGoodsViewModel();
            if (null != goodsViewModel) {
                if (onSaleGoodsViewModel.getType() == 0) {
                    getView().deleteGoodsItem(goodsViewModel);
                } else {
                    getView().addGoodsItem(goodsViewModel);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(OnSaleGoodsShareEntity onSaleGoodsShareEntity) {
        if (null != onSaleGoodsShareEntity) {
            ShareInfo shareInfo = onSaleGoodsShareEntity.getShareInfo();
            // The share dialog opens only for non-null share info, using the presenter's context.
            if (null != shareInfo) {
                ShareUtils.getInstance().setShareInfo(shareInfo).showShare(getContext());
            }
        }
    }

    /**
     * Answers automaticSetting: the loading indicator it showed is hidden before the view applies
     * the recommend setting.
     */
    @Subscribe
    public void onEvent(RecommendEventBus recommendEventBus) {
        ((OnSaleGoodsListFragment) getView()).hideLoading();
        ((OnSaleGoodsListFragment) getView()).automaticSettingRecommend();
    }

    @Subscribe
    public void onEvent(OnSaleGoodsEntity goodsEntity) {
        // Loading state ends before the null check, so even a null reply stops the refresh
        // indicator and clears the next-page flag.
        onRefreshComplete();
        nextPageLoading = false;
        if (null != goodsEntity) {
            // Replies carry goods in either list or goodsList. The list field wins whenever it is
            // non-null, even if it is empty.
            List<GoodsEntity> list_old = goodsEntity.getList() == null ? goodsEntity.getGoodsList() : goodsEntity.getList();
            List<GoodsViewModel> list_new = new ArrayList();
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
                        // goodsType is copied here as well, on top of the fields the historical
                        // list maps.
                        goodsViewModel.setGoodsType(entity.getGoodsType());
                        list_new.add(goodsViewModel);
                    }
                }
            }
            getView().removeEmptyView();
            // Any isLast other than "0" ends paging for both next-page methods.
            pageModel.setLastPage(!goodsEntity.getIsLast().equals("0"));

            // Page 1 replaces the list. When it is empty, the view gets both the recommend-setting
            // empty view (given the whole reply) and the plain empty view. Later pages append,
            // empty or not.
            if (pageModel.getPageNum() == 1) {//第一页
                if (list_new.isEmpty()) {
                    ((OnSaleGoodsListFragment) getView()).showSettingRecommendEmptyView(goodsEntity);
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
    public void onEvent(IncreaseInfoEntity entity) {
        // Copies the five price fields into a view model and hands it to the stored callback. With
        // no callback set, the reply is dropped.
        if (null != entity) {
            IncreaseInfoViewModel viewModel = new IncreaseInfoViewModel();
            viewModel.setId(entity.getId());
            viewModel.setIncreaseRate(entity.getIncreaseRate());
            viewModel.setMaxIncreaseRate(entity.getMaxIncreaseRate());
            viewModel.setPrice(entity.getPrice());
            viewModel.setMaxPrice(entity.getMaxPrice());

            if (increaseInfoCallback != null)
                increaseInfoCallback.increaseInfoCallback(viewModel);
        }
    }

    @Subscribe
    public void onEvent(OnSaleGoodsRefreshGoodsListEntity onRefreshGoodsListEntity) {
        // When updatePriceFromWhere is 0, the refresh type is forced to 0 before the fragment gets
        // the entity. A null entity is passed on unchanged.
        if (updatePriceFromWhere == 0 && null != onRefreshGoodsListEntity) {
            onRefreshGoodsListEntity.setRefreshType(0);
        }
        ((OnSaleGoodsListFragment) getView()).onRefreshGoodsList(onRefreshGoodsListEntity);
    }


    @Subscribe
    public void onEvent(OnSaleGoodsEntityError onSaleGoodsEntityError) {
        ((OnSaleGoodsListFragment) getView()).hideLoading();
        onRefreshComplete();
        // Only a next-page request is rolled back, so a failed first page keeps pageNum at 1.
        if (nextPageLoading) {
            nextPageLoading = false;
            pageModel.setPageNum(pageModel.getPageNum() - 1);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Every cast of goodsModel to OnSaleGoodsModel above relies on this assignment.
        goodsModel = new OnSaleGoodsModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers after onStop unregistered. The guard skips the first onResume after
        // onCreate, since EventBus rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means events posted while the screen is stopped, such as late
        // replies, are not handled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the price-increase view model built from an IncreaseInfoEntity event.
     */
    public interface IncreaseInfoCallback {
        void increaseInfoCallback(IncreaseInfoViewModel viewModel);
    }
}
