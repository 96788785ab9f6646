/*
 * Runs the phone-number and SMS-code step of password recovery, then hands a server token to
 * SetNewPwdFragment. A get-captcha click checks the number's format and sends request 3000. If the
 * number is registered, the user confirms and request 3002 sends the SMS, starts a 60-second
 * resend countdown and stores the returned key. Next step sends request 3003 with phone, key and
 * code, and a state of 0 forwards the returned sk. The key and phone persist in SharedPreferences
 * under the class name, so a reopened screen can still verify a code that was already sent.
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

/**
 * Implements SMSCodeListener so that SMSHelper can push a received code into the captcha field
 * through receiveCode.
 */
public class GetBackPwdFragment extends BaseFragment implements SMSCodeListener{
    private ClearEditText mPhoneNumber;
    private ClearEditText mCaptcha;
    private TextView mGoBack;
    private TextView mGetCaptcha;
    private Button mNextStep;

    /**
     * Verification token parsed from the 3003 response and passed on as the "sk" bundle argument.
     */
    private String mSk;
    /**
     * Key from the 3002 response or restored from preferences; testCaptcha sends it with the code,
     * so a code only verifies alongside the key issued with it.
     */
    private String mKey;
    /**
     * Refreshed from the phone field on every click, so the dialog text and the stored phone use
     * the number as of the last click.
     */
    private String mPhone;


    private BaseActivity mParentActivity;

    private Handler mHandler;

    /**
     * Seconds left in the resend countdown; 60 means idle, which onFailure uses to decide whether
     * to re-enable the resend label.
     */
    private int time;

    /**
     * Ticks once a second on mHandler after requestCaptcha succeeds; each run shows the current
     * count, then decrements it.
     */
    private Runnable runnable = new Runnable(){
        @Override
        public void run() {
            mGetCaptcha.setText("重新获取(" + time + ")");
            time--;
            // Trace: the run that shows 1 drops time to 0, resets it to 60 and at once replaces
            // the label with the default text, so the visible counts are 60 down to 2.
            if (time == 0) {
                time = 60;
                mGetCaptcha.setEnabled(true);
                mGetCaptcha.setText(R.string.get_captcha);
                mHandler.removeCallbacks(this);
            } else {
                mHandler.postDelayed(this,1000);
            }
        }
    };


    @Override
    protected int getViewId() {
            return R.layout.fragment_get_back_pwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is cast to BaseActivity because forwardFragment and the slide transition are
        // called on it.
        mParentActivity = (BaseActivity)getActivity();
        mHandler = new Handler();
        time = 60;

        // mPhoneNumber must already be bound by initView here, or the keyboard call and setText
        // below have no view.
        Platform.openKeyBoard(getActivity(),mPhoneNumber);
        SMSHelper.getInstance().init(this);

        // Restores the key and phone saved by a successful 3002 response; 3003 success overwrites
        // both with empty strings.
        mKey = SharePreferenceUtils.getString(mOwnerActivity,getClass().getName()+"key");
        mPhone = SharePreferenceUtils.getString(mOwnerActivity,getClass().getName()+"phone");
        // Setting the text fires PhoneNumberTextWatch, so a restored 11-character number sets
        // isPassPhoneFlag straight away.
        mPhoneNumber.setText(mPhone);

    }

