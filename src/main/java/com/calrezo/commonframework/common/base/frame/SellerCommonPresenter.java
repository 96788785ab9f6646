/*
 * Base presenter that holds the view which created it and forwards UI requests to it. The hosting
 * activity or fragment sets the view right after reflective creation, and onDetach clears it.
 * Every forwarding method checks the view for null, so calls after teardown do nothing.
 * getParamEntityJsonString reads the json that NewOrderPushUtils.forward stores under TARGET_PARAM
 * and parses it into the given class.
 */
package com.calrezo.commonframework.common.base.frame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calrezo.sellermodule.common.base.ILifeCycle;
import com.cyvirel.baseframework.common.utils.JsonUtils;

/**
 * 商家界面的公用 Presenter
 * 由 SellerCommonActivity / SellerCommonFragment 通过反射创建（需要无参构造）
 */
public class SellerCommonPresenter<V extends ISellerCommonView> implements ILifeCycle {

    /**
     * 推送/路由传入的 json 参数的 key
     */
    public static final String TARGET_PARAM = "target_param";

    /**
     * Null before setView and after onDetach.
     */
    protected V view;

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onResume() {
    }

    /**
     * 界面销毁，释放 view
     */
    @Override
    public void onDetach() {
        view = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public Context getContext() {
        return view != null ? view.getContext() : null;
    }

    public Bundle getBundle() {
        return view != null ? view.getBundle() : null;
    }

    /**
     * 把参数中的 json 字符串解析成实体
     */
    public <T> T getParamEntityJsonString(Class<T> clazz) {
        // Example: a bundle whose target_param is '{"orderId":"1"}', parsed with a class that has
        // an orderId field, gives that entity. No bundle, or an empty string, gives null.
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        String json = bundle.getString(TARGET_PARAM);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.parseJson(json, clazz);
    }

    public void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    public void dismissLoading() {
        if (view != null) {
            view.dismissLoading();
        }
    }

    public void showToast(String message) {
        if (view != null) {
            view.showToast(message);
        }
    }

    public void finish() {
        if (view != null) {
            view.finish();
        }
    }

    public void setResult(int resultCode) {
        if (view != null) {
            view.setResult(resultCode);
        }
    }

    public void setResult(int resultCode, Intent data) {
        if (view != null) {
            view.setResult(resultCode, data);
        }
    }
}
