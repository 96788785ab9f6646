/*
 * Wires an optional Presenter into the Activity lifecycle and implements the MvpView operations
 * with toasts, dialogs and the page router. The presenter is built from the class's
 * @RequiresPresenter, receives create before any view is built and attachView after the layout and
 * events are set up, follows resume, stop and activity results, and is detached and then destroyed
 * before the Activity itself is destroyed. Subclasses supply the layout id and fill in the empty
 * hook methods.
 */
package com.cyvirel.baseframework.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.cyvirel.baseframework.mvp.presenter.Presenter;

/**
 * MVP Activity 基类：Presenter 由 @RequiresPresenter 创建。
 * onCreate 顺序：Presenter 的 onCreate → setToolbarContainerView → initToolbar → convertView(getLayoutId()) → initView → addEvents，
 * 然后 Presenter 的 onAttachView(this)。
 */
public abstract class MvpBaseActivity<P extends Presenter> extends AppCompatActivity implements MvpView {

    private P presenter;

    /**
     * Created on the first call, so it works even before onCreate; later calls return the same
     * instance.
     */
    public P getPresenter() {
        if (presenter == null) {
            presenter = Presenter.newInstance(getClass());
        }
        return presenter;
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 设置内容布局（toolbar + 容器）
     */
    public void setToolbarContainerView() {
    }

    public void initToolbar() {
    }

    /**
     * 把 getLayoutId() 的布局放进内容容器
     */
    public void convertView(@LayoutRes int layoutId) {
        // A layout id of 0 skips setContentView and leaves whatever setToolbarContainerView
        // installed.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    public void initView() {
    }

    public void addEvents() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter is called here so the field is filled; the later checks read the field
        // directly.
        if (getPresenter() != null) {
            presenter.create(savedInstanceState);
        }
        setToolbarContainerView();
        initToolbar();
        convertView(getLayoutId());
        initView();
        addEvents();
        // Attached last so onAttachView can already use the views and listeners set up above.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Detach comes before destroy and both before super.onDestroy, so the presenter still sees
        // its view in onDetachView and the Activity is still intact during both.
        if (presenter != null) {
            presenter.detachView();
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showToast(String message) {
        MyToast.show(this, message);
    }

    @Override
    public void showNormalDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void loading(boolean isShow) {
    }

    @Override
    public void back() {
        onBackPressed();
    }

    @Override
    public void forward(String value) {
        // -1 is passed as the request code when no result is wanted.
        forwardForResult(value, null, -1);
    }

    @Override
    public void forward(String value, Bundle bundle) {
        forwardForResult(value, bundle, -1);
    }

    @Override
    public void forwardForResult(String value, Bundle bundle, int requestCode) {
        RootComponentJumping.INSTANCES.onJump(this, new PageRouterRequest.Builder()
                .alias(value).paramBundle(bundle).requestCode(requestCode).build());
    }

    @Override
    public void setResult(int resultCode, Bundle bundle) {
        // The bundle becomes the extras of the result Intent.
        setResult(resultCode, new Intent().putExtras(bundle));
    }
}
