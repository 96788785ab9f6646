/*
 * Base activity for seller screens. It puts a data-bound toolbar and a content container into
 * activity_seller_common, builds the presenter named by the subclass's generic argument, and
 * forwards lifecycle callbacks to it. Subclasses plug in through hooks such as getLayoutId,
 * setToolbarTitle, initView, addEvents, onRightToolBarViewClick and configSwipeBackLayout. The
 * activity also listens on EventBus: native notifications are matched by name against
 * registrations from addNotificationObserver, and an ExitEvent finishes it. One reused
 * NetProgressBar serves loading, and the toast and dialog methods back the ISellerCommonView calls
 * made by the presenter.
 */
package com.calrezo.commonframework.common.base.frame;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;

import com.calrezo.commonframework.R;
import com.calrezo.commonframework.databinding.ActivityBaseToolbarBinding;
import com.calrezo.commonframework.databinding.ActivitySellerCommonBinding;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.NotificationAddObserverParams;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.commonframework.handler.model.ReceiveNativeNotificationParam;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.view.NetProgressBar;
import com.cyvirel.baseframework.common.event.ExitEvent;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.common.widget.SwipeBackLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家界面的公用 Activity
 * 布局：toolbar + 内容容器（getLayoutId()）；Presenter 由泛型参数 P 反射创建
 * 顺序：toolbar → 内容 → presenter.setView → initView → addEvents → （子类 onCreate 之后）presenter.onAttach
 */
public abstract class SellerCommonActivity<P extends SellerCommonPresenter> extends RxAppCompatActivity implements ISellerCommonView {

    /**
     * Null when the class hierarchy names no concrete presenter type; every use here is
     * null-checked.
     */
    protected P presenter;
    protected ActivityBaseToolbarBinding toolbarBinding;
    protected ViewDataBinding subActivityBinding;

