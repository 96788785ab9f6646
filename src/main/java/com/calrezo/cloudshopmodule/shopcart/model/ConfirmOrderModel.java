/*
 * Submits a pre-order to the order endpoint and reports the outcome to a ConfirmOrderPresenter.
 * submitTask shows the progress bar and sends the request with this object as callback. onSuccess
 * or onFailure then dismisses that bar and does one of three things: hands the order number and
 * amount to the presenter, opens its goods-status dialog, or shows a message. The presenter is
 * held for the object's life and supplies the Context for the bar, toasts and error display.
 */
package com.calrezo.cloudshopmodule.shopcart.model;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.calrezo.cloudshopmodule.customerservice.customerutil.NetProgressUtil;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleEntity;
import com.calrezo.cloudshopmodule.shopcart.presenter.ConfirmOrderPresenter;
import com.calrezo.commonframework.view.NetProgressBar;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <des>
 *      确认订单Model层
 */

public class ConfirmOrderModel implements HttpConnectionCallBack {

    /**
     * 提交预订单
     */
    private final String SUBMIT_URL = "/ysbuyer/order/submitpreorder.do";

    /**
     * Request code passed to HttpConnection.request for the submit call; onSuccess does not read
     * it, since this model issues only this one request.
     */
    private final int SUBMIT_CODE = 1;

    private ConfirmOrderPresenter presenter;

    private NetProgressBar progressBar;

    public ConfirmOrderModel(ConfirmOrderPresenter presenter) {
        this.presenter = presenter;
        // The bar is built once from the presenter's Context, so the presenter must already return
        // a usable Context when this model is constructed.
        progressBar = new NetProgressBar(presenter.getContext());
    }

    /**
     * 提交预订单
     *
     * @param request
     */
    public void submitTask(Map<String, String> request) {
        // Shown before the request; both callbacks dismiss it as their first step, so it closes on
        // any response or failure.
        NetProgressUtil.show(progressBar);
        HttpRequestModel httpRequestModel = new HttpRequestModel(SUBMIT_URL);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        connection.request(SUBMIT_CODE, 1, SUBMIT_URL, request);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        NetProgressUtil.dismiss(progressBar);
        if (headerModel != null) {
            if (headerModel.getState() == 0) {
                //提交成功判断商品校验状态是否正常
                String goodsStatusResult = jsonObject.optString("goodsStatusResult");
                // optString gives an empty string for a missing key, so a missing
                // goodsStatusResult falls to the toast branch like any value other than "1". A
                // missing orderSn or totalFee reaches the presenter as an empty string.
                if ("1".equals(goodsStatusResult)) {
                    String orderSn = jsonObject.optString("orderSn");
                    String money = jsonObject.optString("totalFee");
                    presenter.onSuccess(orderSn, money);
                } else {
                    MyToast.show(presenter.getContext(), headerModel.getMsg());
                }
            } else if (headerModel.getState() == 6822002) {//弹框提示,其余状态toast提示
                // For state 6822002, goodsStatusList is read as a JSON string and parsed into a
                // list of goods-status entries, which the dialog shows together with the header
                // message.
                Type type = new TypeToken<List<SettleEntity.GoodsStatusListEntity>>() {
                }.getType();
                String goodsstr = jsonObject.optString("goodsStatusList");
                List<SettleEntity.GoodsStatusListEntity> goodsSettle = JsonUtils.parseJsonList(goodsstr, type);
                presenter.showErrorDialog(headerModel.getMsg(), goodsSettle);
            } else {
                MyToast.show(presenter.getContext(), headerModel.getMsg());
            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        NetProgressUtil.dismiss(progressBar);
        VolleyErrorUtil.showError(presenter.getContext(), volleyError);
    }
}
