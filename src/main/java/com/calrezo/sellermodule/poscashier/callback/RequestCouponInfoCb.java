/*
 * Turns a coupon-info HTTP response into a CouponInfo and hands it to the presenter callback given
 * at construction. On success it acts only when the header is present and its state is 0. A reply
 * with any other state is dropped silently. A transport failure is only logged, so in neither case
 * does the presenter hear anything.
 */
package com.calrezo.sellermodule.poscashier.callback;

import android.util.Log;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.sellermodule.poscashier.interfaces.ICouponInfoPresenterCb;
import com.calrezo.sellermodule.poscashier.model.CouponInfo;

import org.json.JSONObject;

/**
 * Description: 获取优惠券详细信息
 */
public class RequestCouponInfoCb implements HttpConnectionCallBack {
    private ICouponInfoPresenterCb couponInfoPresenterCb;
    /**
     * Holds the most recently parsed coupon; each accepted response overwrites it.
     */
    private CouponInfo couponInfo;

    public RequestCouponInfoCb(ICouponInfoPresenterCb couponInfoPresenterCb) {
        this.couponInfoPresenterCb = couponInfoPresenterCb;
    }
    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        if (headerModel != null && headerModel.getState() == 0) {
            // The whole response body is mapped onto CouponInfo, not a nested field, so the coupon
            // keys must sit at the top level of the JSON.
            couponInfo = JsonUtils.parseJson(jsonObject.toString(), CouponInfo.class);
            couponInfoPresenterCb.onGetCouponInfo(couponInfo);
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        Log.e("", "" + volleyError.getMessage());
    }


}
