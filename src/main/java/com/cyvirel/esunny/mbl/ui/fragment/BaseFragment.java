/*
 * Abstract base for the app's MVP fragments: onCreateView inflates the subclass layout ID, binds
 * ButterKnife, then calls initView and addEvents. It adds shared UI helpers: title-bar setup over
 * fixed view IDs, a lazily created progress dialog and tips dialog, toasts, and EventBus register,
 * post and unregister. It implements the common view interface by sending forward calls through
 * the page router. The hidden state is saved in onSaveInstanceState and reapplied in onCreate with
 * a fragment transaction. A login-info authorization flag is read once at creation, and a response
 * status of "101" sends the user to the login screen.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvirel.baseframework.common.base.interfaces.IFragmentWidgetFlows;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.base.MvpBaseFragment;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.common.emptypage.EmptyPageType;
import com.cyvirel.esunny.mbl.common.emptypage.OnEmptyPageClick;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.router.PageRouterRqBuilder;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.util.ToastUtil;
import com.calrezo.commonframework.login.LoginCenter;

public abstract class BaseFragment<P extends BaseCloudCommonPresenter> extends MvpBaseFragment<P> implements View.OnClickListener, IFragmentWidgetFlows, BaseCloudCommonView {

    private ProgressDialog mProgressDialog;
    private Dialog mTipsDialog;
    /**
     * Shared singleton reference; getUserAuthroized reads the login info from it.
     */
    public ConfigDao mConfigDao = ConfigDao.getInstance();

    /**
     * Snapshot taken once in onCreate; it is not refreshed if the login info changes afterwards.
     */
    public boolean isUserAuthroized = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation: reapplies the flag saved by onSaveInstanceState, so a restored
        // fragment is shown or hidden as it was before.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }

        isUserAuthroized = getUserAuthroized();

    }


    /**
     * Returns true only when isAuthroized is exactly "1"; "0", null or any other value gives
     * false. The literal is the receiver of equals, so a null field value does not throw.
     */
    public boolean getUserAuthroized(){
        boolean isOk = false;
        if ("1".equals(mConfigDao.getLoginInfo().isAuthroized)) {
            isOk =true;

        }else if("0".equals(mConfigDao.getLoginInfo().isAuthroized)){
            //前往申请
        }
        return isOk;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound before initView so ButterKnife-injected fields are ready,
        // and addEvents runs last on an initialized view.
        View view = getContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(view);
        addEvents();
        return view;
    }

    /**
     * Does nothing by default; subclasses override it to attach their listeners.
     */
    @Override
    public void addEvents() {

    }

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    /**
     * 加载 getLayoutID() 对应的布局作为 contentView
     */
    protected View getContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the returned view itself.
        return inflater.inflate(getLayoutID(), container, false);
    }

    /**
     * Layout resource inflated by getContentView, unless a subclass overrides that method.
     */
    protected abstract int getLayoutID();


    /**
     * Returns true and opens the login screen when the status is "101"; any other status,
     * including null, returns false with no side effect.
     */
    public boolean isCookieInvalid(BaseResEntity entity) {
        if ("101".equals(entity.status)) {
            JumpUtils.jumpLoginActivity(getActivity());
            return true;
        }
        return false;
    }


    /**
     * 登录失效后退出登录并提示
     */
    public void showCookieTimeoutTims(BaseResEntity baseResEntity) {
        //退出当前帐号
        LoginCenter.getInstance().requestLogout();
        MyToast.show(getContext(), "你的账号已在其他客户端登陆");
    }

    /**
     * EventBus 注册对象
     *
     * @param subscriber 该 Fragment
     */
    public void register(Object subscriber) {
        // The isRegistered check makes repeated calls harmless; unregister mirrors it the other
        // way.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * EventBus 发送事件
     *
     * @param events 事件对象
     */
    public void post(Object... events) {
        // Posts events one at a time in argument order; a call with no arguments posts nothing.
        for (Object e : events) {
            EventBus.getDefault().post(e);
        }
    }

    /**
     * EventBus 取消事件
     *
     * @param subscriber 该 Fragment
     */
    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public View findViewById(int id) {
        // Searches getView(), the root view that onCreateView returned. This method and the
        // title-bar helpers below work only after that view exists and contains the standard
        // title-bar IDs.
        return getView().findViewById(id);
    }

    /**
     * Hides the left slot. The right slot becomes visible with rightTxt only when rightTxt is
     * non-empty, and is made invisible otherwise; for example, ("Orders", "") leaves just the
     * title.
     */
    protected void initTitleBarForRight(String barTitle, String rightTxt) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_main_title);
        tvTitle.setText(barTitle);
        findViewById(R.id.rl_title_bar_left).setVisibility(View.INVISIBLE);
        // The right slot shows rightTxt only when it is non-empty.
        if (!TextUtils.isEmpty(rightTxt)) {
            findViewById(R.id.rl_title_bar_right).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_title_bar_right).setOnClickListener(this);
            TextView right = (TextView) findViewById(R.id.tv_title_bar_right);
            right.setText(rightTxt);
            right.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_title_bar_right).setVisibility(View.INVISIBLE);
            findViewById(R.id.rl_title_bar_right).setOnClickListener(null);
        }
        findViewById(R.id.rl_title_bar_right).setOnClickListener(this);
    }

    /**
     * Shows a left slot whose click finishes the host activity through onClick, and hides the
     * right slot; the String overload below does the same with literal text.
     */
    protected void initTitleBarForLeft(int barTitle) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_main_title);
        tvTitle.setText(barTitle);
        findViewById(R.id.rl_title_bar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_title_bar_left).setOnClickListener(this);
        findViewById(R.id.rl_title_bar_right).setVisibility(View.INVISIBLE);
    }

    protected void initTitleBarForLeft(String barTitle) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_main_title);
        tvTitle.setText(barTitle);
        findViewById(R.id.rl_title_bar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_title_bar_left).setOnClickListener(this);
        findViewById(R.id.rl_title_bar_right).setVisibility(View.INVISIBLE);
    }

    /**
     * Title only: both side slots are INVISIBLE rather than GONE, so they still keep their space
     * in the layout.
     */
    protected void initTitleBarForOnlyTitle(int resId) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_main_title);
        tvTitle.setText(resId);
        findViewById(R.id.rl_title_bar_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.rl_title_bar_left).setVisibility(View.INVISIBLE);
    }

    protected void initTitleBarForOnlyTitle(String s) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_main_title);
        tvTitle.setText(s);
        findViewById(R.id.rl_title_bar_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.rl_title_bar_left).setVisibility(View.INVISIBLE);
    }

    /**
     * Text takes precedence over the icon. A non-empty rightTxt shows the text and sets the image
     * to GONE; a null or empty rightTxt hides the text and shows rightIconId instead.
     */
    protected void initTitleBarForRight(String titleTxt, String rightTxt, int rightIconId) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_main_title);
        tvTitle.setText(titleTxt);
        findViewById(R.id.rl_title_bar_right).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_title_bar_left).setVisibility(View.INVISIBLE);

        TextView rightTextView = (TextView) findViewById(R.id.tv_title_bar_right);
        ImageView rightImageView = (ImageView) findViewById(R.id.iv_title_bar_right);
        if (!TextUtils.isEmpty(rightTxt)) {
            rightTextView.setText(rightTxt);
            rightTextView.setVisibility(View.VISIBLE);
            rightImageView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.GONE);
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(rightIconId);
        }
        findViewById(R.id.rl_title_bar_right).setOnClickListener(this);
    }

    /**
     * Both slots are made visible and get listeners. The left text gets the back drawable only
     * when leftTxt equals the literal "返回"; for any other text its compound drawables are cleared.
     */
    protected void initTitleBarForBoth(String title, String leftTxt, String rightTxt) {


        TextView tvTitle = (TextView) findViewById(R.id.tv_main_title);
        tvTitle.setText(title);
        findViewById(R.id.rl_title_bar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_title_bar_right).setVisibility(View.VISIBLE);
        TextView tvLeft = ((TextView) findViewById(R.id.tv_title_bar_left));
        TextView tvRight = ((TextView) findViewById(R.id.tv_title_bar_right));

        tvLeft.setText(leftTxt);
        tvRight.setText(rightTxt);

        if ("返回".equals(leftTxt)) {
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sel_title_bar_back, 0, 0, 0);
        } else {
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        findViewById(R.id.rl_title_bar_left).setOnClickListener(this);
        findViewById(R.id.rl_title_bar_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the left title slot is handled here, and it finishes the host activity; subclasses
        // override this to handle the right slot or their own views.
        switch (v.getId()) {
            case R.id.rl_title_bar_left:
                getActivity().finish();
                break;

        }
    }


    /**
     * The Intent variant starts from the fragment and the class variant from the host activity;
     * neither adds a transition here.
     */
    public void startAnimActivity(Intent intent) {
        startActivity(intent);
    }

    public void startAnimActivity(Class<?> clas) {
        Intent intent = new Intent(getActivity(), clas);
        getActivity().startActivity(intent);
    }


    /**
     * Set in onAttach; the cast assumes the host context is an Activity.
     */
    private Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * 显示加载中Dialog
     *
     * @param hint 显示的提醒语
     */
    public void showLoadingDialog(String hint) {
        // Created once and then reused. A null or empty hint falls back to the default wait
        // message, and show is skipped when the activity is null or finishing.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setMessage(TextUtils.isEmpty(hint) ? "请稍等..." : hint);
        if (getActivity() != null && !getActivity().isFinishing())
            mProgressDialog.show();
    }



    /**
     * 显示提示的Dialog
     */
    public void showDialog(String tips) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Built once and shared with the two-argument overload; later calls only replace its
            // title text through setDialogTitle.
            if (mTipsDialog == null) {
                mTipsDialog = CustomDialog.createCommonCustomDialog(activity, tips, "确定", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            CustomDialog.setDialogTitle(mTipsDialog, tips);
            mTipsDialog.show();
        }
    }

    public void showDialog(String tips, final DialogInterface.OnClickListener listener) {
        // The listener is attached only when this call creates the dialog; if either overload
        // created it earlier, the existing dialog and its original button handler are reused.
        if (mTipsDialog == null) {
            mTipsDialog = CustomDialog.createCommonCustomDialog(getActivity(), tips, "确定", null, listener);
        }
        CustomDialog.setDialogTitle(mTipsDialog, tips);

        if (getActivity() != null) {
            if (getActivity() != null && !getActivity().isFinishing())
                mTipsDialog.show();
        }
    }

    @Override
    public void showToast(String tips) {
        ToastUtil.showLongToast(getActivity(), tips);
    }

    /**
     * 隐藏加载中的Dialog
     */
    public void hideLoadingDialog() {
        Activity act = getActivity();
        // Dismisses only while the host activity is present and not finishing; otherwise the
        // dialog is left as it is.
        if (null != mProgressDialog && act != null && !act.isFinishing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy, so a showing progress window does not outlive the
        // fragment.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 验证当前Activity的状态
     *
     * @return true无异常
     */
    protected boolean isValidState() {
        // True only when the fragment has a host activity and is added to it.
        return getActivity() != null && isAdded();
    }


    /**
     * Interface hook left empty here, like showErrorPage and showNormalView below; subclasses
     * override the ones they need.
     */
    @Override
    public void showNormalDialog(String message) {

    }


    @Override
    public void loading(boolean isLoading) {
        // Unlike showLoadingDialog, this creates the dialog only while the activity is alive; if
        // none could be created, both true and false return without effect.
        if (mProgressDialog == null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                mProgressDialog = new ProgressDialog(getActivity());
            }
        }
        if (mProgressDialog == null) {
            return;
        }
        // true sets the fixed wait message and shows the dialog; false dismisses it without
        // checking the activity state.
        if (isLoading) {
            mProgressDialog.setMessage("请稍等...");
            if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                mProgressDialog.show();
            }
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void forward(String name) {
        // Builds a router request keyed by the alias name and lets the root jumper open it from
        // the host activity. The overloads below add a parameter bundle and then a request code.
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().alias(name).build();
        RootComponentJumping.INSTANCES.onJump(getActivity(), pageRouterRequest);
    }

    @Override
    public void forward(String name, Bundle source) {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(source).alias(name).build();
        RootComponentJumping.INSTANCES.onJump(getActivity(), pageRouterRequest);
    }

    @Override
    public void forwardForResult(String name, Bundle source, int requestCode) {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().paramBundle(source)
                .requestCode(requestCode).alias(name).build();
        RootComponentJumping.INSTANCES.onJump(getActivity(), pageRouterRequest);
    }

    @Override
    public void back() {
        // Delegates to the activity's own back handling instead of finishing the activity
        // directly.
        getActivity().onBackPressed();
    }

    @Override
    public void setResult(int resultCode, Bundle bundle) {
        // Copies the bundle's extras into a new Intent, which becomes the host activity's result
        // for resultCode.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        getActivity().setResult(resultCode, intent);
    }

    @Override
    public void showErrorPage(EmptyPageType emptyPageType) {

    }

    @Override
    public void showErrorPage(EmptyPageType emptyPageType, OnEmptyPageClick listener) {

    }

    @Override
    public void showNormalView() {

    }

}