    private ActivitySellerCommonBinding commonBinding;
    private NetProgressBar netProgressBar;
    /**
     * Nothing in this class removes entries, so a name registered twice gets two callbacks per
     * notification.
     */
    private List<NotificationAddObserverParams> notificationObservers = new ArrayList<>();
    /**
     * Guards onAttach so that it runs once for this activity instance even if onPostCreate runs
     * again.
     */
    private boolean attached;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonBinding = DataBindingUtil.setContentView(this, R.layout.activity_seller_common);
        configSwipeBackLayout(commonBinding.swipeBackLayout);
        initToolbar();
        // Content is added before the presenter is created so that the views exist when initView
        // runs.
        if (getLayoutId() != 0) {
            getContentBinding(getLayoutId());
        }
        presenter = createPresenter(getClass(), SellerCommonActivity.class);
        if (presenter != null) {
            presenter.setView(this);
        }
        // Paired with unregister in onDestroy. Without that pairing, EventBus would keep
        // referencing a finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        // 没有 getLayoutId 的子类在 onCreate 里自己加布局，再自己调用 initView/addEvents
        if (getLayoutId() != 0) {
            initView();
            addEvents();
        }
    }

    /**
     * The back icon is set before setToolbarTitle so a subclass can replace it.
     * executePendingBindings applies the model at once instead of on the next frame.
     */
    private void initToolbar() {
        toolbarBinding = commonBinding.baseToolbar;
        ToolBarModel toolBarModel = new ToolBarModel();
        toolBarModel.leftImageRes = R.drawable.cf_toolbar_back;
        setToolbarTitle(toolBarModel);
        toolbarBinding.setToolbar(toolBarModel);
        toolbarBinding.executePendingBindings();
        toolbarBinding.rlLeftToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarBinding.rlRightToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightToolBarViewClick(v);
            }
        });
    }

    /**
     * 从泛型参数取 Presenter 的类型并创建；没有泛型参数时返回 null
     */
    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Class<?> clazz, Class<?> baseClass) {
        // Starts at the concrete class and climbs, stopping before baseClass. At each step, the
        // first type argument of the generic superclass that is a presenter class gets
        // instantiated. Example: Foo extends Base<FooPresenter> gives new FooPresenter() on the
        // first step. A type variable such as P is not a Class and is skipped, so a raw subclass
        // ends with null.
        while (clazz != null && clazz != baseClass) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && SellerCommonPresenter.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            // Needs a public no-argument constructor; any failure is rethrown
                            // unchecked and aborts onCreate.
                            return (P) ((Class<?>) arg).newInstance();
                        } catch (Exception e) {
                            throw new RuntimeException("can not create presenter " + arg, e);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * 把布局加入内容容器，返回它的 binding（不是 data binding 布局时返回 null）
     */
    public ViewDataBinding getContentBinding(@LayoutRes int layoutId) {
        // Clearing first makes repeated calls replace the content instead of stacking layouts.
        commonBinding.flBaseContainer.removeAllViews();
        subActivityBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, commonBinding.flBaseContainer, true);
        return subActivityBinding;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate, so onAttach sees everything set up
        // there, including content added without getLayoutId.
        if (presenter != null && !attached) {
            attached = true;
            presenter.onAttach();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so that no event reaches the activity during teardown.
        EventBus.getDefault().unregister(this);
        // The progress dialog is closed while the window still exists. onDetach then clears the
        // presenter's view, so the presenter's later calls do nothing.
        dismissLoading();
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    protected void addEvents() {
    }

    /**
     * 子类设置标题等 toolbar 内容
     */
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
    }

    protected void onRightToolBarViewClick(View view) {
    }

    /**
     * 子类可配置左滑返回
     */
    public void configSwipeBackLayout(SwipeBackLayout swipeBackLayout) {
    }

    public void setCanDrag(boolean canDrag) {
        commonBinding.swipeBackLayout.setEnableSwipe(canDrag);
    }

    public void hideToolbar() {
        toolbarBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * 注册 H5 通知，收到同名通知时回调 onReceiveNotification
     */
    public void addNotificationObserver(NotificationAddObserverParams params) {
        notificationObservers.add(params);
    }

    /**
     * 收到已注册的通知（可能不在主线程）
     */
    protected void onReceiveNotification(BridgeHandlerParam bridgeHandlerParam, NotificationPostObserverParams notificationPostObserverParams, NotificationAddObserverParams notificationAddObserverParams) {
    }

    @Subscribe
    public void onEvent(ReceiveNativeNotificationParam param) {
        NotificationPostObserverParams postParams = param.getNotificationPostObserverParams();
        if (postParams == null) {
            return;
        }
        // Iterates a copy so that a callback may register more observers without breaking the
        // loop. A null posted name matches nothing, and each matching registration gets its own
        // call with a null BridgeHandlerParam.
        for (NotificationAddObserverParams addParams : new ArrayList<>(notificationObservers)) {
            if (postParams.getName() != null && postParams.getName().equals(addParams.getName())) {
                onReceiveNotification(null, postParams, addParams);
            }
        }
    }

    @Subscribe
    public void onEvent(ExitEvent exitEvent) {
        // Every live SellerCommonActivity is registered, so one ExitEvent post finishes them all.
        finish();
    }

    @Override
    public void showLoading() {
        // One progress bar is created lazily and reused; the isShowing check means repeated calls
        // show it only once.
        if (netProgressBar == null) {
            netProgressBar = new NetProgressBar(this);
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
        // Overrides the interface default, which only shows a toast, with a one-button dialog.
        new BoxDialog.Builder(this).style(1).withTitle(false).content(message)
                .buttons(new String[]{"确定"}).build().show();
    }

    @Override
    public void showToast(String message) {
        MyToast.show(this, message);
    }

    @Override
    public void showToast(@StringRes int stringRes) {
        MyToast.show(this, getString(stringRes));
    }

    @Override
    public Bundle getBundle() {
        // Null when the intent carries no extras, in which case getParamEntityJsonString in the
        // presenter returns null.
        return getIntent().getExtras();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
