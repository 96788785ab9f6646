/*
 * Drives the goods search result list. Each request goes to SearchGoodsListResultModel with the
 * single shared pageModel. The response comes back later on EventBus as a
 * SearchGoodsResultListEntity. onEvent parses its JSON into view models and passes them to the
 * view. Page 1 replaces the list and later pages are appended, and the paging state set by
 * getFirstPageGoodsList and getNextPageGoodsList controls which of these happens. The presenter
 * subscribes to EventBus in onCreate and unsubscribes in onDetachView, so results only reach it in
 * between.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goods.model.SearchGoodsListResultModel;
import com.calrezo.sellermodule.goods.model.entity.SearchGoodsResultListEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.SearchGoodsResultListViewModel;
import com.calrezo.sellermodule.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goods.view.ui.activity.SearchGoodsActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchGoodsResultPresenter extends BaseGoodsListPresenter {

    /**
     * Paging state shared by every request and by onEvent. Requests send its current page number,
     * and onEvent sets its last-page flag and reads the page number back to choose between replace
     * and append.
     */
    private PageModel pageModel = new PageModel(1, 20);

    private SearchGoodsListResultModel searchGoodsListResultModel = new SearchGoodsListResultModel();


    /**
     * Sends a request for whatever page pageModel holds at the moment, without resetting or
     * advancing it.
     */
    public void getSearchGoodsResultList(String key) {
        searchGoodsListResultModel.getSearchGoodsResultList(key, pageModel);
    }

    /**
     * 跳转到搜索页
     */
    public void forwardToSearchGoodsActivity() {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(new Bundle())
                .alias(SearchGoodsActivity.class.getName())
                .build();

        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }


    /**
     * Resets paging to page 1 and clears the recorded last page before the request, so the
     * matching onEvent replaces the list instead of appending to it. The tagId argument is sent as
     * the search key.
     */
    public void getFirstPageGoodsList(String tagId) {
        pageModel.setPageNum(1);
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        searchGoodsListResultModel.getSearchGoodsResultList(tagId, pageModel);
    }

    /**
     * Returns the last-page flag as it was before the call. True means nothing was requested. For
     * example, page 1 came back with isLast "0", so the flag is false: the page number becomes 2,
     * page 2 is requested, and false is returned.
     */
    public boolean getNextPageGoodsList(String tagId) {
        boolean isLastpage = pageModel.isLastPage();
        if (!isLastpage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            searchGoodsListResultModel.getSearchGoodsResultList(tagId, pageModel);
        }
        return isLastpage;
    }

    /**
     * 商品下架
     *
     * @param goodsViewModel
     */
    public void undercarriageGoods(GoodsViewModel goodsViewModel) {
        searchGoodsListResultModel.operateGoods(goodsViewModel, BaseGoodsModel.UNDERCARRIAGE);
    }

    /**
     * 获取商品分享图
     *
     * @param goodsId
     */
    public void getShareInfoGoods(String goodsId) {
        searchGoodsListResultModel.getShareInfoGoods(goodsId);
    }
    public void onRefreshComplete() {
        getView().onRefreshComplete();
    }

    /**
     * 接受model数据发过来的EventBus，更新View层
     * @param searchGoodsResultListEntity
     */
    @Subscribe
    public void onEvent(SearchGoodsResultListEntity searchGoodsResultListEntity) {
        // Runs before any checks, so the refresh indicator stops even when the entity is null, the
        // JSON does not parse, or the list is missing.
        onRefreshComplete();
        if (null != searchGoodsResultListEntity) {
                SearchGoodsResultListViewModel searchGoodsResultListViewModel = JsonUtils.parseJson(searchGoodsResultListEntity.getJsonData(),
                        SearchGoodsResultListViewModel.class);
                if (null != searchGoodsResultListViewModel) {
                    List<GoodsViewModel> goodsViewModelList = searchGoodsResultListViewModel.getList();
                    if (null != goodsViewModelList) {
                        // Only an isLast of exactly "0" means more pages follow. Any other value
                        // marks this page as the last one, and later getNextPageGoodsList calls
                        // request nothing.
                        pageModel.setLastPage(!searchGoodsResultListEntity.getIsLast().equals("0"));
                        // A page number of 1 replaces the shown list, and any higher page is
                        // appended to it.
                        if (pageModel.getPageNum() == 1) {
                            ((GoodsListView) getView()).replaceData(goodsViewModelList);
                        } else {
                            ((GoodsListView) getView()).appendData(goodsViewModelList);
                        }
                    }
                }
        }
    }





    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }


}
