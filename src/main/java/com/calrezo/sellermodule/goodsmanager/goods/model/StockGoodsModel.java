/*
 * Turns server replies for stock goods into EventBus events; it declares no request methods, only
 * the two network callbacks. onSuccess branches on the command number: 1002 is parsed into a
 * StockGoodsEntity, 1004 shows the header message and posts a StockGoodsEventBus, and 1005 shows
 * the message and posts list-refresh and GoodsClassifyEntity events. A non-zero header state or a
 * network failure posts a StockGoodsEntityError.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.StockGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.StockGoodsEntityError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class StockGoodsModel extends BaseGoodsModel {

    @Override
    public void onSuccess(int command, JSONObject result, HeaderModel header, HttpRequestModel httpRequestModel) {
        // Only state 0 with a non-null result reaches the command branches, and any other command
        // number in that case posts nothing.
        if (header.getState() == 0) {
            if (result != null) {
                String mResult = result.toString();
                if (command == 1002) {
                    StockGoodsEntity mStockGoodsEntity = JsonUtils.parseJson(mResult, StockGoodsEntity.class);
                    // The parsed entity is posted as is; unlike the search model, the raw JSON is
                    // not stored on it.
                    EventBus.getDefault().post(mStockGoodsEntity);
                } else if (command == 1004) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(header,
                            new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                    EventBus.getDefault().post(new StockGoodsEventBus());
                } else if (command == 1005) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(header,
                            new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                    // The refresh event is built with no arguments, unlike the sell-out model,
                    // which passes the operated view model and 2.
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                    EventBus.getDefault().post(new GoodsClassifyEntity());
                }
            }
        } else {
            // The error event is posted before the header message is displayed.
            EventBus.getDefault().post(new StockGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(header,
                    new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // After the base handler, the error event lets subscribers react to the failure before the
        // Volley error is shown.
        super.onFailure(volleyError, httpRequestModel);
        EventBus.getDefault().post(new StockGoodsEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), volleyError);
    }

}