    @Override
    public void onDestroyView() {
        // Stops pending countdown ticks so they do not update views after the view is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    @Override
    protected void initView(View view) {
        mPhoneNumber = (ClearEditText)view.findViewById(R.id.phone_rl);
        mCaptcha = (ClearEditText)view.findViewById(R.id.captcha_edit);
        mGoBack = (TextView)view.findViewById(R.id.back_tv);
        mGetCaptcha = (TextView)view.findViewById(R.id.get_captcha_tv);
        mNextStep = (Button)view.findViewById(R.id.next_step_btn);
        mGoBack.setOnClickListener(this);
        mGetCaptcha.setOnClickListener(this);
        mNextStep.setOnClickListener(this);

        // The two watchers keep isPassPhoneFlag and isPassCodeFlag, which decide whether next step
        // and resend are enabled.
        mPhoneNumber.addTextChangedListener(new PhoneNumberTextWatch());
        mCaptcha.addTextChangedListener(new CaptchaTextWatch());

        mPhoneNumber.setFocusable(true);
        mPhoneNumber.requestFocus();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        mPhone = mPhoneNumber.getText().toString();
        switch (v.getId()) {
            case R.id.back_tv:
                Platform.close(getActivity(),mPhoneNumber);
                startActivity(new Intent(mParentActivity, EnterActivity.class));
                mParentActivity.finish();
                mParentActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
                break;
            case R.id.get_captcha_tv:
                // The watcher only checks length; the number's format is checked here before any
                // request is sent.
                if (!StringUtils.isMobileNO(mPhone)) {
                    CustomDialog.showDialog(mParentActivity,"手机号码格式错误");
                } else {
                    HttpRequestModel model = new HttpRequestModel();
                    // The same tag 3000 is set on the model and passed as the request code, and
                    // onSuccess switches on it.
                    model.setRequestTag(3000);
                    HttpConnection connection = new HttpConnection(this,model);
                    final HashMap<String, String> params = new HashMap<String, String>();
                    params.put("phone", mPhone);
                    connection.request(mParentActivity, 3000,
                            1, "/portal/user/find.do", params);
                }
                break;
            case R.id.next_step_btn:
                // Next step is disabled while 3003 is pending; onFailure turns it back on when
                // both inputs still pass the length checks.
                Platform.changeEnable(mNextStep,false);
                testCaptcha();
                break;

        }
    }
    /**
     * Sends the phone field's text, the stored key and the typed code; a state of 0 in the
     * response moves on to the new-password screen.
     */
    private void testCaptcha() {
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(3003);
        HttpConnection connection = new HttpConnection(this,model);
        final HashMap<String, String> params = new HashMap<>();
        params.put("phone", mPhoneNumber.getText().toString());
        params.put("key",mKey);
        params.put("smscode", mCaptcha.getText().toString());
        connection.request(mParentActivity, 3003,
                1, "/portal/user/verifysmscode.do", params);
    }

    @Override
    public void receiveCode(String SMSCode) {
        if (mCaptcha != null) {
            mCaptcha.setText(SMSCode);
        }
    }

    /**
     *  成功处理
     * @param requestCode
     * @param obj json串
     * @param headerModel 请求头数据
     * @param httpRequestModel 请求体数据
     */
    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        switch (requestCode){
            case 3000:             //  判断号码注册状态
                if (headerModel != null) {
                    int state = headerModel.getState();
                    if (state == 0) {
                        // A state of 0 only means the lookup succeeded; registerState reads
                        // isRegist from the body to tell registered from unregistered numbers.
                        registerState(obj);
                    }else{
                        String msg = headerModel.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            CustomDialog.showDialog(mOwnerActivity,msg);
                        }
                    }
                }
                break;
            case 3002:              //  获取短信验证码
                if (headerModel != null) {
                    int state = headerModel.getState();
                    if (state == 0) {
                        // The countdown starts only when the SMS request succeeds, not when it is
                        // sent.
                        mHandler.post(runnable);
                        KeyData data = JsonUtils.parseJson(obj.toString(),KeyData.class);
                        mKey = data.getKey();
                        // Saving the key and the phone here lets the code be verified after the
                        // fragment is recreated.
                        SharePreferenceUtils.setValue(mOwnerActivity,getClass().getName()+"key",mKey);
                        SharePreferenceUtils.setValue(mOwnerActivity,getClass().getName()+"phone",mPhone);
                        //弹出软键盘

                        mCaptcha.setFocusable(true);
                        mCaptcha.requestFocus();
                        Platform.openKeyBoard(mParentActivity, mCaptcha);
                    } else {
                        String msg = headerModel.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            CustomDialog.showDialog(mOwnerActivity,msg);
                        }
                        // The registered-number dialog disabled the resend label before sending
                        // 3002, so a failure state gives it back.
                        mGetCaptcha.setEnabled(true);
                    }
                }
                break;
            case 3003:                //  短信验证码验证
                if (headerModel != null) {
                    // The stored key and phone are cleared only when the code passes, so a failed
                    // check can be retried with the same code after the fragment is recreated.
                    int state = headerModel.getState();
                    if (state == 0) {
                        SharePreferenceUtils.setValue(mOwnerActivity,getClass().getName()+"key","");
                        SharePreferenceUtils.setValue(mOwnerActivity,getClass().getName()+"phone","");
                        // The sk in the response body is the only value carried forward to
                        // SetNewPwdFragment.
                        SkData data = JsonUtils.parseJson(obj.toString(),SkData.class);
                        mSk = data.getSk();
                        Bundle b = new Bundle();
                        b.putString("sk",mSk);
                        mParentActivity.forwardFragment(new SetNewPwdFragment(), b);
                    } else {
                        String msg = headerModel.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            CustomDialog.showDialog(mOwnerActivity,msg);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 失败处理
     * @param error 回调对象携带的错误信息
     * @param httpRequestModel 请求体数据
     */
    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        // A failed request re-enables next step when both inputs are valid, and the resend label
        // when no countdown is running, so the user can retry.
        if (isPassPhoneFlag && isPassCodeFlag) {
            Platform.changeEnable(mNextStep, true);
        }
        if (time == 60) {
            mGetCaptcha.setEnabled(true);
        }
    }
    /**
     *
     * @param obj json串
     */
    private void registerState(JSONObject obj) {
        // isRegist 0 shows a notice and returns focus to the phone field; 1 asks for confirmation
        // before sending the SMS; any other value does nothing.
        QueryData data = JsonUtils.parseJson(obj.toString(),QueryData.class);
        int isRegist = data.getIsRegist();
        switch (isRegist) {
            case 0: // 未注册
                CustomDialog.showDialog(mParentActivity, "该号码尚未注册",
                        new CustomDialog.DialogClickListener() {
                            @Override
                            public void confirm(String result) {
                            }
                            @Override
                            public void confirm() {
                                // The cursor moves to the end of the number so the user can
                                // correct it.
                                mPhoneNumber.setSelection(mPhone.length());
                                mPhoneNumber.setFocusable(true);
                                mPhoneNumber.requestFocus();
                            }
                            @Override
                            public void cancel() {
                            }
                        }, 2);
                break;
            case 1: // 已注册
                CustomDialog.showSelectDialog(mParentActivity,
                        "短信验证码将发送到\n" + mPhone, new CustomDialog.DialogClickListener() {
                            @Override
                            public void confirm(String result) {
                            }

                            @Override
                            public void confirm() {
                                // Disabling the label before the request stops a second SMS
                                // request while 3002 is pending.
                                mGetCaptcha.setEnabled(false);
                                mCaptcha.setFocusable(true);
                                mCaptcha.requestFocus();
                                requestCaptcha();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                break;
        }
    }
    /**
     * 请求短信验证码
     */
    private void requestCaptcha(){
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(3002);
        HttpConnection connection = new HttpConnection(this,model);
        final HashMap<String, String> params = new HashMap<>();
        // Reads the field at confirm time, so editing the number after the 3000 lookup changes
        // which number receives the SMS.
        params.put("phone", mPhoneNumber.getText().toString());
        connection.request(mParentActivity, 3002,
                1, "/portal/user/getsmscode.do", params);
    }

    /**
     * Shared by both watchers and onFailure; each is set only by its own watcher.
     */
    private boolean isPassPhoneFlag = false;
    private boolean isPassCodeFlag = false;
    class PhoneNumberTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Only the length is tested here, for example 11 digits; the format check happens on
            // click.
            if (s.length() >= 11) {
                isPassPhoneFlag = true;
                // During the countdown the label holds the count text, which differs from this
                // literal, so typing never re-enables resend mid-countdown.
                if ("获取验证码".equals(mGetCaptcha.getText().toString())) {
                    mGetCaptcha.setEnabled(true);
                }
                if (isPassPhoneFlag && isPassCodeFlag) {
                    mNextStep.setEnabled(true);
                    mNextStep.setBackgroundResource(R.drawable.button_pressed);
                }
            } else {
                isPassPhoneFlag = false;
                // Dropping below 11 characters disables resend even during a countdown; the
                // countdown's final tick turns it back on.
                mGetCaptcha.setEnabled(false);
                mNextStep.setEnabled(false);
                mNextStep.setBackgroundResource(R.drawable.login_btn_grey);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    class CaptchaTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Six characters set the code flag; next step turns on only when the phone flag is
            // also set.
            if (s.length() >= 6) {
                isPassCodeFlag = true;
                if (isPassPhoneFlag && isPassCodeFlag) {
                    mNextStep.setEnabled(true);
                    mNextStep.setBackgroundResource(R.drawable.button_pressed);
                }
            } else {
                isPassCodeFlag = false;
                // Going below six characters disables next step even if a 3003 request is pending.
                mNextStep.setEnabled(false);
                mNextStep.setBackgroundResource(R.drawable.login_btn_grey);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
