/*
 * Checks the selected cart items before checkout and publishes the verdict on EventBus. settle
 * sends the spec ids to the settle endpoint with this object as callback. On header state 0,
 * onSuccess reads goodsStatusResult and posts either a SettleSuccessEntity or a SettleEntity
 * parsed from the whole response. If that key is missing, the held ShopCartListPresenter shows an
 * error text instead. Other header states go to HeaderUtils and transport failures to
 * VolleyErrorUtil, with no event posted.
 */
package com.calrezo.cloudshopmodule.shopcart.model;

import android.text.TextUtils;
import android.util.Log;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleEntity;
import com.calrezo.cloudshopmodule.shopcart.model.entity.SettleSuccessEntity;
import com.calrezo.cloudshopmodule.shopcart.presenter.ShopCartListPresenter;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算校验
 */

public class ShopCartSettleModel implements HttpConnectionCallBack {
    private static final int SHOP_CART_REQUEST_SETTLE = 1002;
    /**
     * Used only to show the error text when goodsStatusResult cannot be read.
     */
    private ShopCartListPresenter presenter;

    public ShopCartSettleModel(ShopCartListPresenter shopCartListPresenter) {
        this.presenter=shopCartListPresenter;
    }


    public void settle(String specids) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(SHOP_CART_REQUEST_SETTLE);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // A null specids leaves the key out of the map rather than sending a null value.
        if (specids!=null){
            params.put("specids", specids);
        }
        connection.request(ApiEnum.SETTLE.getRequestCode(), 1, ApiEnum.SETTLE.getUrl(), params);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        Log.d("vivi", headerModel.toString());
        Log.d("vivi", "去校验返回的json==="+jsonObject.toString());
        if (headerModel.getState() == 0) {
            try {
                // getString throws JSONException when goodsStatusResult is absent, and the catch
                // turns that into the presenter message. TextUtils.equals compares by value, so
                // only the string "1" counts as passed; any other value, such as "0", posts
                // SettleEntity.
                if (TextUtils.equals("1",jsonObject.getString("goodsStatusResult"))){
                    SettleSuccessEntity settleEntity = JsonUtils.parseJson(jsonObject.toString(), SettleSuccessEntity.class);
                    Log.d("vivi", "校验通过==="+settleEntity.toString());
                    EventBus.getDefault().post(settleEntity);
                }else{
                    SettleEntity settleEntity = JsonUtils.parseJson(jsonObject.toString(), SettleEntity.class);
                    Log.d("vivi", "校验未通过==="+settleEntity.toString());
                    EventBus.getDefault().post(settleEntity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                presenter.showErrorMsg("结算校验接口异常");
            }
        } else {
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // Network errors are only displayed, so neither SettleEntity nor SettleSuccessEntity
        // reaches subscribers in this case.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);

    }
}
