/*
 * Fetches the store's own goods list and routes the replies of goods operations to the historical
 * and on-sale goods screens over EventBus. getGooodsListOfStarLeague is the only request method
 * here and sends command 1021. onSuccess also handles several other command numbers: it posts list
 * entities, refresh signals, or view models that wrap the inherited operateGoodsViewModel. A
 * non-zero header state or a network failure posts OnSaleGoodsEntityError.
 */
package com.calrezo.sellermodule.goods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goods.model.entity.HistoricalGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsOfRecommendEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsShareEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.HistoricalGoodsViewModel;
import com.calrezo.sellermodule.goods.model.viewmodel.OnSaleGoodsViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Description : 更新操作后返回的历史销售商品页面数据
 */

public class HistoricalGoodsModel extends BaseGoodsModel {

    /**
     * @param goodstate 商品状态
     * @param keyword   查询关键字
     * @Description 获取星级同盟的商品列表
     */
    public void getGooodsListOfStarLeague(int goodstate, String keyword, String tagid, PageModel pageModel) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1021);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // goodstate is always sent, as its decimal string, while keyword and tagid are sent only
        // when they are non-empty.
        params.put("goodstate", goodstate + "");
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(tagid)) {
            params.put("tagid", tagid);
        }
        // A null pageModel sends neither pagesize nor pagenum.
        if (pageModel != null) {
            params.put("pagesize", pageModel.getPageSize() + "");
            params.put("pagenum", pageModel.getPageNum() + "");
        }
        connection.request(1021, 1, "/portal/store/listmygoods.do", params);
    }

    @Override
    public void onSuccess(int command, JSONObject response, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        if (headerModel.getState() == 0) {
            if (response != null) {
                String result = response.toString();
                // 1021 is the reply to getGooodsListOfStarLeague and is posted as
                // HistoricalGoodsEntity.
                if (command == 1021) {
                    HistoricalGoodsEntity historicalGoodsEntity = JsonUtils.parseJson(result
                            , HistoricalGoodsEntity.class);
                    EventBus.getDefault().post(historicalGoodsEntity);
                } else if (command == 1017) {
                    OnSaleGoodsOfRecommendEntity onSaleGoodsOfRecommendEntity = JsonUtils.parseJson(result
                            , OnSaleGoodsOfRecommendEntity.class);
                    EventBus.getDefault().post(onSaleGoodsOfRecommendEntity);
                } else if (command == 1003) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    //操作成功后，重新请求数据
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                } else if (command == 1007) {
                    OnSaleGoodsShareEntity onSaleGoodsShareEntity = JsonUtils.parseJson(result
                            , OnSaleGoodsShareEntity.class);
                    EventBus.getDefault().post(onSaleGoodsShareEntity);
                } else if (command == 1005 || command == 1024) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    // Operations 1005 and 1024 post a HistoricalGoodsViewModel that carries the
                    // inherited operateGoodsViewModel, without calling setType.
                    HistoricalGoodsViewModel historicalGoodsViewModel = new HistoricalGoodsViewModel();
                    historicalGoodsViewModel.setGoodsViewModel(operateGoodsViewModel);
                    EventBus.getDefault().post(historicalGoodsViewModel);
                    //通知在售页面，1023 时同时通知历史页面
                } else if (command == 1004 ||
                        command == 1023) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    OnSaleGoodsViewModel onSaleGoodsViewModel = new OnSaleGoodsViewModel();
                    // Type 1 is set on the on-sale view model for both 1004 and 1023. The
                    // historical view model posted for 1023 gets type 0 and is posted after the
                    // on-sale one.
                    onSaleGoodsViewModel.setType(1);
                    onSaleGoodsViewModel.setGoodsViewModel(operateGoodsViewModel);
                    EventBus.getDefault().post(onSaleGoodsViewModel);
                    if (command == 1023) {
                        HistoricalGoodsViewModel historicalGoodsViewModel = new HistoricalGoodsViewModel();
                        historicalGoodsViewModel.setType(0);
                        historicalGoodsViewModel.setGoodsViewModel(operateGoodsViewModel);
                        EventBus.getDefault().post(historicalGoodsViewModel);
                    }
                } else if (command == 1015 || command == 1020) {
                    // 1015 and 1020 only ask listeners to refresh; no header message is shown for
                    // them.
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                }
            }
        } else {
            // OnSaleGoodsEntityError is posted for every failing command here, including the
            // historical list request 1021.
            EventBus.getDefault().post(new OnSaleGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                    ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // The base handling runs first. The error entity is then posted, and the Volley error is
        // shown last.
        super.onFailure(error, httpRequestModel);
        EventBus.getDefault().post(new OnSaleGoodsEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), error);
    }
}
