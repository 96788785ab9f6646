/*
 * Reports the result of a request to stop the cashier discount to a status presenter. A response
 * whose header has state 0 triggers onStopCashierSuccessful, and a network failure triggers
 * onStopCashierFail. A response with no header or any other state calls neither method, so the
 * presenter gets no result.
 */
package com.calrezo.sellermodule.poscashier.callback;

import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.sellermodule.poscashier.interfaces.ICashierDiscountStatusPresenterCb;

import org.json.JSONObject;

public class RequestCouponStopCb implements HttpConnectionCallBack {
    private ICashierDiscountStatusPresenterCb cashierDiscountStatusPresenterCb;

    public RequestCouponStopCb(ICashierDiscountStatusPresenterCb cashierDiscountStatusPresenterCb) {
        this.cashierDiscountStatusPresenterCb = cashierDiscountStatusPresenterCb;
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        if (headerModel != null && headerModel.getState() == 0) {

            cashierDiscountStatusPresenterCb.onStopCashierSuccessful();
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // The VolleyError detail is dropped, and the presenter receives this same fixed text on
        // every failure.
        cashierDiscountStatusPresenterCb.onStopCashierFail("停止收银台优惠失败");
    }

}
