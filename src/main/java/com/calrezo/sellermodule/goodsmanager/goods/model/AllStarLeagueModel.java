/*
 * Pages through the seller's store goods for AllStarLeaguePresenter, mapping each GoodsEntity to a
 * GoodsViewModel, including its goods state. getGooodsListOfStarLeague keeps the page model and
 * sends request 1021 to the store goods endpoint. The response comes back to onSuccess or
 * onFailure on this object. Both callbacks stop the presenter's refresh first. Only a header state
 * of 0 leads to the list being rebuilt or extended and then handed to presenter.callBack with the
 * last-page flag. Because pageModel is one shared field, a second request sent before the first
 * response replaces the page number that response is judged by.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllStarLeagueEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.AllStarLeaguePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AllStarLeagueModel implements HttpConnectionCallBack {
    private AllStarLeaguePresenter presenter;
    /**
     * One list lives for the whole model. It is reset only for a first-page response and is
     * otherwise appended to, page after page.
     */
    private List<GoodsViewModel> goodsViewModelList=new ArrayList<>();
    /**
     * Starts at 0 and is overwritten by each response that parses. A null parse leaves the old
     * value in place.
     */
    private int isLast=0;
    private PageModel pageModel;
    private Context context;



    /**
     * The context stays null when the presenter has none. That null is then cast and passed to the
     * header helper and the error display.
     */
    public AllStarLeagueModel(AllStarLeaguePresenter presenter) {
        this.presenter=presenter;
        if(presenter.getContext()!=null){
            context=presenter.getContext();
        }
    }

    public void getGooodsListOfStarLeague(int goodstate, String keyWord,String tagId, PageModel pageModel ,String order) {
        // Kept for onSuccess, which reads it to decide whether to clear the list.
        this.pageModel=pageModel;
        // The id 1021 appears twice, in the request model and in the request() call.
        HttpRequestModel requstModel = new HttpRequestModel(1021);
        HttpConnection httpConnection = new HttpConnection(this, requstModel);
        Map<String, String> params = new HashMap();
        // goodstate is always sent, since it is an int. The text filters below are added only when
        // they are non-empty.
        params.put("goodstate", ""+goodstate);
        if(!TextUtils.isEmpty(keyWord)){
            params.put("keyword",keyWord);
        }
        if(!TextUtils.isEmpty(tagId)){
            params.put("tagid",tagId);
        }
        if(!TextUtils.isEmpty(order)){
            params.put("order",order);
        }

        // Without a page model, neither paging key is sent and onSuccess treats the reply as a
        // first page.
        if(pageModel!=null){
            params.put("pagesize", "" + pageModel.getPageSize());
            params.put("pagenum", "" + pageModel.getPageNum());
        }
        httpConnection.request(1021, 1, "/portal/store/listmygoods.do", params);
    }


    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Refresh is stopped for every success callback, including those whose header state is not
        // 0 and therefore deliver nothing.
        presenter.setRefresh(false);
        presenter.stopRefreshLayout();
        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, (Activity) context);
        if(headerModel != null && headerModel.getState() == 0) {
            // Example: if the stored model reads pageNum 1, the previous 20 items are cleared
            // before the new page is added. If it reads 2, new items are added after them.
            if(pageModel == null || pageModel.getPageNum() <= 1) {
                goodsViewModelList.clear();
            }
            String ret = jsonObject.toString();
            AllStarLeagueEntity allStarLeagueEntity = JsonUtils.parseJson(ret, AllStarLeagueEntity.class);
            if (allStarLeagueEntity != null){
                isLast = Integer.valueOf(allStarLeagueEntity.getIsLast());
                // Uses getList when it is non-null and falls back to getGoodsList. If neither has
                // items, the list keeps only what was there.
                List<GoodsEntity> entities = allStarLeagueEntity.getList()==null?allStarLeagueEntity.getGoodsList():allStarLeagueEntity.getList();

                if(entities != null) {
                    for(GoodsEntity goodsEntity : entities) {
                        // A null entry is skipped, so it never produces an empty view model.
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
                            // Unlike the two other list models, this mapping also copies
                            // goodsState.
                            goodsViewModel.setGoodsState(goodsEntity.getGoodsState());
                            goodsViewModelList.add(goodsViewModel);
                        }
                    }
                }
            }
            // Sent even if the entity failed to parse, which after a first-page clear means an
            // empty list and the earlier isLast.
            presenter.callBack(goodsViewModelList,isLast);
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // On failure the list and isLast are untouched and callBack is not called; only refresh
        // ends and the error is shown.
        presenter.setRefresh(false);
        presenter.stopRefreshLayout();
        VolleyErrorUtil.showError(context,volleyError);

    }
}
