/*
 * Base fragment for cloud screens that inflates a shared layout with a content container and an
 * authorization icon. In onCreateView it then inflates the subclass layout from getViewId into
 * that container and passes the binding to initView. It republishes each fragment lifecycle
 * callback on a BehaviorSubject for Rx binding, and keeps the host context between onAttach and
 * onDetach. Presenter view calls go to the host activity: loading to a BaseActivity or
 * BaseCloudActivity host, and back, navigation, toasts and results through getActivity().
 */
package com.cyvirel.esunny.mbl.common.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.base.MvpBaseFragment;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler;
import com.cyvirel.esunny.mbl.common.emptypage.EmptyPageType;
import com.cyvirel.esunny.mbl.common.emptypage.OnEmptyPageClick;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.databinding.FragmentCloudBaseBinding;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.router.PageRouterRqBuilder;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 适用于cloud版本的BaseFragment
 */
public abstract class BaseCloudFragment<P extends BaseCloudCommonPresenter> extends MvpBaseFragment<P> implements NormalToolBarEventHandler, BaseCloudCommonView, LifecycleProvider<FragmentEvent> {
    /**
     * Holds the latest fragment event and replays it to new subscribers; bindToLifecycle uses it
     * to pick the matching end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    //base layout：子类视图容器
    private FragmentCloudBaseBinding cloudBaseBinding;
    /**
     * Binding of the subclass layout, kept so showNormalView can put its root back into the
     * container.
     */
    private ViewDataBinding subDataBinding;
    /**
     * Host context stored in onAttach and cleared in onDetach; loading checks its type to find a
     * host that can show the progress dialog.
     */
    protected Context containerActivity;
    private ConfigDao mConfigDao;

    @LayoutRes
    public abstract int getViewId();

    public abstract void initView(ViewDataBinding dataBinding);

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; the subclass layout is then attached into this base layout's
        // container.
        cloudBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cloud_base, container, false);

        subDataBinding = putContentView(inflater, getViewId());
        initView(subDataBinding);
        return cloudBaseBinding.getRoot();
    }

    /**
     * 将子类布局加入内容容器
     */
    protected <T extends ViewDataBinding> T putContentView(LayoutInflater inflater, @LayoutRes int layoutId) {
        return DataBindingUtil.inflate(inflater, layoutId, cloudBaseBinding.container, true);
    }

    @Override
    @CheckResult
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }


    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a bound stream at the event matching the current one; for example, a stream
        // subscribed after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }


    @Override
    @CallSuper
    public void onAttach(Context activity) {
        super.onAttach(activity);
        containerActivity = activity;
        // As in the activity, setup events are emitted after super, and teardown events before
        // super so streams bound to them end first.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    /**
     * 显示授权图标
     */
    public void showAuthroizedIcon() {
        // Same rule as the activity: the icon shows unless login info has isAuthroized equal to
        // "1", and a click jumps from the host activity.
        if (!getUserAuthroized()) {
            cloudBaseBinding.goAuthroizedIcon.setVisibility(View.VISIBLE);
            cloudBaseBinding.goAuthroizedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.jumpPages(getActivity());
                }
            });
        } else {
            cloudBaseBinding.goAuthroizedIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 获取用户授权状态
     */
    private boolean getUserAuthroized() {
        // Missing login info, "0", null or any value other than "1" yields false.
        boolean isAuthroize = false;
        if (mConfigDao == null) {
            mConfigDao = ConfigDao.getInstance();
        }
        if (mConfigDao.getLoginInfo() != null) {
            if ("1".equals(mConfigDao.getLoginInfo().isAuthroized)) {
                isAuthroize = true;
            } else if ("0".equals(mConfigDao.getLoginInfo().isAuthroized)) {
                isAuthroize = false;
            }
        }
        return isAuthroize;
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        // Cleared so loading stops reaching the host once the fragment is detached.
        containerActivity = null;
        super.onDetach();
    }

    @Override
    public void showToast(String content) {
        MyToast.show(getActivity(), content);
    }

    @Override
    public void showNormalDialog(String content) {

    }

    @Override
    public void back() {
        getActivity().onBackPressed();
    }

    @Override
    public void onToolbarLeftClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onToolbarRightClick() {

    }

    @Override
    public void loading(boolean isShow) {
        // The two type checks run independently; with a null context or any other host type, no
        // loading indicator is shown.
        if (containerActivity instanceof BaseActivity) {
            ((BaseActivity) containerActivity).loading(isShow);
        }
        if (containerActivity instanceof BaseCloudActivity) {
            ((BaseCloudActivity) containerActivity).loading(isShow);
        }
    }

    @Override
    public void forward(String router) {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(router)
                .build();
        RootComponentJumping.INSTANCES.onJump(getActivity(), pageRouterRequest);
    }

    @Override
    public void forward(String alias, Bundle bundle) {
        // Builds the same alias-based router request as the activity, but launches it from the
        // host returned by getActivity().
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(alias)
                .build();
        RootComponentJumping.INSTANCES.onJump(getActivity(), pageRouterRequest);
    }

    @Override
    public void forwardForResult(String alias, Bundle bundle, int requestCode) {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .requestCode(requestCode)
                .alias(alias)
                .build();
        RootComponentJumping.INSTANCES.onJump(getActivity(), pageRouterRequest);
    }

    @Override
    public void setResult(int resultCode, Bundle bundle) {
        // Unlike the activity version, a new Intent is used, so the result carries only the
        // bundle's entries; it is set on the host activity.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        getActivity().setResult(resultCode, intent);
    }

    @Override
    public void showErrorPage(EmptyPageType emptyPageType) {
        showErrorPage(emptyPageType, null);
    }

    @Override
    public void showErrorPage(EmptyPageType emptyPageType, OnEmptyPageClick onEmptyPageClick) {

    }

    @Override
    public void showNormalView() {
        ViewGroup container = cloudBaseBinding.container;
        // Clears anything else placed in the container and puts the subclass root back at index 0,
        // restoring the normal content.
        container.removeAllViews();
        container.addView(subDataBinding.getRoot(), 0);
    }
}
