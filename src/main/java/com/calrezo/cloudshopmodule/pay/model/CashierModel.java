/*
 * Issues the cashier's two requests: one fetches the available pay types for an order type, the
 * other places an order with a chosen channel. It receives both responses as their
 * HttpConnectionCallBack. A command id set on each request lets onSuccess tell the responses
 * apart. Each successful body is parsed into an entity and posted on EventBus, and callers get
 * nothing back directly.
 */
package com.calrezo.cloudshopmodule.pay.model;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.pay.Constants;
import com.calrezo.cloudshopmodule.pay.model.entity.PayTypeListEntity;
import com.calrezo.cloudshopmodule.pay.model.entity.PlaceOrderEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 文件名称: CashierModel<br>
 */
public class CashierModel implements HttpConnectionCallBack {

    /**
     * 购买类型
     */
    public void getPayType(String ordertype) {
        // The same command id goes into the request model and the request call, and onSuccess
        // branches on it.
        HttpRequestModel request = new HttpRequestModel(Constants.Command.COMMAND_GET_PAY_TYPE);
        HttpConnection httpConnection = new HttpConnection(this, request);
        Map<String, String> params = new HashMap<>();
        params.put("ordertype", ordertype);
        httpConnection.request(Constants.Command.COMMAND_GET_PAY_TYPE,
                1, ApiEnum.GET_PAY_TYPE.getUrl(), params);
    }

    /**
     * 下单
     */
    public void placeOrder(String orderNo, String payChannel) {
        HttpRequestModel request = new HttpRequestModel(Constants.Command.COMMAND_PLACE_ORDER);
        HttpConnection httpConnection = new HttpConnection(this, request);
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        params.put("paychannel", payChannel);
        httpConnection.request(Constants.Command.COMMAND_PLACE_ORDER,
                1,
                ApiEnum.PLACE_ORDER.getUrl(),
                params, Constant.REQUEST_TYPE.HTTP);
    }

    @Override
    public void onSuccess(int command, JSONObject jsonObject, HeaderModel headerModel
            , HttpRequestModel httpRequestModel) {
        // A null header ends handling silently: no event and no toast.
        if (headerModel != null) {
            // State 0 counts as success; any other state shows the header's message as a toast
            // instead of posting an event.
            if (headerModel.getState() == 0) {
                // A null body with state 0 posts nothing.
                if (jsonObject != null) {
                    String result = jsonObject.toString();
                    // Commands other than the two known ids fall through without posting.
                    if (command == Constants.Command.COMMAND_GET_PAY_TYPE) {
                        // 获取购买方式
                        PayTypeListEntity payTypeListEntity = JsonUtils.parseJson(result, PayTypeListEntity.class);
                        // The raw JSON text is kept on the entity alongside its parsed fields.
                        payTypeListEntity.setResult(result);
                        EventBus.getDefault().post(payTypeListEntity);
                    } else if (command == Constants.Command.COMMAND_PLACE_ORDER) {
                        PlaceOrderEntity placeOrderEntity = JsonUtils.parseJson(result, PlaceOrderEntity.class);
                        placeOrderEntity.setResult(result);
                        EventBus.getDefault().post(placeOrderEntity);
                    }
                }
            } else {
                // Toast提示接口中自带的错误
                MyToast.show(ActivityManager.INSTANCE.getCurrentActivity()
                        .getApplicationContext(), headerModel.getMsg());
            }
        }
    }

    /**
     * A failure posts no event, so EventBus subscribers hear nothing; the error is only shown,
     * using the current activity's application context.
     */
    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // 提示错误状态
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity()
                .getApplicationContext(), volleyError);
    }
}
