/*
 * Handles the outcome of goods requests by posting results on the default EventBus and showing
 * messages in the current activity. A header state of 0 with a non-null body leads, by request
 * key, either to a parsed StockGoodsEntity for key 1002 or to a header message plus an
 * OnRefreshGoodsListEntity for keys 1004 and 1005. Other keys, and a null body, post nothing. Any
 * other header state, and any transport failure, post a StockGoodsEntityError and then show the
 * error.
 */
package com.calrezo.sellermodule.goods.model;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.StockGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.StockGoodsEntityError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class StockGoodsModel extends BaseGoodsModel {

    @Override
    public void onSuccess(int key, JSONObject result, HeaderModel headerModel, HttpRequestModel model) {
        if (headerModel.getState() == 0) {
            if (result != null) {
                final String data = result.toString();
                if (key == 1002) {
                    // The whole response object is turned back into text and parsed into
                    // StockGoodsEntity, and it is posted without any field being checked here.
                    StockGoodsEntity entity = JsonUtils.parseJson(data, StockGoodsEntity.class);
                    EventBus.getDefault().post(entity);
                } else if (key == 1004 || key == 1005) {
                    // The header message is shown first and the refresh event is posted after it,
                    // so subscribers get the event even though nothing is parsed from the body.
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                    OnRefreshGoodsListEntity event = new OnRefreshGoodsListEntity();
                    EventBus.getDefault().post(event);
                }
            }
        } else {
            // The error event goes out before the message is shown, and the body is not read on
            // this path even when present.
            EventBus.getDefault().post(new StockGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }

    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // The base class's handling runs before the error event is posted and before the error is
        // shown through the application context.
        super.onFailure(volleyError, httpRequestModel);
        EventBus.getDefault().post(new StockGoodsEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), volleyError);
    }
}
