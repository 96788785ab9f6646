/*
 * Base presenter that keeps the attached view and a context, and offers helpers that pass toasts,
 * dialogs, loading, navigation, results and error pages on to that view. The view is stored on
 * attach and cleared on detach. Every helper checks it for null, so calls made after detach do
 * nothing. The string-resource variants resolve the text through the stored context first and do
 * nothing when it is null.
 */
package com.cyvirel.esunny.mbl.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.esunny.mbl.common.emptypage.EmptyPageType;
import com.cyvirel.esunny.mbl.common.emptypage.OnEmptyPageClick;

public class BaseCloudCommonPresenter<V extends BaseCloudCommonView> extends Presenter<V> {
    protected Context mContext;
    /**
     * Set in onAttachView and reset to null in onDetachView; every null check below depends on
     * this.
     */
    protected V mView;

    @Override
    protected void onAttachView(V view) {
        super.onAttachView(view);
        mView = view;
        mContext = getContext();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        mView = null;
    }

    /**
     * Resolves the resource, then goes through the String overload, so both the context and the
     * view checks apply.
     */
    protected void showToast(@StringRes int strRes) {
        if (mContext != null) {
            String msg = mContext.getString(strRes);
            showToast(msg);
        }
    }

    protected void showToast(String msg) {
        if (mView != null) {
            mView.showToast(msg);
        }
    }

    protected void showDialog(@StringRes int strRes) {
        if (mContext != null) {
            String msg = mContext.getString(strRes);
            showDialog(msg);
        }
    }

    protected void showDialog(String msg) {
        if (mView != null) {
            mView.showNormalDialog(msg);
        }
    }

    protected void loading(boolean isShow) {
        if (mView != null) {
            mView.loading(isShow);
        }
    }

    /**
     * @see BaseCloudCommonView#back
     */
    protected void onBackPressed() {
        if (mView != null) {
            mView.back();
        }
    }

    /**
     * @see BaseCloudCommonView#forward
     */
    protected void forward(String value) {
        // Forwards with the bundle returned by getBundle(), not an empty one.
        forward(value, getBundle());
    }

    /**
     * @see BaseCloudCommonView#forward
     */
    protected void forward(String value, Bundle bundle) {
        if (mView != null) {
            mView.forward(value, bundle);
        }
    }

    /**
     * @see BaseCloudCommonView#forwardForResult
     */
    protected void forwardForResult(String name, Bundle bundle, int requestCode) {
        if (mView != null) {
            mView.forwardForResult(name, bundle, requestCode);
        }
    }

    /**
     * @see BaseCloudCommonView#setResult
     */
    protected void setResult(int resultCode, Bundle bundle) {
        if (mView != null) {
            mView.setResult(resultCode, bundle);
        }
    }

    /**
     * 显示错误页面（无网路，无数据情况下）
     */
    protected void showErrorPage(EmptyPageType emptyPageType) {
        // Passes null as the click callback.
        showErrorPage(emptyPageType, null);
    }

    /**
     * 显示错误页面（无网路，无数据情况下）
     */
    protected void showErrorPage(EmptyPageType emptyPageType, OnEmptyPageClick onEmptyPageClick) {
        if (mView != null) {
            mView.showErrorPage(emptyPageType, onEmptyPageClick);
        }
    }

}
