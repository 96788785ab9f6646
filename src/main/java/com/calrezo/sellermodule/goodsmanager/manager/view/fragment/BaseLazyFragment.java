/*
 * Base fragment for ViewPager pages that waits to build content until the page is first visible to
 * the user. onCreateView returns only an empty FrameLayout. initLazy runs later, from onCreateView
 * if the page is already visible or otherwise from setUserVisibleHint. It attaches the presenter
 * and calls onCreateViewLazy, where subclasses call setContentView. The isInit flag makes
 * onResume, onStart and onDestroyView act only after that setup, and isStart limits
 * onFragmentStartLazy to once per start. The class also provides the shared view callbacks:
 * loading indicator, dialogs, toasts and forwarding to the activity.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.view.NetProgressBar;
import com.cyvirel.baseframework.common.view.MyToast;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 懒加载 Fragment：在 ViewPager 中第一次对用户可见时才创建内容（onCreateViewLazy），
 * Presenter 由泛型参数 P 反射创建
 */
public abstract class BaseLazyFragment<P extends SellerCommonPresenter> extends RxFragment implements ISellerCommonView {

    protected P presenter;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    private FrameLayout rootView;
    private boolean isInit = false;
    private boolean isStart = false;
    private NetProgressBar netProgressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and bound in onCreate, before any view exists, but onAttach
        // waits for initLazy. A null presenter is allowed, and each later use checks for it.
        presenter = generatePresenter();
        if (presenter != null) {
            presenter.setView(this);
        }
    }

    /**
     * 创建 Presenter，默认按泛型参数 P 反射创建，子类可重写
     */
    @SuppressWarnings("unchecked")
    public P generatePresenter() {
        // Walks up from the concrete class toward BaseLazyFragment. At each level it checks the
        // generic superclass for a type argument that is a SellerCommonPresenter class and
        // instantiates the first match through its no-arg constructor. Example: a subclass
        // declared as extending BaseLazyFragment<XPresenter> resolves XPresenter on the first
        // step. A subclass that passes a type variable instead of a concrete class finds no match
        // and gets null.
        Class<?> clazz = getClass();
        while (clazz != null && clazz != BaseLazyFragment.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && SellerCommonPresenter.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            return (P) ((Class<?>) arg).newInstance();
                        } catch (Exception e) {
                            // A presenter class without an accessible no-arg constructor fails
                            // here, so the fragment crashes in onCreate instead of continuing with
                            // a null presenter.
                            throw new RuntimeException("can not create presenter " + arg, e);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        rootView = new FrameLayout(inflater.getContext());
        // Reset for each new view, so a view rebuilt after onDestroyView runs the lazy setup
        // again.
        isInit = false;
        // Covers a page that is already visible when its view is built, such as the initial page;
        // other pages wait for setUserVisibleHint.
        if (getUserVisibleHint()) {
            initLazy(savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The rootView check covers a hint that arrives before onCreateView; in that case
        // onCreateView itself runs initLazy. On this path onCreateViewLazy receives null instead
        // of saved state.
        if (isVisibleToUser && !isInit && rootView != null) {
            initLazy(null);
            // For a fragment that is already resumed, onStart ran before isInit was set and
            // skipped the hook, so the hook fires here instead; isStart stops it from firing
            // twice.
            if (isResumed() && !isStart) {
                isStart = true;
                onFragmentStartLazy();
            }
        }
    }

    private void initLazy(Bundle savedInstanceState) {
        // Set before onCreateViewLazy runs, so a visibility change during that call cannot start
        // the setup a second time.
        isInit = true;
        if (presenter != null) {
            presenter.onAttach();
        }
        onCreateViewLazy(savedInstanceState);
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onFragmentStartLazy() {
    }

    public void onDestroyViewLazy() {
    }

    /**
     * Replaces whatever the container holds. rootView exists only after onCreateView, so calling
     * this earlier throws NullPointerException.
     */
    public void setContentView(View view) {
        rootView.removeAllViews();
        rootView.addView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fires only after lazy setup and while the page is visible; a hidden page that already
        // has a view waits until it becomes visible.
        if (isInit && getUserVisibleHint() && !isStart) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so the next onStart, or a visibility change while resumed, fires
        // onFragmentStartLazy again.
        isStart = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter resume is skipped until the lazy setup has attached the presenter.
        if (isInit && presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded regardless of isInit, so the presenter can receive results before onAttach.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed first so the progress dialog does not outlive the view.
        dismissLoading();
        // Teardown runs only if setup ran, which keeps onAttach/onDetach and
        // onCreateViewLazy/onDestroyViewLazy paired.
        if (isInit) {
            onDestroyViewLazy();
            if (presenter != null) {
                presenter.onDetach();
            }
        }
        isInit = false;
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        // The progress bar is created once and reused; the isShowing checks keep repeated show or
        // dismiss calls from acting twice.
        if (netProgressBar == null) {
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
        return getArguments();
    }

    @Override
    public void finish() {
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
