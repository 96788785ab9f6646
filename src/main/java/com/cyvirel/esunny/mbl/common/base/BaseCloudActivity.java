/*
 * Base activity for cloud screens that sets a shared layout as the content view, then inflates the
 * subclass's toolbar and content layouts into it through data binding. The shared layout has a
 * toolbar slot, a content container, an error layout and an authorization icon.
 * setToolbarContainerView must run before initToolbar and convertView, because both inflate into
 * views of cloudBaseBinding, and only that method sets it. The activity implements the view calls
 * a presenter makes: toasts, a reusable tips dialog, a reusable progress dialog, routing by alias
 * and results. It also republishes each lifecycle callback on a BehaviorSubject so Rx streams can
 * be bound to it.
 */
package com.cyvirel.esunny.mbl.common.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.base.MvpBaseActivity;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarEventHandler;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.common.emptypage.EmptyPageType;
import com.cyvirel.esunny.mbl.common.emptypage.OnEmptyPageClick;
import com.cyvirel.esunny.mbl.core.lib.SystemBarTintManager;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.databinding.ActivityCloudBaseBinding;
import com.cyvirel.esunny.mbl.databinding.TopBinding;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.router.PageRouterRqBuilder;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * cloud版本的BaseActivity
 */
public abstract class BaseCloudActivity<P extends BaseCloudCommonPresenter> extends MvpBaseActivity<P> implements NormalToolBarEventHandler, BaseCloudCommonView, LifecycleProvider<ActivityEvent> {
    /**
     * Holds the latest lifecycle event; as a BehaviorSubject it replays that event to each new
     * subscriber, which the RxLifecycle transformers below use to decide when a stream ends.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Created lazily on the first showNormalDialog call and reused afterwards; only its title text
     * changes between calls.
     */
    private Dialog mTipsDialog;
    /**
     * Created lazily by showLoadingDialog and reused for every later loading call.
     */
    private ProgressDialog mProgressDialog;
    //base layout：toolbar+子类视图
    private ActivityCloudBaseBinding cloudBaseBinding;
    /**
     * Binding of the subclass layout placed in the content container by convertView; null until a
     * nonzero layout id has been converted.
     */
    private ViewDataBinding subDataBinding;
    private TopBinding topBinding;
    /**
     * Fetched lazily from ConfigDao.getInstance() on the first authorization check.
     */
    private ConfigDao mConfigDao;

    @Override
    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(ViewDataBinding dataBinding);

    /**
     * Only a TopBinding is wired. A fresh NormalToolBarViewModel goes to setNormalToolbar before
     * it is bound, so a subclass can fill it first. This activity is then set as the binding's
     * NormalToolBarEventHandler. Any other binding type is left unbound.
     */
    protected <T extends ViewDataBinding> void setupToolbar(T dataBinding) {
        if (dataBinding instanceof TopBinding) {
            topBinding = (TopBinding) dataBinding;
            NormalToolBarViewModel viewModel = new NormalToolBarViewModel();
            setNormalToolbar(viewModel);
            ((TopBinding) dataBinding).setViewModel(viewModel);
            ((TopBinding) dataBinding).setEventHandler(this);
        }
    }

    @Override
    public void initToolbar() {
        // A subclass that overrides getCustomToolBarLayout to return 0 gets no toolbar view;
        // otherwise the layout defaults to normal_tool_bar.
        int id = getCustomToolBarLayout();
        if (id != 0) {
            ViewDataBinding dataBinding = putToolBarView(id);
            setupToolbar(dataBinding);
        }
    }

    protected <T extends ViewDataBinding> T putToolBarView(@LayoutRes int layoutId) {
        // Attaches the inflated layout to the Toolbar of the base layout; dereferences
        // cloudBaseBinding, so setToolbarContainerView must have run first.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, cloudBaseBinding.toolbar, true);
    }

    /**
     * 子类可重写以配置默认toolbar
     */
    protected void setNormalToolbar(NormalToolBarViewModel viewModel) {
    }

    /**
     * 默认的toolbar
     *
     * @return toolbar布局的id
     */
    @LayoutRes
    protected int getCustomToolBarLayout() {
        return R.layout.normal_tool_bar;
    }

