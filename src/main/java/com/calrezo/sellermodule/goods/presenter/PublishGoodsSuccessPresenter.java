/*
 * Runs the screen shown after goods are published. It reads the goods id and origin flag from the
 * bundle, routes the user onward, and loads and opens share info. handleBundle has to run before
 * the click methods, since they read goodsId and isJumpScan. Share info is fetched through
 * PublishGoodsSuccessModel with this presenter as the HTTP callback, then cached in shareInfo by
 * onSuccess and reused by later clicks.
 */
package com.calrezo.sellermodule.goods.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.sellermodule.goods.model.PublishGoodsSuccessModel;
import com.calrezo.sellermodule.goods.view.ui.activity.EditPublishGoodsActivity;
import com.calrezo.sellermodule.goods.view.ui.activity.GoodsManagerActivity2;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;

import org.json.JSONObject;

public class PublishGoodsSuccessPresenter extends Presenter  implements HttpConnectionCallBack {

    public static final String IS_JUMP_SCAN = "is_jump_scan";//来自扫商品条码页面
    public static final String GOODS_ID = "goods_id";//商品ID

    private boolean isJumpScan = false;
    private String goodsId;
    private PublishGoodsSuccessModel task = new PublishGoodsSuccessModel();


    private ShareInfo shareInfo;

    public void handleBundle() {
        Bundle bundle = getBundle();
        // Without a bundle, goodsId stays null and isJumpScan stays false.
        if (null != bundle) {
            goodsId = bundle.getString(GOODS_ID, null);
            isJumpScan = bundle.getBoolean(IS_JUMP_SCAN, false);
        }
    }

    public void clickContinuePublish() {
        // Continuing returns to the scanner when publishing started from a scan, otherwise to the
        // editor. The current activity is closed after the route request.
        jump(0, isJumpScan ? QRCodeCaptureActivity.class.getName() : EditPublishGoodsActivity.class.getName(), null);
        finish();
    }


    public void clickSpreadGoods() {
        // The first click fetches share info and onSuccess shows it; later clicks reuse the cached
        // copy. With no goodsId and no cache, nothing happens.
        if (null == shareInfo) {
            if (!TextUtils.isEmpty(goodsId)) {
                task.getShareInfo(this, goodsId);
            }
        } else {
            ShareUtils.getInstance().setShareInfo(shareInfo).showShare(getContext());
        }
    }


    public void clickBackGoodsManager() {
        jump(0, GoodsManagerActivity2.class.getName(), null);
        finish();
    }


    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        if (null != headerModel) {
            // A non-zero header state shows only the server's message, and the reply body is
            // ignored.
            if (headerModel.getState() != 0) {
                MyToast.show(getContext(), headerModel.getMsg());
            } else {
                // Only the share-info request is handled. A parse that yields null leaves the
                // cache empty, so the next click fetches again.
                if (requestCode == PublishGoodsSuccessModel.CODE) {
                    shareInfo = JsonUtils.parseJson(obj.optString("shareInfo"), ShareInfo.class);
                    if (null != shareInfo) {
                        ShareUtils.getInstance().setShareInfo(shareInfo).showShare(getContext());
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(getContext(), volleyError);
    }


    /**
     * The route is looked up by the class name given as alias. Both callers in this class pass
     * request code 0 and a null bundle.
     */
    public void jump(int reqCode, String path, Bundle bundle) {
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE
                .getBuilder()
                .alias(path)
                .requestCode(reqCode)
                .paramBundle(bundle)
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void finish() {
        Context context = getContext();
        // Only activities derived from BaseCommonActivity are closed; any other context is left
        // open.
        if (null != context && context instanceof BaseCommonActivity) {
            BaseCommonActivity baseActivity = (BaseCommonActivity) context;
            if (null != baseActivity) {
                baseActivity.finish();
            }
        }
    }
}
