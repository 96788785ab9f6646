/*
 * Runs the phone-and-password login screen. Two text watchers keep the flags mPhoneIsEmpty and
 * mPwdIsEmpty up to date, and checkLoginable reads them to enable or grey the login button.
 * Tapping login passes the password through StringUtils.MD5 and sends request tag 3000 to
 * /portal/user/find.do. onSuccess hands that reply to registerState, which either reports an
 * unregistered account or passes the phone and hashed password to
 * Sell2Application.mHelper.requestLogin. A one-entry popup offers the saved number, and the
 * WeChat, QQ and Sina icons each register an OAuthDialog with mHelper.
 */
package com.calrezo.seller2.personal.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.view.NetProgressBar;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.oauth.OAuthDialog;
import com.calrezo.seller2.oauth.QQWebOAuth;
import com.calrezo.seller2.oauth.SinaWebOAuth;
import com.calrezo.seller2.oauth.WeChatOAuth;
import com.calrezo.seller2.personal.model.QueryData;
import com.calrezo.seller2.personal.view.ClearEditText;
import com.calrezo.seller2.start.EnterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment {
    private TextView mGoRegister;
    private TextView mGoBack;
    private TextView mForgetPwd;
    private ClearEditText mPhoneNumber;
    private ClearEditText mPassword;
    private Button mLogin;
    private RelativeLayout mPhoneRL;
    private ImageView mPhoneRecord;
    private CheckBox mShowPwd;
    private BaseActivity mParentActivity;
    private ImageView mWeChat, mQQ, mSina;
    private OAuthDialog mDialog;
    /**
     * Authorization URL taken from the most recent QQ or Sina OAuth object and handed to its
     * dialog.
     */
    private String url;
    /**
     * Set on each login tap: mPhone is the typed number, and mPwd is the StringUtils.MD5 result,
     * not the typed text; registerState reuses both.
     */
    private String mPhone, mPwd;
    /**
     * Backing list for the history popup; setUpPopupWindow always gives it exactly one element, so
     * index 0 can be overwritten safely.
     */
    private List<String> lists;
    private ArrayAdapter<String> mAdapter;
    /**
     * True means "not enough input yet": for the phone this is fewer than 11 characters, not only
     * zero. Both start true.
     */
    private boolean mPhoneIsEmpty = true;
    private boolean mPwdIsEmpty = true;
    private NetProgressBar progressBar;

    private ListPopupWindow mPopupWindow;

    @Override
    public void onStart() {
        super.onStart();
        // The cast throws ClassCastException unless the host activity extends BaseActivity;
        // onClick relies on mParentActivity being set here before any click arrives.
        mParentActivity = (BaseActivity) getActivity();
        Platform.openKeyBoard(mParentActivity, mPhoneNumber);
    }

    @Override
    public void onResume() {
        super.onResume();
        String phone = SharePreferenceUtils.getString(mOwnerActivity, "login_phone");
        if (!TextUtils.isEmpty(phone)) {
            // setText fires PhoneNumberTextWatch, which sets the flags and the button; the next
            // two lines then grey the button regardless of what the watcher decided.
            mPhoneNumber.setText(phone);
            mLogin.setEnabled(false);
            mLogin.setBackgroundResource(R.drawable.login_btn_grey);
        }

        // With both fields filled, the flags written by the watchers decide. For example, an
        // 11-digit number plus any password gives false, false, which re-enables the button.
        if (!TextUtils.isEmpty(mPhoneNumber.getText().toString())
                && !TextUtils.isEmpty(mPassword.getText().toString())) {
            checkLoginable(mPhoneIsEmpty, mPwdIsEmpty);
        }
        // Rebuilds the popup so its single entry reflects the currently saved number.
        setUpPopupWindow();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(View view) {
        mGoRegister = (TextView) view.findViewById(R.id.register_tv);
        mGoBack = (TextView) view.findViewById(R.id.back_tv);
        mForgetPwd = (TextView) view.findViewById(R.id.forget_pwd_tv);
        mPhoneNumber = (ClearEditText) view.findViewById(R.id.phone_edit1);
        mPassword = (ClearEditText) view.findViewById(R.id.password_edit1);
        mLogin = (Button) view.findViewById(R.id.login_btn);
        mPhoneRL = (RelativeLayout) view.findViewById(R.id.phone_rl);
        mPhoneRecord = (ImageView) view.findViewById(R.id.user_history_iv);
        mShowPwd = (CheckBox) view.findViewById(R.id.show_pwd_iv);

        // The watchers are attached before the saved number is filled in below, so prefilling also
        // updates the flags and can move focus to the password field.
        mPhoneNumber.addTextChangedListener(new PhoneNumberTextWatch());
        mPassword.addTextChangedListener(new PassWordTextWatch());

        // Every clickable view routes to this fragment's onClick, which switches on the view id.
        mPhoneRecord.setOnClickListener(this);
        mShowPwd.setOnClickListener(this);
        mGoRegister.setOnClickListener(this);
        mGoBack.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mForgetPwd.setOnClickListener(this);

        //获取焦点
        mPhoneNumber.setFocusableInTouchMode(true); // 不写，一般是获取不了焦点的
        mPhoneNumber.setFocusable(true);
        mPhoneNumber.requestFocus();

        String phone = SharePreferenceUtils.getString(Sell2Application.getInstance(), "login_phone");
        if (!TextUtils.isEmpty(phone)) {
            mPhoneNumber.setText(phone);
        }

        mWeChat = (ImageView) view.findViewById(R.id.wechat_iv);
        mQQ = (ImageView) view.findViewById(R.id.qq_iv);
        mSina = (ImageView) view.findViewById(R.id.sina_iv);

        mWeChat.setOnClickListener(this);
        mQQ.setOnClickListener(this);
        mSina.setOnClickListener(this);

        // onResume calls this again; each call replaces mPopupWindow, lists and mAdapter with new
        // objects.
        setUpPopupWindow();
    }

    private void setUpPopupWindow() {
        mPopupWindow = new ListPopupWindow(mOwnerActivity);
        mPopupWindow.setAnchorView(mPhoneRL);// 设置popupwindow 的锚点
        lists = new ArrayList<>();
        // Holds whatever getString returns for "login_phone"; the list has this one entry even
        // when the user has not logged in before.
        lists.add(SharePreferenceUtils.getString(mOwnerActivity, "login_phone"));
        mPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        mPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        mPopupWindow.setModal(true);
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, lists);
        mPopupWindow.setAdapter(mAdapter);
        mPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writing into the phone field fires PhoneNumberTextWatch, so choosing the entry
                // can enable login and move focus.
                mPhoneNumber.setText(lists.get(position));
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                // Rotates the arrow back from 180 to 0 on any dismissal, whether it comes from an
                // item click, the arrow toggle or a touch outside the modal list.
                showAnimation(mPhoneRecord, 180, 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_tv:
                Platform.close(getActivity(), mPhoneNumber);
                // Starts EnterActivity, finishes this host, then applies the slide transition;
                // overridePendingTransition is called after finish.
                startActivity(new Intent(mParentActivity, EnterActivity.class));
                mParentActivity.finish();
                mParentActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
                break;
            case R.id.login_btn:
                mPhone = mPhoneNumber.getText().toString();
                mPwd = mPassword.getText().toString();
                // mPwd is replaced by the hash before the phone is validated, so an invalid number
                // still overwrites it.
                mPwd = StringUtils.MD5(mPwd);
                if (StringUtils.isMobileNO(mPhone)) {
                    // set(0) relies on the single element created in setUpPopupWindow.
                    lists.set(0, mPhone);
                    mAdapter.notifyDataSetChanged();
                    // Saved under the key "phone", which is separate from the "login_phone" key
                    // that the popup and prefill read.
                    SharePreferenceUtils.setValue(Sell2Application.getInstance(), "phone", mPhone);
                    HttpRequestModel model = new HttpRequestModel();
                    // The tag 3000 is what routes the reply to case 3000 in onSuccess.
                    model.setRequestTag(3000);
                    HttpConnection connection = new HttpConnection(this, model);
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("phone", mPhone);
                    // The connection's own progress is turned off; instead a shared NetProgressBar
                    // is shown, and onFailure, a nonzero state in onSuccess, or registerState case
                    // 0 dismisses it.
                    model.setShowProgress(false);
                    Sell2Application.mProgressBar = new NetProgressBar(mParentActivity);
                    Sell2Application.mProgressBar.show();
                    connection.request(mParentActivity, 3000, 1,
                            "/portal/user/find.do", params);
                } else {
                    showMessage("手机号码格式错误");
                }
                break;
            case R.id.register_tv:
                mParentActivity.forwardFragment(new RegisterStepOneFragment(), false, null);
                break;
            case R.id.user_history_iv:
                Platform.close(mOwnerActivity, mPhoneNumber);
                // The arrow toggles the list: it opens and rotates to 180 when hidden, and it
                // dismisses when shown, letting the dismiss listener rotate it back.
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.show();
                    showAnimation(mPhoneRecord, 0, 180);
                } else {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.show_pwd_iv:
                // A checked box shows the password as plain text; unchecked masks it again.
                if (mShowPwd.isChecked()) {
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mPassword.postInvalidate();
                // 切换后将EditText光标置于末尾
                Platform.moveCursorToEnd(mPassword);
                break;
            case R.id.forget_pwd_tv:
                mParentActivity.forwardFragment(new GetBackPwdFragment(), false, null);
                break;
            case R.id.wechat_iv:
                // For WeChat, authorize is called and an OAuthDialog is built without a URL and
                // registered on mHelper, but it is not shown here; a NetProgressBar is created but
                // not shown either.
                if (isWXAppInstalledAndSupported()) {
                    WeChatOAuth weChatOAuth = new WeChatOAuth(getActivity());
                    weChatOAuth.authorize(null);
                    mDialog = new OAuthDialog(getOwnerActivity(), null, weChatOAuth);
                    Sell2Application.mHelper.setmDialog(mDialog);
                    Sell2Application.mProgressBar = new NetProgressBar(mOwnerActivity);
                } else {
                    MyToast.show(mOwnerActivity, "微信客户端未安装，请确认");
                }

                break;
            case R.id.qq_iv:
                // QQ and Sina follow the same path: take the provider URL, wrap it in an
                // OAuthDialog, register it on mHelper, and show it.
                QQWebOAuth qqWebOAuth = new QQWebOAuth(getActivity());
                url = qqWebOAuth.getUrl();
                mDialog = new OAuthDialog(getOwnerActivity(), url, qqWebOAuth);
                Sell2Application.mHelper.setmDialog(mDialog);
                mDialog.show();
                break;
            case R.id.sina_iv:
                SinaWebOAuth sinaWebOAuth = new SinaWebOAuth(getActivity());
                url = sinaWebOAuth.getUrl();
                mDialog = new OAuthDialog(getOwnerActivity(), url, sinaWebOAuth);
                Sell2Application.mHelper.setmDialog(mDialog);
                mDialog.show();
                break;
            default:
                break;
        }
    }

    private static boolean isWXAppInstalledAndSupported() {
        // Both checks must pass: the WeChat app is installed and it supports the API.
        return Sell2Application.iwxapi.isWXAppInstalled() && Sell2Application.iwxapi.isWXAppSupportAPI();
    }

    private void showMessage(String message) {
        CustomDialog.showDialog(mParentActivity, null, message, "", "", null, 2);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        switch (requestCode) {
            case 3000:
                // With a null header nothing happens, including no dismissal of the progress bar.
                if (headerModel != null) {
                    int state = headerModel.getState();
                    // State 0 goes on to the registration check. Any other state dismisses the
                    // progress bar and shows the server's message only if it is non-empty.
                    if (state == 0) {
                        registerState(obj);
                    } else {
                        Sell2Application.mProgressBar.dismiss();
                        String msg = headerModel.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            CustomDialog.showDialog(mOwnerActivity, msg);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    private void registerState(JSONObject obj) {
        // Parses the body into QueryData. An isRegist of 0 reports an unregistered account, 1
        // hands off to mHelper's login, and any other value does nothing, leaving the progress bar
        // showing.
        QueryData data = JsonUtils.parseJson(obj.toString(), QueryData.class);
        int isRegist = data.getIsRegist();
        switch (isRegist) {
            case 0:
                Sell2Application.mProgressBar.dismiss();
                showMessage("该账号未注册");
                break;
            case 1:
                Sell2Application.mHelper.requestLogin(getOwnerActivity(), mPhone, mPwd);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        // Every failed request dismisses the shared progress bar created on the login tap.
        Sell2Application.mProgressBar.dismiss();
    }

    private void requestLogin() {
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(3005);
        model.setShowProgress(false);
        HttpConnection connection = new HttpConnection(this, model);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", mPhone);
        params.put("pwd", mPwd);
        connection.request(mParentActivity, 3005,
                1, "https://", "/portal/user/login.do", params);
    }

    /**
     * Enabled with the pressed drawable only when both flags are false; any other combination
     * disables the button and turns it grey.
     */
    private void checkLoginable(boolean phoneIsEmpty, boolean pwdIsEmpty) {
        if (!phoneIsEmpty && !pwdIsEmpty) {
            mLogin.setEnabled(true);
            mLogin.setBackgroundResource(R.drawable.button_pressed);
        } else {
            mLogin.setEnabled(false);
            mLogin.setBackgroundResource(R.drawable.login_btn_grey);
        }
    }

    class PhoneNumberTextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The phone counts as filled once it reaches 11 characters. For example, typing the
            // 11th digit sets the flag false and moves focus to the password field, and this
            // repeats on every later change while the length stays at 11 or more.
            if (s.length() < 11) {
                mPhoneIsEmpty = true;
            } else {
                mPassword.setFocusable(true);
                mPassword.requestFocus();
                mPhoneIsEmpty = false;
            }
            // Re-reads the password length so that both flags are current before afterTextChanged
            // applies them.
            if (mPassword.getText().length() == 0) {
                mPwdIsEmpty = true;
            } else {
                mPwdIsEmpty = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkLoginable(mPhoneIsEmpty, mPwdIsEmpty);
        }
    }

    class PassWordTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Mirrors the phone watcher from the password side, re-checking the phone length so
            // that both flags are fresh on every keystroke.
            if (s.length() == 0) {
                mPwdIsEmpty = true;
            } else {
                mPwdIsEmpty = false;
            }
            if (mPhoneNumber.getText().length() < 11) {
                mPhoneIsEmpty = true;
            } else {
                // Focus is requested on the password field itself, so editing it keeps focus
                // there.
                mPassword.setFocusable(true);
                mPassword.requestFocus();
                mPhoneIsEmpty = false;
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkLoginable(mPhoneIsEmpty, mPwdIsEmpty);
        }
    }

    public void showAnimation(View mView, int startDegress, int degrees) {
        // The pivot is the view's current centre; a view that has not been laid out yet reports
        // width and height 0, which puts the pivot at its corner.
        final float centerX = mView.getWidth() / 2.0f;
        final float centerY = mView.getHeight() / 2.0f;

        final RotateAnimation rotateAnimation = new RotateAnimation(
                startDegress, degrees, centerX, centerY);
        rotateAnimation.setDuration(300);
        // fillAfter keeps the final angle, so the arrow stays at 180 until the dismiss listener
        // rotates it back. Both angles are absolute, not offsets.
        rotateAnimation.setFillAfter(true);

        mView.startAnimation(rotateAnimation);

    }
}
