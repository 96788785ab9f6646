/*
 * Drives a search-results list by asking SearchGoodsListResultModel for pages of goods that match
 * a search string. Each answer arrives later as a SearchGoodsResultListEntity on the default
 * EventBus. This class's own PageModel tracks the page number, which decides whether a result
 * replaces the list (page 1) or is appended to it. The last-page flag in each result stops further
 * paging. Results reach this presenter only between registration in onCreate and unregistration in
 * onDetachView.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.SearchGoodsListResultModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SearchGoodsResultListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.SearchGoodsResultListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.SearchGoodsActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchGoodsResultPresenter extends BaseGoodsListPresenter {

    /**
     * Starts at page 1 with 20 items per page. This private field hides the base presenter's page
     * model, so only the methods in this class move it.
     */
    private PageModel pageModel = new PageModel(1, 20);
    private SearchGoodsListResultModel searchGoodsListResultModel = new SearchGoodsListResultModel();

    public void getSearchGoodsResultList(String search) {
        // Requests the page the model currently holds, without resetting or advancing it.
        searchGoodsListResultModel.getSearchGoodsResultList(search, pageModel);
    }

    public void forwardToSearchGoodsActivity() {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(new Bundle()).
                alias(SearchGoodsActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }

    public void getFirstPageGoodsList(String search){
        // Resetting to page 1 and clearing the last-page bookkeeping makes the reply count as a
        // fresh list, so onEvent replaces the view's data.
        pageModel.setPageNum(1);
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        searchGoodsListResultModel.getSearchGoodsResultList(search,pageModel);
    }


    public boolean getNextPageGoodsList(String search){
        // Returns true when no request was made. For example, on page 2 with the last-page flag
        // still false, the page becomes 3, a request goes out and false is returned.
        boolean isLastPage = pageModel.isLastPage();
        if(!isLastPage) {
            pageModel.setPageNum(pageModel.getPageNum() + 1);
            searchGoodsListResultModel.getSearchGoodsResultList(search,pageModel);
        }
        return isLastPage;
    }

    //下架商品
    public void undercarriageGoods(GoodsViewModel goodsViewModel){
        searchGoodsListResultModel.operateGoods(goodsViewModel,2);
    }

    public void getShareInfoGoods(String goodsId){
        searchGoodsListResultModel.getShareInfoGoods(goodsId);
    }

    public void onRefreshComplete(){
        getView().onRefreshComplete();
    }

    //---------------------------------EventBusEntity-------------------------------------

    @Subscribe
    public void onEvent(SearchGoodsResultListEntity entity) {
        // The refresh indicator ends even when the entity, the parsed JSON or its list is null,
        // and in those cases the shown data is left as it is. Any isLast value other than "0"
        // marks the final page, which stops getNextPageGoodsList from requesting more.
        onRefreshComplete();
        if(entity != null){
            SearchGoodsResultListViewModel searchGoodsResultListViewModel = JsonUtils.parseJson(entity.getJsonData(), SearchGoodsResultListViewModel.class);
            if(searchGoodsResultListViewModel != null) {
                List<GoodsViewModel> goodsList = searchGoodsResultListViewModel.getList();
                if (goodsList != null) {
                    pageModel.setLastPage(!entity.getIsLast().equals("0"));
                    if (pageModel.getPageNum() == 1) {
                        getView().replaceData(goodsList);
                    } else {
                        getView().appendData(goodsList);
                    }
                }
            }
        }
    }



    //---------------------------------life--------------------------------------
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets replies to later requests reach onEvent through the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }
}
