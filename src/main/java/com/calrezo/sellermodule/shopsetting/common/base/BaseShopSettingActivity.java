/*
 * Base activity for shop-setting screens that carries out IBaseShopSettingView for their
 * presenters. It keeps one lazily built progress bar and shows toasts, header-state messages and
 * network errors. Dismissing the loader and showing toasts are posted with runOnUiThread, so
 * presenters may call them from network callbacks. showLoading touches the progress bar on the
 * caller's thread. setResult and finish come from Activity itself.
 */
package com.calrezo.sellermodule.shopsetting.common.base;

import android.support.annotation.StringRes;

import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.commonframework.view.NetProgressBar;

/**
 * 设置页面的Activity基类
 */
public abstract  class BaseShopSettingActivity<P extends BaseShopSettingPresenter>
        extends BaseCommonActivity<P>
        implements IBaseShopSettingView{

    /**
     * Built on the first showLoading call and reused afterwards, so repeated loads share one
     * dialog.
     */
    private NetProgressBar netProgressBar;

    @Override
    public void showLoading() {
        if (netProgressBar == null){
            netProgressBar = new NetProgressBar(this);
        }
        // Skips show() when the dialog is already visible, so overlapping requests don't stack
        // dialogs.
        if (!netProgressBar.isShowing()){
            netProgressBar.show();
        }
    }

    @Override
    public void dismissLoading() {
        // The isShowing check runs on the calling thread; only the dismiss itself is posted to the
        // UI thread.
        if (netProgressBar != null && netProgressBar.isShowing()){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    netProgressBar.dismiss();
                }
            });

        }
    }

    @Override
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.show(BaseShopSettingActivity.this, msg);
            }
        });
    }

    @Override
    public void showToast(@StringRes final int res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.show(BaseShopSettingActivity.this, res);
            }
        });
    }

    @Override
    public void showNetHeaderMsg(HeaderModel headerModel) {
        if (headerModel != null){
            // A null header is ignored; otherwise the header's own message is wrapped in an
            // ErrorMsg and handed, with this activity, to HeaderUtils, which chooses the UI for
            // the header state.
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),this);
        }
    }

    @Override
    public void showNetErrorMsg(VolleyError volleyError) {
        // Uses the application context, not this activity, to show the error.
        VolleyErrorUtil.showError(getApplicationContext(),volleyError);
    }
}
