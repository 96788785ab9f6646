/*
 * Base class for older screens, layered on the MVP base activity. It sets up the layout, title
 * bar, loading and tip dialogs, EventBus helpers and page routing. It also acts as an RxLifecycle
 * provider: each lifecycle callback pushes an ActivityEvent into a BehaviorSubject, and streams
 * bound through bindToLifecycle or bindUntilEvent end on the matching event. The two dialogs are
 * created lazily, reused for the life of the activity, and dismissed in onDestroy. Subclasses
 * return a layout id; if they return 0, they must call setContentView themselves and then use the
 * title-bar helpers.
 */
package com.cyvirel.esunny.mbl.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.base.MvpBaseActivity;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.common.emptypage.EmptyPageType;
import com.cyvirel.esunny.mbl.common.emptypage.OnEmptyPageClick;
import com.cyvirel.esunny.mbl.core.lib.SystemBarTintManager;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.router.PageRouterRqBuilder;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.ui.lib.pickerview.TimePickerView;
import com.cyvirel.esunny.mbl.util.ToastUtil;
import com.calrezo.commonframework.login.LoginCenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;

/**
 * 旧版页面的BaseActivity：加载getLayoutId()布局（为0时由子类自己setContentView），
 * 提供标题栏、对话框、EventBus及页面跳转等公共方法
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseActivity<P extends BaseCloudCommonPresenter> extends MvpBaseActivity<P> implements View.OnClickListener, BaseCloudCommonView, LifecycleProvider {

    // A BehaviorSubject replays the latest event to new subscribers, so a stream bound
    // mid-lifecycle still knows the current state.
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public Context mContext;
    // Taken from the singleton when the object is constructed; getUserAuthroized reads login info
    // through it.
    public ConfigDao mConfigDao = ConfigDao.getInstance();
    // A snapshot taken in onCreate. showAuthroizedIcon re-reads the live value instead of using
    // this field.
    public boolean isUserAuthroized = false;
    //未认证时显示的认证入口图标
    public View iv_AuthroizedIcon;

    // Created on first use and reused afterwards, so repeated loading calls do not stack dialogs.
    private ProgressDialog mProgressDialog;
    private Dialog mTipsDialog;

    @Override
    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so that any work the base class does during creation already
        // sees the context and the authorization flag.
        mContext = this;
        isUserAuthroized = getUserAuthroized();
        super.onCreate(savedInstanceState);
        // CREATE is emitted only after the base creation has finished.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    public void setToolbarContainerView() {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void convertView(int layoutId) {
        // 为0时子类在onCreate中自己setContentView
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void addEvents() {
    }

    @Override
    public void onClick(View v) {
        // Only the left title-bar button is handled here; subclasses call super and then check
        // their own ids.
        if (v.getId() == R.id.rl_title_bar_left) {
            finish();
        }
    }

    /**
     * 只有isAuthroized为"1"才算已认证
     */
    public boolean getUserAuthroized() {
        // Reads login info twice, and a missing login counts as not authorized. For example,
        // isAuthroized "0" or null gives false.
        return mConfigDao.getLoginInfo() != null && "1".equals(mConfigDao.getLoginInfo().isAuthroized);
    }

    /**
     * 未认证时显示认证入口图标，点击去认证
     */
    public void showAuthroizedIcon() {
        // Does nothing until a subclass assigns the icon view.
        if (iv_AuthroizedIcon == null) {
            return;
        }
        if (!getUserAuthroized()) {
            iv_AuthroizedIcon.setVisibility(View.VISIBLE);
            iv_AuthroizedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.jumpPages(BaseActivity.this);
                }
            });
        } else {
            iv_AuthroizedIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 状态101表示登录失效，跳转登录并返回true
     */
    public boolean isCookieInvalid(BaseResEntity entity) {
        // Only the exact string "101" triggers the jump; any other status, including null, returns
        // false.
        if ("101".equals(entity.status)) {
            JumpUtils.jumpLoginActivity(this);
            return true;
        }
        return false;
    }

    /**
     * 登录失效后退出登录并提示
     */
    public void showCookieTimeoutTims(BaseResEntity baseResEntity) {
        // Logs out first, then shows the message. The entity argument is not read.
        LoginCenter.getInstance().requestLogout();
        MyToast.show(this, "你的账号已在其他客户端登陆");
    }

    public void register(Object subscriber) {
        // Checking first keeps a subscriber from being registered twice when this is called more
        // than once.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void post(Object... events) {
        // Events are posted one by one in argument order; calling with no arguments posts nothing.
        for (Object e : events) {
            EventBus.getDefault().post(e);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void startAnimActivity(Intent intent) {
        startActivity(intent);
    }

    public void startAnimActivity(Class<?> clas) {
        startActivity(new Intent(this, clas));
    }

    protected void initTitleBarForLeft(int barTitle) {
        // Resolves the string resource, then uses the String version below.
        initTitleBarForLeft(getString(barTitle));
    }

    protected void initTitleBarForLeft(String barTitle) {
        // The layout must contain the title-bar ids, or these lookups return null and the calls
        // throw.
        TextView tvTitle = (TextView) findViewById(R.id.tv_main_title);
        tvTitle.setText(barTitle);
        findViewById(R.id.rl_title_bar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_title_bar_left).setOnClickListener(this);
        // INVISIBLE, not GONE, keeps the right slot's space so the title stays in the same place.
        findViewById(R.id.rl_title_bar_right).setVisibility(View.INVISIBLE);
    }

    protected void initTitleBarForBoth(String title, String rightTxt) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_main_title);
        tvTitle.setText(title);
        findViewById(R.id.rl_title_bar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_title_bar_right).setVisibility(View.VISIBLE);
        TextView tvRight = (TextView) findViewById(R.id.tv_title_bar_right);
        tvRight.setText(rightTxt);
        findViewById(R.id.rl_title_bar_left).setOnClickListener(this);
        findViewById(R.id.rl_title_bar_right).setOnClickListener(this);
    }

    /**
     * 时间选择框，选中后回调Date；startYear/endYear为0时不限年份
     */
    public void showTimePickerDialog(TimePickerView.Type type, Date date, int startYear, int endYear, final SimpleCallback callback) {
        TimePickerView pickerView = new TimePickerView(this, type);
        // A range is applied only when both years are non-zero; if either is 0, the picker keeps
        // its own range.
        if (startYear != 0 && endYear != 0) {
            pickerView.setRange(startYear, endYear);
        }
        pickerView.setTime(date);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date d) {
                callback.onCallback(d);
            }
        });
        pickerView.show();
    }

    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 设置状态栏颜色
     */
    @SuppressLint("InlinedApi")
    public void setTranslucentStatus(int colorResId) {
        // From API 23, the status bar is coloured directly and the content's first child fits
        // system windows, so the layout is not drawn under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorResId));
            ViewGroup contentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View childView = contentView.getChildAt(0);
            // The content may have no child yet if this is called before setContentView.
            if (childView != null) {
                childView.setFitsSystemWindows(true);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 to 22, the bar is made translucent and a tint view paints the colour.
            // Below API 19, the call does nothing.
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(colorResId));
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR-ing sets only the translucent-status bit; AND-ing with its inverse clears only
            // that bit, leaving the other window flags unchanged.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void showLoadingDialog(String hint) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        // Touching outside does not close it; only hideLoadingDialog or onDestroy does.
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Both null and "" fall back to the default text.
        mProgressDialog.setMessage(TextUtils.isEmpty(hint) ? "请稍等..." : hint);
        // Showing a dialog on a finishing activity can fail with a window error, so it is skipped.
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (!isFinishing() && mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void loading(boolean isShow) {
        if (isShow) {
            // Passing "" makes the dialog show its default waiting text.
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    /**
     * 显示提示的Dialog
     */
    public void showDialog(String tips) {
        showDialog(tips, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * listener只在首次创建对话框时生效，之后只更新提示文字
     */
    public void showDialog(String tips, DialogInterface.OnClickListener listener) {
        // The dialog is created only once, so a listener passed on a later call is ignored.
        if (mTipsDialog == null) {
            mTipsDialog = CustomDialog.createCommonCustomDialog(this, tips, "确定", null, listener);
        }
        // The tip text is refreshed on every call, including the first.
        CustomDialog.setDialogTitle(mTipsDialog, tips);
        if (!isFinishing()) {
            mTipsDialog.show();
        }
    }

    @Override
    public void showToast(String tips) {
        ToastUtil.showLongToast(this, tips);
    }

    @Override
    public void showNormalDialog(String message) {
        showDialog(message);
    }

    @Override
    public void forward(String name) {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias(name).build();
        RootComponentJumping.INSTANCES.onJump(this, pageRouterRequest);
    }

    @Override
    public void forward(String name, Bundle source) {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(source).alias(name).build();
        RootComponentJumping.INSTANCES.onJump(this, pageRouterRequest);
    }

    @Override
    public void forwardForResult(String name, Bundle source, int requestCode) {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(source)
                .requestCode(requestCode).alias(name).build();
        RootComponentJumping.INSTANCES.onJump(this, pageRouterRequest);
    }

    @Override
    public void back() {
        onBackPressed();
    }

    @Override
    public void setResult(int resultCode, Bundle bundle) {
        // The bundle goes into a fresh Intent so the router-based callers can return results as a
        // Bundle.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        super.setResult(resultCode, intent);
    }

    @Override
    public void showErrorPage(EmptyPageType emptyPageType) {
    }

    @Override
    public void showErrorPage(EmptyPageType emptyPageType, OnEmptyPageClick onEmptyPageClick) {
    }

    @Override
    public void showNormalView() {
    }

    @NonNull
    @Override
    public Observable lifecycle() {
        // hide() exposes the subject only as an Observable, so callers cannot push events into it.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public LifecycleTransformer bindUntilEvent(@NonNull Object event) {
        // The given event must be an ActivityEvent, or the cast throws.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, (ActivityEvent) event);
    }

    @NonNull
    @Override
    public LifecycleTransformer bindToLifecycle() {
        // Ends the bound stream on the event that pairs with the current state; for example, a
        // stream bound after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // START and RESUME are emitted after super, once the activity has actually reached that
        // state.
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are emitted before super, so bound streams stop while the
        // activity is still in the earlier state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Dismissing showing dialogs here keeps them from outliving the activity's window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.dismiss();
        }
        super.onDestroy();
    }
}
