/*
 * Ties an optional Presenter to the Fragment lifecycle and carries out the MvpView operations
 * through the host Activity. The presenter is created on first access, gets create in onCreate, is
 * attached in onViewCreated, detached in onDestroyView and destroyed in onDestroy. Because a
 * Fragment's view can be destroyed and rebuilt while the Fragment lives on, attach and detach may
 * repeat between a single create and destroy. Most view operations need the Fragment to be
 * attached to an Activity.
 */
package com.cyvirel.baseframework.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.cyvirel.baseframework.mvp.presenter.Presenter;

/**
 * MVP Fragment 基类：Presenter 由 @RequiresPresenter 创建（onAttach 起即可取得），
 * onCreate 时调用 Presenter 的 onCreate，视图创建后 onAttachView(this)，视图销毁时 onDetachView。
 */
public abstract class MvpBaseFragment<P extends Presenter> extends Fragment implements MvpView {

    private P presenter;

    public P getPresenter() {
        if (presenter == null) {
            presenter = Presenter.newInstance(getClass());
        }
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getPresenter() != null) {
            presenter.create(savedInstanceState);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            // Each attach refreshes the presenter's context and bundle from this Fragment's
            // Activity and arguments.
            presenter.attachView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches only while a view is attached, so onDetachView does not run for a view that was
        // never attached or was already detached.
        if (presenter != null && presenter.getView() != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Destroy waits until onDestroy because the presenter outlives each of the Fragment's
        // views.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showToast(String message) {
        MyToast.show(getActivity(), message);
    }

    /**
     * The host Activity must implement MvpView; the dialog is shown by the Activity's own
     * implementation.
     */
    @Override
    public void showNormalDialog(String message) {
        ((MvpView) getActivity()).showNormalDialog(message);
    }

    @Override
    public void loading(boolean isShow) {
    }

    @Override
    public void back() {
        getActivity().onBackPressed();
    }

    @Override
    public void forward(String value) {
        forwardForResult(value, null, -1);
    }

    @Override
    public void forward(String value, Bundle bundle) {
        forwardForResult(value, bundle, -1);
    }

    @Override
    public void forwardForResult(String value, Bundle bundle, int requestCode) {
        // The router is given the host Activity as the page to jump from.
        RootComponentJumping.INSTANCES.onJump(getActivity(), new PageRouterRequest.Builder()
                .alias(value).paramBundle(bundle).requestCode(requestCode).build());
    }

    @Override
    public void setResult(int resultCode, Bundle bundle) {
        // The result is set on the host Activity, not on the Fragment.
        getActivity().setResult(resultCode, new Intent().putExtras(bundle));
    }
}