    /**
     * 设置状态栏颜色
     */
    @SuppressLint("InlinedApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setTranslucentStatus(int colorResId) {
        // On API 23 and up the window draws its own status bar background in the given color. The
        // content root is marked fitsSystemWindows so it is laid out below the status bar rather
        // than under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorResId));
            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            // The first child of the content frame is the root view set through setContentView; it
            // is null when no content has been set yet, hence the check.
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(true);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 to 22 the status bar is made translucent and SystemBarTintManager paints
            // the color behind it; below API 19 this method does nothing.
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(colorResId));
            //为根布局留出系统栏的padding
            View fitsSystemView = findViewById(R.id.root);
            if (fitsSystemView != null) {
                SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
                // Pads the view with id root by the top, right and bottom insets from the tint
                // manager's config, so its content starts below the tinted status bar.
                fitsSystemView.setPadding(0, config.getPixelInsetTop(false), config.getPixelInsetRight(), config.getPixelInsetBottom());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit, leaving other window flags
            // unchanged; setAttributes must follow for the change to take effect.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void setToolbarContainerView() {
        // Installs the base layout as the whole content view and makes its Toolbar the support
        // action bar; later toolbar and content inflation rely on this assignment.
        cloudBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_cloud_base);
        Toolbar toolBar = cloudBaseBinding.toolbar;
        setSupportActionBar(toolBar);
    }

    /**
     * 显示授权图标
     */
    public void showAuthroizedIcon() {
        // When the user is not authorized, the icon is shown and a click opens the page chosen by
        // JumpUtils.jumpPages; otherwise it is hidden. The listener is set again on every call.
        if (!getUserAuthroized()) {
            cloudBaseBinding.goAuthroizedIcon.setVisibility(View.VISIBLE);
            cloudBaseBinding.goAuthroizedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.jumpPages(BaseCloudActivity.this);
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
        // Returns true only when login info exists and its isAuthroized field equals "1". Missing
        // login info, "0", null or any other value gives false. For example, "1" hides the icon
        // and "2" shows it.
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

    /**
     * 将子类布局加入内容容器
     */
    protected <T extends ViewDataBinding> T putContentView(@LayoutRes int layoutId) {
        // Attaches the inflated layout to the container of the base layout, so
        // setToolbarContainerView must have run first.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, cloudBaseBinding.container, true);
    }

    @Override
    public void convertView(int layoutId) {
        // A layout id of 0 means no subclass content: nothing is inflated, and neither initView
        // nor addEvents is called. Otherwise the binding goes to initView and then to addEvents,
        // in that order.
        if (layoutId != 0) {
            subDataBinding = putContentView(layoutId);
            initView(subDataBinding);

            addEvents(subDataBinding);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void addEvents() {
    }

    protected void addEvents(ViewDataBinding dataBinding) {
    }

    @Override
    public void showToast(String message) {
        MyToast.show(this, message);
    }

    @Override
    public void showNormalDialog(String message) {
        // The dialog is built once with the first message and an OK button that dismisses it;
        // later calls reuse it and only swap the text through setDialogTitle. Example:
        // showNormalDialog("A") then showNormalDialog("B") leaves one dialog whose title is "B".
        if (mTipsDialog == null) {
            mTipsDialog = CustomDialog.createCommonCustomDialog(this, message, getString(R.string.common_ok), null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
        }
        CustomDialog.setDialogTitle(mTipsDialog, message);
        // Showing a dialog on a finishing activity would attach a window to an activity that is
        // going away, so the show is skipped then.
        if (!isFinishing()) {
            mTipsDialog.show();
        }
    }

    @Override
    public void loading(boolean isShow) {
        // loading(true) always shows the default wait message, because it passes an empty tip.
        if (isShow) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    public void showLoadingDialog(String loadingTips) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setCanceledOnTouchOutside(false);
        // A null or empty tip falls back to the built-in wait message, and a touch outside the
        // dialog does not dismiss it.
        mProgressDialog.setMessage(TextUtils.isEmpty(loadingTips) ? "请稍等..." : loadingTips);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Dismisses only a dialog that exists and is showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void back() {
        onBackPressed();
    }


    @Override
    public void forward(String value) {
        // Routes by alias through the shared router; the overloads below add a parameter bundle
        // and a request code to the same builder.
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(value)
                .build();
        RootComponentJumping.INSTANCES.onJump(this, pageRouterRequest);
    }

    @Override
    public void forward(String value, Bundle bundle) {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(value)
                .build();
        RootComponentJumping.INSTANCES.onJump(this, pageRouterRequest);
    }

    @Override
    public void forwardForResult(String value, Bundle bundle, int requestCode) {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .requestCode(requestCode)
                .alias(value)
                .build();
        RootComponentJumping.INSTANCES.onJump(this, pageRouterRequest);
    }

    @Override
    public void setResult(int resultCode, Bundle bundle) {
        // The result intent is the one that launched this activity, so its existing extras travel
        // back together with the bundle's entries, and bundle keys replace same-named extras.
        Intent intent = getIntent();
        intent.putExtras(bundle);
        super.setResult(resultCode, intent);
    }

    @Override
    public void onToolbarLeftClick() {
        onBackPressed();
    }

    @Override
    public void onToolbarRightClick() {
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
        cloudBaseBinding.container.setVisibility(View.VISIBLE);
        cloudBaseBinding.errorLayout.setVisibility(View.GONE);
    }

    @Override
    @CheckResult
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() hands out the events without exposing the subject, so callers cannot push events
        // into it.
        return lifecycleSubject.hide();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a bound stream at the event matching the current one; for example, a stream
        // subscribed after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup events are emitted after super returns, while the teardown events below are
        // emitted before super runs.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Emitted before super.onPause so streams bound to PAUSE end while the activity is still
        // resumed.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        // Hides the progress dialog whenever the activity stops, so a loading indicator does not
        // outlive the visible screen; a later loading(true) shows it again.
        loading(false);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // A tips dialog that is still showing is dismissed before destruction so its window is not
        // left attached to a destroyed activity.
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.dismiss();
        }
        super.onDestroy();
    }
}
