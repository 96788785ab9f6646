/*
 * Fetches shop-recommended goods for AllRecommendPresenter, one page per request, and builds
 * GoodsViewModels from the response. getGooodsListOfRecommend stores the page model and sends
 * request 1000 to the recommend list endpoint, with this object receiving the result. On a
 * response, both callbacks first stop the presenter's refresh. Only a header state of 0 leads to
 * parsing, to appending to the shared list, and to presenter.callBack with the list and the
 * last-page flag. pageModel, the list and isLast are shared between the request and its callbacks,
 * so overlapping requests see each other's page model.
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
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.AllRecommendEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.presenter.AllRecommendPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AllRecommendModel implements HttpConnectionCallBack {
    private AllRecommendPresenter presenter;
    /**
     * This list grows across pages. It is cleared only when a response for page 1 or lower, or
     * for a request without a page model, arrives.
     */
    private List<GoodsViewModel> goodsViewModelList=new ArrayList<>();
    /**
     * Holds the last-page value from the most recent response that parsed. If a response parses to
     * null, the previous value is passed on again.
     */
    private int isLast=0;
    private PageModel pageModel;
    private Context context;



    /**
     * If the presenter returns no context, the field stays null and that null reaches the header
     * helper and the error display.
     */
    public AllRecommendModel(AllRecommendPresenter presenter) {
        this.presenter=presenter;
        if(presenter.getContext()!=null){
            context=presenter.getContext();
        }
    }

    public void getGooodsListOfRecommend(String recommendStatus, String keyWord, PageModel pageModel,String order ,String tagid) {
        // Kept for onSuccess, which reads it to decide whether to clear the
        // list.
        this.pageModel=pageModel;
        // Command id 1000 is used both for the request model and for request().
        HttpRequestModel requstModel = new HttpRequestModel(1000);
        HttpConnection httpConnection = new HttpConnection(this, requstModel);
        Map<String, String> params = new HashMap();
        // recommendstatus is put in without an emptiness check, unlike the keyword, order and tag
        // filters below, which are left out when empty.
        params.put("recommendstatus", recommendStatus);
        if(!TextUtils.isEmpty(keyWord)){
            params.put("keyword",keyWord);
        }
        if(!TextUtils.isEmpty(order)){
            params.put("order",order);
        }
        if(!TextUtils.isEmpty(tagid)){
            params.put("tagid", tagid);
        }
        // Paging is optional. With no page model, the server gets no pagenum or pagesize, and the
        // response is handled as a first page.
        if(pageModel!=null){
            params.put("pagesize", ""+pageModel.getPageSize());
            params.put("pagenum", ""+pageModel.getPageNum());
        }
        httpConnection.request(1000, 1, "/newseller/42/goods/shoprecommendlist.do", params);
    }


    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Runs before the state check, so the refresh indicator stops even when the server reports
        // a non-zero state.
        presenter.setRefresh(false);
        presenter.stopRefreshLayout();
        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, (Activity) context);
        if(headerModel != null && headerModel.getState() == 0) {
            // Example: a pageNum of 0 or 1 empties the list before appending, while pageNum 3
            // appends to whatever pages 1 and 2 left. The number is read from the stored model
            // when the response arrives.
            if(pageModel == null || pageModel.getPageNum() <= 1) {
                goodsViewModelList.clear();
            }
            String ret = jsonObject.toString();
            AllRecommendEntity allRecommendEntity = JsonUtils.parseJson(ret, AllRecommendEntity.class);
            if (allRecommendEntity != null){
                isLast = Integer.valueOf(allRecommendEntity.getIsLast());
                // getList is preferred. getGoodsList is used only when getList is null, and a null
                // from both adds nothing.
                List<GoodsEntity> entities = allRecommendEntity.getList()==null?allRecommendEntity.getGoodsList():allRecommendEntity.getList();

                if(entities != null) {
                    for(GoodsEntity goodsEntity : entities) {
                        // Null items in the response are dropped rather than mapped.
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
                            goodsViewModelList.add(goodsViewModel);
                        }
                    }
                }
            }
            // The field list itself is passed, not a copy, so the presenter sees later clears and
            // appends. It is called even if parsing returned null.
            presenter.callBack(goodsViewModelList,isLast);
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // No callBack on failure; only the refresh state ends and the error is shown through the
        // stored context.
        presenter.setRefresh(false);
        presenter.stopRefreshLayout();
        VolleyErrorUtil.showError(context,volleyError);

    }
}
