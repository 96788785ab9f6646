/*
 * Builds each fragment's view from a shared toolbar frame plus the subclass's content layout.
 * Inside onCreateView it then calls initView with the content and addEvents, in that order.
 * EventBus registration is attempted in onCreate and undone in onDestroy. Helpers cover a lazily
 * created loading indicator and forwarding finish and results to the host activity.
 */
package com.calrezo.commonframework.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import com.calrezo.commonframework.view.NetProgressBar;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.commonframework.R;
import com.cyvirel.baseframework.mvp.base.MvpBaseFragment;
import com.cyvirel.baseframework.mvp.presenter.Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 公用 Fragment：toolbar + 内容 getViewId()，创建后调用 initView(内容视图)、addEvents()
 * Presenter 由 @RequiresPresenter 创建（MvpBaseFragment）
 */
public abstract class BaseCommonFragment<P extends Presenter> extends MvpBaseFragment<P> {

    private NetProgressBar netProgressBar;

    private Toolbar toolbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_common, container, false);
        toolbar = (Toolbar) root.findViewById(R.id.cf_base_toolbar);
        ViewGroup contentContainer = (ViewGroup) root.findViewById(R.id.fl_base_container);
        // Inflated against the container so the XML layout params apply, then added by hand;
        // getViewId must return a real layout.
        View content = inflater.inflate(getViewId(), contentContainer, false);
        contentContainer.addView(content);
        // initView runs before addEvents, so listeners can use views found in initView. Both run
        // again whenever the view is recreated, for example when the fragment returns from the
        // back stack.
        initView(content);
        addEvents();
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 子类有 @Subscribe 方法时才能注册
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                // register throws EventBusException for a subclass with no @Subscribe methods; the
                // catch leaves such fragments unregistered, and they have nothing to receive
                // anyway.
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // 没有订阅方法
            }
        }
    }

    @Override
    public void onDestroy() {
        // Also reached when registration failed above; EventBus then only logs a warning instead
        // of throwing.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @LayoutRes
    protected abstract int getViewId();

    public void initView(View view) {
    }

    public void addEvents() {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void showLoading() {
        // Created on first use and reused afterwards, so repeated showLoading calls share one
        // indicator.
        if (netProgressBar == null) {
            netProgressBar = new NetProgressBar(getActivity());
        }
        netProgressBar.show();
    }

    public void dismissLoading() {
        // Dismisses only while showing, so calling it without a prior showLoading is harmless.
        if (netProgressBar != null && netProgressBar.isShowing()) {
            netProgressBar.dismiss();
        }
    }

    public void showToast(@StringRes int stringRes) {
        // Resolves the string and hands it to the showToast(String) overload.
        showToast(getString(stringRes));
    }

    public Bundle getBundle() {
        return getArguments();
    }

    public void finish() {
        // Valid only while attached, because getActivity() returns null otherwise; the same holds
        // for both setResult overloads.
        getActivity().finish();
    }

    public void setResult(int resultCode) {
        getActivity().setResult(resultCode);
    }

    public void setResult(int resultCode, Intent data) {
        getActivity().setResult(resultCode, data);
    }
}
