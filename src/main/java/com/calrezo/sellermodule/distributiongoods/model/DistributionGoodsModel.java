/*
 * Loads a distribution product's detail and passes it to DistributionGoodsPresenter.
 * getGoodsDetail sends the product and goods ids under the GOODS_DETAILS command. onSuccess parses
 * goodsDetail into DisGoodsDetailEntity, attaches shareInfo when present and shows the result. It
 * closes the screen when goodsDetail is empty. Server errors and network failures hide the
 * progress bar and tell the presenter there is no data.
 */
package com.calrezo.sellermodule.distributiongoods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.sellermodule.distributiongoods.DisContants;
import com.calrezo.sellermodule.distributiongoods.model.entity.DisGoodsDetailEntity;
import com.calrezo.sellermodule.distributiongoods.presenter.DistributionGoodsPresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述：分销商品相关功能
 */

public class DistributionGoodsModel implements HttpConnectionCallBack {
    private DistributionGoodsPresenter presenter;
    public DistributionGoodsModel(DistributionGoodsPresenter presenter) {
        this.presenter = presenter;
    }
    /**
     * Leaves presenter null, and every callback calls into presenter, so requests should use an
     * instance built with the other constructor.
     */
    public DistributionGoodsModel() {}


    public void getGoodsDetail(String productId, String goodsId) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(DisContants.Path.GOODS_DETAILS);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // Empty ids are left out of the request; with both empty, the request goes out with no
        // parameters.
        if (!TextUtils.isEmpty(productId)) {
            params.put("productid", productId);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goodsid", goodsId);
        }
        httpConnection.request(DisContants.Command.GOODS_DETAILS, 1, DisContants.Path.GOODS_DETAILS, params);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        if (headerModel.getState() == 0) {
            // Other request codes, or a null body, fall through to only hiding the progress bar.
            if (requestCode == DisContants.Command.GOODS_DETAILS && jsonObject != null) {
                String goodsDetail = jsonObject.optString("goodsDetail");
                if (!TextUtils.isEmpty(goodsDetail)) {
                    // If parsing yields null, nothing is shown and the screen stays open, unlike
                    // the empty-string case below.
                    DisGoodsDetailEntity detailEntity = JsonUtils.parseJson(goodsDetail, DisGoodsDetailEntity.class);
                    String shareInfo = jsonObject.optString("shareInfo");
                    // Share info is attached only when both the string and the parsed entity are
                    // present.
                    if (!TextUtils.isEmpty(shareInfo) && detailEntity != null) {
                        ShareInfo shareInfo1 = JsonUtils.parseJson(shareInfo, ShareInfo.class);
                        detailEntity.setShareInfo(shareInfo1);
                    }
                    if (detailEntity != null) {
                        presenter.showGoods(detailEntity);
                    }
                } else {
                    // An empty or missing goodsDetail closes the screen instead of calling noData.
                    presenter.finishActivity();
                }
            }
            presenter.showViewProgressBar(false);

        } else {
            presenter.showViewProgressBar(false);
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
            // noData is called after the error UI, on server errors here and on network failures
            // in onFailure.
            presenter.noData();
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), volleyError);
        presenter.showViewProgressBar(false);
        presenter.noData();
    }
}
