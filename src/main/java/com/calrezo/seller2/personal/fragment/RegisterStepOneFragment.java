/*
 * Runs the first registration step: the user enters a phone number, asks the server whether it is
 * already registered, requests an SMS code, and verifies that code. Clicks send requests tagged
 * 3000 (lookup), 3002 (send code) and 3003 (verify), and onSuccess switches on these tags to move
 * to the next stage. A lookup reply of 0 opens a confirm dialog whose confirm sends the code
 * request. A verify success forwards to SetPwdFragment with the returned sk. Two text watchers
 * share pass flags that gate the next-step button, and a Handler-driven runnable counts down
 * before the code can be requested again.
 */
package com.calrezo.seller2.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.log.Logger;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.personal.helper.SMSHelper;
import com.calrezo.seller2.personal.listener.SMSCodeListener;
import com.calrezo.seller2.personal.model.KeyData;
import com.calrezo.seller2.personal.model.QueryData;
import com.calrezo.seller2.personal.model.SkData;
import com.calrezo.seller2.personal.view.ClearEditText;
import com.calrezo.seller2.start.EnterActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterStepOneFragment extends BaseFragment implements SMSCodeListener {
    private ClearEditText mPhoneNumber;
    private ClearEditText mCaptcha;
    private TextView mGoBack;
    private TextView mGetCaptcha;
    private TextView mToLogin;
    private Button mNextStep;
    private BaseActivity mParentActivity;
    private String mOldPhone;
    /**
     * The phone watcher sets this flag and the code watcher sets isPassCodeFlag; the next-step
     * button is enabled only when both are true.
     */
    private boolean isPassPhoneFlag = false;
    private boolean isPassCodeFlag = false;
    private Handler mHandler;
    /**
     * Key from the last successful 3002 reply, sent back with the code in testCaptcha; also kept
     * in preferences so it survives the view being recreated.
     */
    private String mKey;
    private String mSk;
    /**
     * Refreshed from the phone field on every click, so the lookup dialog and the saved preference
     * use the number as it was when the button was tapped.
     */
    private String mPhone;
    /**
     * Seconds left in the resend countdown; 60 here, and reset to 60 whenever a new countdown
     * starts or one ends.
     */
    private int mTime;

    @Override
    protected int getViewId() {
        return R.layout.fragment_register_step_one;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = (BaseActivity) getActivity();
        mHandler = new Handler();
        mTime = 60;
        Platform.openKeyBoard(getActivity(), mPhoneNumber);
        SMSHelper.getInstance().init(this);
        // Preference keys are the class name plus "key" or "phone", so a code requested in an
        // earlier visit can still be verified with its key, and the number is refilled.
        mKey = SharePreferenceUtils.getString(mOwnerActivity, getClass().getName() + "key");
        mPhone = SharePreferenceUtils.getString(mOwnerActivity, getClass().getName() + "phone");
        mPhoneNumber.setText(mPhone);
    }

    @Override
    protected void initView(View view) {
        // Both flags restart false for each new view; only the text watchers set them true.
        isPassPhoneFlag = false;
        isPassCodeFlag = false;
        mPhoneNumber = (ClearEditText) view.findViewById(R.id.phone_rl);
        mCaptcha = (ClearEditText) view.findViewById(R.id.captcha_edit);
        mGoBack = (TextView) view.findViewById(R.id.back_tv);
        mGetCaptcha = (TextView) view.findViewById(R.id.get_captcha_tv);
        mToLogin = (TextView) view.findViewById(R.id.login_tv);
        mNextStep = (Button) view.findViewById(R.id.next_step_btn);

        mGoBack.setOnClickListener(this);
        mGetCaptcha.setOnClickListener(this);
        mToLogin.setOnClickListener(this);
        mNextStep.setOnClickListener(this);

        mPhoneNumber.addTextChangedListener(new PhoneNumberTextWatch());
        mCaptcha.addTextChangedListener(new CaptchaTextWatch());

        mPhoneNumber.setFocusable(true);
        mPhoneNumber.requestFocus();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        mPhone = mPhoneNumber.getText().toString();
        switch (view.getId()) {
            case R.id.back_tv:
                Platform.close(getActivity(), mPhoneNumber);
                startActivity(new Intent(mParentActivity, EnterActivity.class));
                mParentActivity.finish();
                mParentActivity.overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_down);
                break;
            case R.id.get_captcha_tv:
                // The number must pass isMobileNO before any network call; otherwise only the
                // format error dialog is shown.
                if (!StringUtils.isMobileNO(mPhone)) {
                    showMessage("手机号码格式错误");
                } else {
                    HttpConnection connection = new HttpConnection(this);
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("phone", mPhone);
                    HttpRequestModel model = new HttpRequestModel();
                    model.setRequestTag(3000);
                    // Tag 3000 routes the reply to the lookup case in onSuccess, where
                    // registerState picks the follow-up dialog.
                    connection.request(mParentActivity, 3000, 1, "/portal/user/find.do", params);
                }
                break;
            case R.id.next_step_btn:
                testCaptcha();
                // The button stays disabled while verification runs; onFailure or a later edit
                // seen by the watchers can turn it back on.
                Platform.changeEnable(mNextStep, false);
                break;
            case R.id.login_tv:
                mParentActivity.forwardFragment(new LoginFragment(), false, null);
                break;
        }
    }

    /**
     * Sends the current field texts with mKey, which comes from the last 3002 success or from
     * preferences. The reply arrives in onSuccess under tag 3003.
     */
    private void testCaptcha() {
        HttpConnection connection = new HttpConnection(this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", mPhoneNumber.getText().toString());
        params.put("key", mKey);
        params.put("smscode", mCaptcha.getText().toString());
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(3003);
        connection.request(mParentActivity, 3003, 1, "/portal/user/verifysmscode.do", params);
    }

    /**
     * The positive label chosen by registerState decides what confirm does: "登录" goes to login,
     * and "确定" sends the SMS code. Cancel does nothing.
     */
    private void showSeletMessage(String message, final String positiveStr, final String nativeStr) {
        CustomDialog.showDialog(mParentActivity, null, message, positiveStr, nativeStr, new CustomDialog.DialogClickListener() {
            @Override
            public void confirm(String message) {

            }

            @Override
            public void confirm() {
                if (positiveStr.equals("登录")) {
                    // This saves the number under the plain "phone" preference key, not the
                    // class-prefixed one, before switching to LoginFragment.
                    SharePreferenceUtils.setValue(mParentActivity, "phone", mPhoneNumber.getText().toString());
                    mParentActivity.forwardFragment(new LoginFragment(), false, null);
                }
                if (positiveStr.equals("确定")) {
                    // The get-code button is disabled before the request. It becomes usable again
                    // on a failed 3002 reply, in onFailure, or when the countdown ends.
                    mGetCaptcha.setEnabled(false);
                    mCaptcha.setFocusable(true);
                    mCaptcha.requestFocus();
                    requestCaptcha();
                }
            }

            @Override
            public void cancel() {

            }
        }, 1);
    }

    private void showMessage(String msg) {
        CustomDialog.showDialog(mParentActivity, msg);
    }

    @Override
    public void receiveCode(String SMSCode) {
        // The field is null until initView has run, so codes delivered earlier are dropped.
        if (mCaptcha != null) {
            mCaptcha.setText(SMSCode);
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        switch (requestCode) {
            //查询注册
            case 3000:
                if (headerModel != null) {
                    int state = headerModel.getState();

                    // The body is parsed only for state 0; other states just show the server
                    // message when it is not empty.
                    if (state == 0) {
                        Logger.d(getTag(), String.valueOf(state));
                        registerState(obj);
                    } else {
                        String msg = headerModel.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            CustomDialog.showDialog(mOwnerActivity, msg);
                        }
                    }
                }
                break;
            //获取验证码
            case 3002:
                if (headerModel != null) {
                    int state = headerModel.getState();
                    if (state == 0) {
                        // Removing pending callbacks before posting keeps a single countdown
                        // running if a second code request succeeds while one is still ticking.
                        mHandler.removeCallbacks(runnable);
                        mTime = 60;
                        mHandler.post(runnable);
                        KeyData data = JsonUtils.parseJson(obj.toString(), KeyData.class);
                        mKey = data.getKey();
                        // The key and phone are persisted together so that onViewCreated can
                        // restore a pending verification.
                        SharePreferenceUtils.setValue(mOwnerActivity, getClass().getName() + "key", mKey);
                        SharePreferenceUtils.setValue(mOwnerActivity, getClass().getName() + "phone", mPhone);
                        mCaptcha.setFocusable(true);
                        mCaptcha.requestFocus();
                        Platform.openKeyBoard(mParentActivity, mCaptcha);
                    } else {
                        String msg = headerModel.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            CustomDialog.showDialog(mOwnerActivity, msg);
                        }
                        mGetCaptcha.setEnabled(true);
                    }
                }
                break;
            //核对验证码
            case 3003:
                if (headerModel != null) {
                    int state = headerModel.getState();
                    if (state == 0) {
                        // After a successful verification both stored values are blanked, so the
                        // next visit starts with an empty field and no key.
                        SharePreferenceUtils.setValue(mOwnerActivity, getClass().getName() + "key", "");
                        SharePreferenceUtils.setValue(mOwnerActivity, getClass().getName() + "phone", "");
                        SkData data = JsonUtils.parseJson(obj.toString(), SkData.class);
                        mSk = data.getSk();
                        Bundle b = new Bundle();
                        b.putString("sk", mSk);
                        b.putString("phone", mPhone);
                        // SetPwdFragment receives the sk from the reply and the phone as it was at
                        // the last click.
                        mParentActivity.forwardFragment(new SetPwdFragment(), false, b);
                    } else {
                        String msg = headerModel.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            CustomDialog.showDialog(mOwnerActivity, msg);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Pending ticks are removed so the countdown stops touching this view's widgets once
            // it is destroyed.
            mHandler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        mGetCaptcha.setEnabled(true);
        // A failed request re-enables next step only if both inputs still pass their watchers'
        // checks.
        if (isPassPhoneFlag && isPassCodeFlag) {
            Platform.changeEnable(mNextStep, true);
        }
    }

    /**
     * isRegist 0 offers to send the code to mPhone, 1 offers to log in instead, and any other
     * value shows nothing.
     */
    private void registerState(JSONObject obj) {
        QueryData data = JsonUtils.parseJson(obj.toString(), QueryData.class);
        int isRegist = data.getIsRegist();
        switch (isRegist) {
            case 0:
                showSeletMessage("短信验证码将发送到\n" + mPhone, "确定", "取消");
                break;
            case 1:
                showSeletMessage("该号码已经注册", "登录", "取消");
                break;
        }
    }

    private void requestCaptcha() {
        HttpConnection connection = new HttpConnection(this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", mPhoneNumber.getText().toString());
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(3002);
        connection.request(mParentActivity, 3002, 1, "/portal/user/getsmscode.do", params);
    }

    /**
     * Countdown trace: the first run shows "(60)" and leaves mTime at 59, then ticks every second.
     * The run that starts at 1 writes "(1)", drops to 0, resets to 60, and restores the button
     * label at once. So the visible labels run from 60 to 2 over about 59 seconds.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mGetCaptcha.setText("重新获取(" + mTime + ")");
            mTime--;
            if (mTime == 0) {
                mTime = 60;
                mGetCaptcha.setEnabled(true);
                mGetCaptcha.setText(R.string.get_captcha);
                mHandler.removeCallbacks(this);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    class CaptchaTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Six or more characters counts as a complete code; anything shorter clears the flag
            // and greys out next step, whatever the phone state.
            if (s.length() >= 6) {
                isPassCodeFlag = true;
                if (isPassPhoneFlag && isPassCodeFlag) {
                    mNextStep.setEnabled(true);
                    mNextStep.setBackgroundResource(R.drawable.button_pressed);
                }
            } else {
                isPassCodeFlag = false;
                mNextStep.setEnabled(false);
                mNextStep.setBackgroundResource(R.drawable.login_btn_grey);
            }
        }

    }

    class PhoneNumberTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fewer than 11 characters (for example 10 digits) disables both buttons. At 11 or
            // more the phone flag passes.
            if (s.length() < 11) {
                mGetCaptcha.setEnabled(false);
                isPassPhoneFlag = false;
                mNextStep.setEnabled(false);
                mNextStep.setBackgroundResource(R.drawable.login_btn_grey);
            } else {
                isPassPhoneFlag = true;
                // The get-code button is re-enabled only when it shows this literal label, so
                // editing the number during a countdown does not re-enable it early.
                if ("获取验证码".equals(mGetCaptcha.getText()
                        .toString())) {
                    mGetCaptcha.setEnabled(true);
                }
                if (isPassPhoneFlag && isPassCodeFlag) {
                    mNextStep.setEnabled(true);
                    mNextStep.setBackgroundResource(R.drawable.button_pressed);
                }
            }
        }
    }
}
