/*
 * Sends shelve, unshelve and delete requests for a distribution product and reports the outcome to
 * DistributionGoodsPresenter. deleteOrShelves maps the operation code to a command id that travels
 * with the request and returns as requestCode. onSuccess uses that code to pick the state written
 * into a fresh DisGoodsDetailEntity before it updates the view. Every response path, whether
 * success, server error or network failure, hides the progress bar.
 */
package com.calrezo.sellermodule.distributiongoods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.distributiongoods.DisContants;
import com.calrezo.sellermodule.distributiongoods.model.entity.DisGoodsDetailEntity;
import com.calrezo.sellermodule.distributiongoods.presenter.DistributionGoodsPresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述：商品删除，上下架
 */

public class DistributionGoodsDeleteAndShelvesModel implements HttpConnectionCallBack {
    /**
     * Receives every outcome, so it must be non-null before any response arrives.
     */
    private DistributionGoodsPresenter presenter;
    public DistributionGoodsDeleteAndShelvesModel(DistributionGoodsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 商品上下架删除操作
     * @param operate 操作类型，1：上架 2：下架 3：删除
     * @param procuctId 商品ID
     */
    public void deleteOrShelves(int operate, String procuctId) {
        HttpRequestModel requestModel = new HttpRequestModel(DisContants.Path.OPERATION);
        HttpConnection httpConnection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("optype", "" + operate);
        params.put("productlist", procuctId);
        // Example: operate 2 sends optype "2" with productlist set to the id under command 1002.
        // Any operate outside 1 to 3 leaves commandId at -1 and sends nothing.
        int commandId = -1;
        if (operate == 1) {
            commandId = DisContants.Command.OPERATION_SHELVES;
        } else if (operate == 2) {
            commandId = DisContants.Command.OPERATION_UNDER_CARRIAGE;
        } else if (operate == 3) {
            commandId = DisContants.Command.OPERATION_DELETE;
        }
        if (commandId != -1) {
            requestModel.setRequestTag(commandId);
            httpConnection.request(commandId, 1, DisContants.Path.OPERATION, params);
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel requestModel) {
        // State 0 is success. The entity starts empty, so only goodsState, plus goodsId when
        // shelving, is filled before it reaches the presenter.
        if (headerModel.getState() == 0) {
            DisGoodsDetailEntity detailEntity = new DisGoodsDetailEntity();
            if (requestCode == DisContants.Command.OPERATION_SHELVES || requestCode == DisContants.Command.OPERATION_UNDER_CARRIAGE) {
                if (requestCode == DisContants.Command.OPERATION_SHELVES) {
                    detailEntity.setGoodsState(DisGoodsDetailEntity.SHELVED);
                    // The goods id comes from the response body and is set only when non-empty;
                    // otherwise the entity keeps its default.
                    String goodsId = jsonObject.optString("goodsId");
                    if (!TextUtils.isEmpty(goodsId)) {
                        detailEntity.setGoodsId(goodsId);
                    }
                    presenter.updateViewByModel(detailEntity);
                    presenter.noticeUpdateRecommendItem(requestCode);
                    if (!TextUtils.isEmpty(headerModel.getMsg())) {
                        presenter.showMsg(headerModel.getMsg());
                    }
                } else if (requestCode == DisContants.Command.OPERATION_UNDER_CARRIAGE) {
                    detailEntity.setGoodsState(DisGoodsDetailEntity.UNSHELVED);
                    presenter.updateViewByModel(detailEntity);
                    presenter.noticeUpdateRecommendItem(requestCode);
                    if (!TextUtils.isEmpty(headerModel.getMsg())) {
                        presenter.showMsg(headerModel.getMsg());
                    }
                }
            }
            // Delete is checked separately after the shelve branch. Each success path passes the
            // request code to noticeUpdateRecommendItem and shows the server message only when it
            // is non-empty.
            if (requestCode == DisContants.Command.OPERATION_DELETE) {
                detailEntity.setGoodsState(DisGoodsDetailEntity.DELETED);
                presenter.updateViewByModel(detailEntity);
                presenter.noticeUpdateRecommendItem(requestCode);
                if (!TextUtils.isEmpty(headerModel.getMsg())) {
                    presenter.showMsg(headerModel.getMsg());
                }
            }
            presenter.showViewProgressBar(false);
        } else {
            presenter.showViewProgressBar(false);
            // A non-zero state is handed to HeaderUtils with the server message and the current
            // activity for error display.
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // Takes the application context from the current activity, so an activity must be current
        // when the failure arrives.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), volleyError);
        presenter.showViewProgressBar(false);
    }
}
