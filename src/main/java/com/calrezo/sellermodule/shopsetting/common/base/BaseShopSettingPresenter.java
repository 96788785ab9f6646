/*
 * Base presenter for shop-setting screens that turns HTTP callbacks into view actions. The view is
 * stored in onAttachView, and initPresenter runs only after it is set. onSuccess checks the
 * response header. State 0 goes to onDataCallback, any other state goes to showNetHeaderMsg and
 * onErrorCallback, and a missing header shows a toast. Subclasses override the two callbacks.
 * Every view helper does nothing while view is null.
 */
package com.calrezo.sellermodule.shopsetting.common.base;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.sellermodule.R;

import org.json.JSONObject;

/**
 * Function: 设置页面的Activity逻辑基类
 *
 */

@SuppressWarnings("unchecked")
public class BaseShopSettingPresenter<V extends IBaseShopSettingView>
        extends Presenter<V>
        implements HttpConnectionCallBack {
    protected V view;
    /**
     * When a subclass sets this to true before a request, onSuccess leaves the loader up so that
     * onDataCallback can keep it, for example for a follow-up request. dismissLoading sets it back
     * to false.
     */
    protected boolean needLoadingShow = false;

    @Override
    protected void onAttachView(V v) {
        super.onAttachView(v);
        view = v;
        // Called after view is stored, so an override can use the view at once.
        initPresenter();
    }

    public void initPresenter() {

    }


    @Override
    public void onSuccess(final int requestCode, final JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {

        // With needLoadingShow false, the loader is dismissed before any branch runs. The later
        // dismissLoading calls then only matter when it was true.
        if (!needLoadingShow){
            dismissLoading();
        }
        if (headerModel == null) {
            showToast(R.string.head_model_null);
            dismissLoading();
        } else {
            // A non-zero state is treated as a server-side error; only state 0 reaches
            // onDataCallback.
            if (headerModel.getState() != 0) {
                showNetHeaderMsg(headerModel);
                dismissLoading();
                onErrorCallback(requestCode,obj);
            } else {
                onDataCallback(requestCode,obj);
            }
        }
    }


    /**
     * 错误处理
     * @param requestCode 请求码
     * @param obj         数据
     */
    public void onErrorCallback(int requestCode, JSONObject obj) {

    }

    /**
     * 成功处理
     * @param requestCode 请求码
     * @param obj         数据
     */
    public void onDataCallback(int requestCode, JSONObject obj ){


    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // Network failures never reach onErrorCallback; they only hide the loader and show the
        // error.
        dismissLoading();
        showNetErrorMsg(error);
    }

    public void showLoading(){
        if (view != null){
            view.showLoading();
        }
    }

    public void dismissLoading(){
        // Resets the keep-loading flag each time, so it applies to only one response.
        needLoadingShow =false;
        if (view != null){
            view.dismissLoading();
        }
    }

    public void showToast(String msg) {
        if (view != null){
            view.showToast(msg);
        }
    }

    public void showToast(@StringRes int res) {
        if (view != null){
            view.showToast(res);
        }
    }

    public void showNetHeaderMsg(HeaderModel headerModel) {
        if (view != null){
            view.showNetHeaderMsg(headerModel);
        }
    }

    public void showNetErrorMsg(VolleyError volleyError) {
        if (view != null){
            view.showNetErrorMsg(volleyError);
        }
    }

    public void setResult(int resultCode, Intent data){
        if (view != null){
            view.setResult(resultCode,data);
        }
    }

    public void finish(){
        if (view != null){
            view.finish();
        }
    }
}
