/*
 * Fragment counterpart of SellerCommonActivity. onCreateView inflates a toolbar-and-container
 * layout, fills the container, builds the presenter from the generic argument with the same
 * reflective lookup, and calls initView and addEvents. The presenter's life follows the view: a
 * new one is made in each onCreateView, attached in onActivityCreated and detached in
 * onDestroyView. finish and setResult forward to the host activity, and getBundle gives the
 * presenter the fragment arguments.
 */
package com.calrezo.commonframework.common.base.frame;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.commonframework.databinding.FragmentSellerCommonBinding;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.view.NetProgressBar;
import com.cyvirel.baseframework.common.view.MyToast;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 商家界面的公用 Fragment
 * 布局：toolbar + 内容容器；内容由 initContentBinding（子类自己加入时返回 true）或 getLayoutId() 提供
 * Presenter 由泛型参数 P 反射创建
 */
public abstract class SellerCommonFragment<P extends SellerCommonPresenter> extends RxFragment implements ISellerCommonView {

    protected P presenter;

    private FragmentSellerCommonBinding commonBinding;
    private NetProgressBar netProgressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        commonBinding = FragmentSellerCommonBinding.inflate(inflater, container, false);
        // initContentBinding runs first. Only when it returns false is getLayoutId used, and that
        // layout is inflated as a plain view, not a data binding.
        if (!initContentBinding(inflater) && getLayoutId() != 0) {
            inflater.inflate(getLayoutId(), commonBinding.flBaseContainer, true);
        }
        // Runs after the content exists, so initView below can rely on both the views and the
        // presenter.
        presenter = SellerCommonActivity.createPresenter(getClass(), SellerCommonFragment.class);
        if (presenter != null) {
            presenter.setView(this);
        }
        View root = commonBinding.getRoot();
        initView(root);
        addEvents();
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            presenter.onAttach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown is tied to the view rather than the fragment. A fragment kept on the back stack
        // therefore drops its presenter's view and gets a fresh presenter when its view is
        // rebuilt.
        dismissLoading();
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroyView();
    }

    /**
     * 子类自己把内容加入容器（getContentBinding）时返回 true
     */
    protected boolean initContentBinding(LayoutInflater inflater) {
        return false;
    }

    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    public void initView(View view) {
    }

    public void addEvents() {
    }

    /**
     * 把布局加入内容容器，返回它的 binding
     */
    public ViewDataBinding getContentBinding(LayoutInflater inflater, @LayoutRes int layoutId) {
        // Unlike the activity version, this does not clear the container, so each call adds
        // another layout.
        return DataBindingUtil.inflate(inflater, layoutId, commonBinding.flBaseContainer, true);
    }

    public void setToolbarVisible(boolean visible) {
        commonBinding.baseToolbar.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        if (netProgressBar == null) {
            // Uses the host activity as the dialog's context.
            netProgressBar = new NetProgressBar(getActivity());
        }
        if (!netProgressBar.isShowing()) {
            netProgressBar.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (netProgressBar != null && netProgressBar.isShowing()) {
            netProgressBar.dismiss();
        }
    }

    @Override
    public void showDialog(String message) {
        new BoxDialog.Builder(getActivity()).style(1).withTitle(false).content(message)
                .buttons(new String[]{"确定"}).build().show();
    }

    @Override
    public void showToast(String message) {
        MyToast.show(getActivity(), message);
    }

    @Override
    public void showToast(@StringRes int stringRes) {
        MyToast.show(getActivity(), getString(stringRes));
    }

    @Override
    public Bundle getBundle() {
        // The fragment arguments, or null when none were set.
        return getArguments();
    }

    @Override
    public void finish() {
        // Does nothing when the fragment is detached, so a late presenter call does not throw.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setResult(int resultCode) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode);
        }
    }

    @Override
    public void setResult(int resultCode, Intent data) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
        }
    }
}
