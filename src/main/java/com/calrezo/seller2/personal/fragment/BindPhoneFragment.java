/*
 * Binds a phone number to an account signed in through a third-party platform, using two requests.
 * Confirming the send-code dialog calls the server with tag 3002. On success, the returned key and
 * the number are saved, a countdown locks the code button, and SMSHelper can fill the code field
 * through receiveCode. Next then posts the phone, the key, the authKey argument and the typed code
 * with tag 3015. The reply leads to BindSuccessFragment, or to BindPhoneSetPwdFragment when a
 * password is still needed. Two text watchers keep isPassPhoneFlag and isPassCodeFlag, and Next is
 * only switched on while both are true.
 */
package com.calrezo.seller2.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.personal.helper.SMSHelper;
import com.calrezo.seller2.personal.listener.SMSCodeListener;
import com.calrezo.seller2.personal.model.KeyData;
import com.calrezo.seller2.personal.model.QueryData;
import com.calrezo.seller2.personal.view.ClearEditText;
import com.calrezo.seller2.start.EnterActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class BindPhoneFragment extends BaseFragment implements SMSCodeListener {
    private TextView mBack, mGetCaptcha, mNext;
    private ClearEditText mPhone, mCaptcha;
    /**
     * mPhoneNumber holds the number taken from the field on a code request, or restored from
     * preferences, and it is what a bind saves as "phone". authKey comes from the "authKey"
     * argument and must be non-empty before Next sends anything.
     */
    private String mPhoneNumber, authKey;
    /**
     * Countdown value shown on the code button; it starts and resets at 60 and runnable lowers it
     * once per tick.
     */
    private int mTime;
    private Handler mHandler;
    /**
     * Key returned by a successful 3002 reply and sent back with the 3015 bind request; until a
     * new code is requested it holds whatever initView restored.
     */
    private String mKey;

    @Override
    protected int getViewId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        mTime = 60;
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle; a
        // missing "authKey" entry gives null, which only blocks Next later.
        authKey = getArguments().getString("authKey");
        // Registers this fragment as the SMSCodeListener, so codes read from incoming SMS arrive
        // in receiveCode.
        SMSHelper.getInstance().init(this);
    }

    @Override
    protected void initView(View view) {
        mBack = bindView(R.id.back_tv);
        mGetCaptcha = bindView(R.id.get_captcha_tv);
        mNext = bindView(R.id.next_tv);
        mPhone = bindView(R.id.phone_cet);
        mCaptcha = bindView(R.id.captcha_cet);

        // Prefills the number saved under "phone", which a completed bind or a choice to log in
        // writes.
        mPhoneNumber = SharePreferenceUtils.getString(mOwnerActivity, "phone");

        // The phone watcher is attached only below, so this setText does not run
        // PhoneNumberTextWatch; the flag and the code button are therefore set by hand.
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            mPhone.setText(mPhoneNumber);
            isPassPhoneFlag = true;
            mGetCaptcha.setEnabled(true);
        }

        mBack.setOnClickListener(this);
        mGetCaptcha.setOnClickListener(this);
        mNext.setOnClickListener(this);

        mPhone.addTextChangedListener(new PhoneNumberTextWatch());
        mCaptcha.addTextChangedListener(new CaptchaTextWatch());

        // The key and phone saved after a successful code request are read back under
        // class-name-prefixed keys. An accepted 3015 answer clears both.
        mKey = SharePreferenceUtils.getString(mOwnerActivity, this.getClass().getName() + "key");
        String savedPhone = SharePreferenceUtils.getString(mOwnerActivity, this.getClass().getName() + "phone");
        if (!TextUtils.isEmpty(savedPhone)) {
            mPhoneNumber = savedPhone;
            // Unlike the prefill above, this setText runs after the watcher is attached, so
            // PhoneNumberTextWatch updates the flag and code button itself.
            mPhone.setText(mPhoneNumber);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_tv:
                // Leaving goes back to EnterActivity and finishes the host activity with a
                // slide-down animation.
                Platform.close(getActivity(), mPhone);
                startActivity(new Intent(mOwnerActivity, EnterActivity.class));
                mOwnerActivity.finish();
                mOwnerActivity.overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_down);
                break;
            case R.id.get_captcha_tv:
                // The field is re-read on every tap; only a number accepted by
                // StringUtils.isMobileNO reaches the confirmation dialog, whose "确定" button sends
                // the code.
                mPhoneNumber = mPhone.getText().toString();
                if (!StringUtils.isMobileNO(mPhoneNumber)) {
                    CustomDialog.showDialog(getActivity(), "手机号码格式错误");
                } else {
                    showSeletMessage("短信验证码将发送到\n" + mPhoneNumber, "确定", "取消");
                }
                break;
            case R.id.next_tv:
                // Without an authKey from the third-party login there is nothing to bind to, so
                // only a dialog is shown.
                if (TextUtils.isEmpty(authKey)) {
                    CustomDialog.showDialog(mOwnerActivity, "请先登录到第三方平台");
                }else{
                    testCaptcha();
                    // Next stays disabled while the request runs; onFailure turns it back on when
                    // both inputs pass, and either watcher does so as the user edits.
                    Platform.changeEnable(mNext, false);
                }
                break;
        }
    }

    /**
     * Sends the bind under tag 3015 with the key from the 3002 reply and the typed code; onSuccess
     * handles the answer.
     */
    private void testCaptcha() {
        HttpConnection connection = new HttpConnection(this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", mPhone.getText().toString());
        params.put("key", mKey);
        params.put("authkey", authKey);
        params.put("smscode", mCaptcha.getText().toString());
        HttpRequestModel requestModel = new HttpRequestModel();
        requestModel.setRequestTag(3015);
        connection.request(getActivity(), 3015, 1, "https://", "/portal/user/finishbind.do", params);
    }

    @Override
    public void onSuccess(int requestTag, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel requestModel) {
        super.onSuccess(requestTag, jsonObject, headerModel, requestModel);
        switch (requestTag) {
            case 3002: {
                if (headerModel == null) {
                    return;
                }
                headerModel.getMsg();
                int state = headerModel.getState();
                // State 0 is the server's acceptance of the code request; anything else is treated
                // as a refusal.
                if (0 == state) {
                    // Runs the first tick at once; the runnable then reschedules itself every
                    // second. A countdown still running is restarted, not doubled.
                    mHandler.removeCallbacks(runnable);
                    mTime = 60;
                    mHandler.post(runnable);
                    // The reply body carries the key that testCaptcha must send back; it and the
                    // number are stored so a rebuilt screen can finish the bind without asking for
                    // a new code.
                    KeyData key = JsonUtils.parseJson(jsonObject.toString(),KeyData.class);
                    mKey = key.getKey();
                    SharePreferenceUtils.setValue(mOwnerActivity, this.getClass().getName() + "key", mKey);
                    SharePreferenceUtils.setValue(mOwnerActivity, this.getClass().getName() + "phone", mPhoneNumber);
                    mCaptcha.setFocusable(true);
                    mCaptcha.requestFocus();
                    Platform.openKeyBoard(getActivity(), mCaptcha);

                } else {
                    // On a refusal, the code button is re-enabled only together with a server
                    // message; with an empty message it stays disabled.
                    if (!TextUtils.isEmpty(headerModel.getMsg())) {
                        MyToast.show(mOwnerActivity,headerModel.getMsg());
                        mGetCaptcha.setEnabled(true);
                    }
                }
                break;
            }
            // Bind result. The saved key and phone are cleared once the bind is accepted, so a
            // rejected code can be retried after the screen is rebuilt.
            case 3015: {
                if (headerModel == null) {
                    return;
                }

                int state = headerModel.getState();
                if (0 == state) {
                    SharePreferenceUtils.setValue(mOwnerActivity, this.getClass().getName() + "key","");
                    SharePreferenceUtils.setValue(mOwnerActivity, this.getClass().getName() + "phone","");
                    // With bindStatus "1" and a token, the session is stored and
                    // BindSuccessFragment shown; with "0" and a thk, password setup follows; any
                    // other or empty value changes nothing more.
                    String bindStatus = jsonObject.optString("bindStatus");
                    if(!TextUtils.isEmpty(bindStatus)){
                        // Saved under "phone" so initView prefills it next time.
                        SharePreferenceUtils.setValue(mOwnerActivity, "phone", mPhoneNumber);
                        if(bindStatus.equals("1")){
                            String token = jsonObject.optString("token");
                            if(!TextUtils.isEmpty(token)){
                                String ud = jsonObject.optString("ud");
                                // The token is kept both in memory on Sell2Application and in
                                // preferences, beside "ud" and the returned "login_phone".
                                Sell2Application.token = token;
                                String phone = jsonObject.optString("phone");
                                SharePreferenceUtils.setValue(mOwnerActivity, "token", token);
                                SharePreferenceUtils.setValue(mOwnerActivity, "ud", ud);
                                SharePreferenceUtils.setValue(mOwnerActivity, "login_phone", phone);
                                int hasStore = jsonObject.optInt("hasStore");
                                Bundle bundle = new Bundle();
                                bundle.putInt("hasStore",hasStore);
                                mOwnerActivity.forwardFragment(new BindSuccessFragment(),bundle);
                            }
                        }else if(bindStatus.equals("0")){
                            String thk = jsonObject.optString("thk");
                            if(!TextUtils.isEmpty(thk)){
                                Bundle bundle = new Bundle();
                                bundle.putString("thk",thk);
                                // Stored as "authkey", the lowercase key BindPhoneSetPwdFragment
                                // reads.
                                bundle.putString("authkey",authKey);
                                mOwnerActivity.forwardFragment(new BindPhoneSetPwdFragment(),bundle);
                            }
                        }
                    }
                } else {
                    // A rejected code shows the server message in a dialog; the saved key and
                    // phone stay, so a retry can reuse them.
                    String msg = headerModel.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        CustomDialog.showDialog(mOwnerActivity, msg);
                    }
                }
                break;
            }
        }
    }

    /**
     * Turns a QueryData reply into a dialog: isRegist 0 opens the send-code confirmation, 1 offers
     * to log in, and any other value shows nothing.
     */
    private void registerState(JSONObject jsonObject) {
        QueryData queryData = JsonUtils.parseJson(jsonObject.toString(), QueryData.class);
        int isRegist = queryData.getIsRegist();
        switch (isRegist) {
            case 0://未注册
                showSeletMessage("短信验证码将发送到\n" + mPhone, "确定", "取消");
                break;
            case 1:
                showSeletMessage("该号码已经注册", "登录", "取消");
                break;
            default:
                break;
        }
    }

    /**
     * The confirm label also selects the action: "登录" saves the number and opens LoginFragment,
     * "确定" locks the code button and calls requestCaptcha. Any other label, and cancel, do
     * nothing.
     */
    private void showSeletMessage(String content,final String confirm, String cancel) {
        CustomDialog.showDialog(getActivity(), null, content, confirm,
                cancel, new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm(String content) {
                    }

                    @Override
                    public void confirm() {
                        if (confirm.equals("登录")) {
                            SharePreferenceUtils.setValue(getActivity(), "phone",
                                    mPhone.getText().toString());
                            mOwnerActivity.forwardFragment(new LoginFragment(), false, null);
                        }
                        if(confirm.equals("确定")){
                            // Disabled before the request so a second tap cannot send again; the
                            // refusal branch, onFailure or the end of the countdown turn it back
                            // on.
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

    /**
     * Asks the server to text a code to the number in the field, under tag 3002; onSuccess stores
     * the returned key.
     */
    private void requestCaptcha() {
        HttpConnection connection = new HttpConnection(this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", mPhone.getText().toString());
        HttpRequestModel requestModel = new HttpRequestModel();
        requestModel.setRequestTag(3002);
        connection.request(getActivity(), 3002, 1, "/portal/user/getsmscode.do", params);
    }

    /**
     * Each tick shows mTime, lowers it and reposts itself after 1000 ms. Starting from 60, it
     * shows 60 at once, then 59, down to 1 after about 59 seconds. On that tick mTime reaches 0,
     * so it resets to 60 and restores the code button and its idle label.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            mGetCaptcha.setText("重新获取(" + mTime + ")");
            mTime--;
            if (mTime == 0) {
                mTime = 60;
                mGetCaptcha.setEnabled(true);
                mGetCaptcha.setText("获取验证码");
                mHandler.removeCallbacks(this);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Any network failure re-enables the code button, and next when both inputs are valid, so the
     * user can retry.
     */
    @Override
    public void onFailure(VolleyError error, HttpRequestModel model) {
        super.onFailure(error, model);
        if (isPassPhoneFlag && isPassCodeFlag) {
            Platform.changeEnable(mNext, true);
        }
        mGetCaptcha.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so runnable no longer touches views after they are torn down.
        mHandler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * 短信接收
     */
    @Override
    public void receiveCode(String SMSCode) {
        // mCaptcha is null until initView runs. Setting the text triggers CaptchaTextWatch, so a
        // 6-character code can enable Next without typing.
        if (mCaptcha != null) {
            mCaptcha.setText(SMSCode);
            Platform.moveCursorToEnd(mCaptcha);
        }
    }

    /**
     * 判断手机
     */
    private boolean isPassPhoneFlag;

    /**
     * Checks only the length: under 11 characters disables the code button and Next, while the
     * format check is left to the code-button click.
     */
    class PhoneNumberTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable phone) {
            if (phone.length() < 11) {
                mGetCaptcha.setEnabled(false);
                isPassPhoneFlag = false;
                Platform.changeEnable(mNext, false);
            } else {
                isPassPhoneFlag = true;
                // The idle label is back only after the countdown ends, so a number edited during
                // the countdown does not unlock the code button early.
                if ("获取验证码".equals(mGetCaptcha.getText().toString())) {
                    mGetCaptcha.setEnabled(true);
                }
                if (isPassPhoneFlag && isPassCodeFlag) {
                    Platform.changeEnable(mNext, true);
                }
            }
        }
    }

    /**
     * 判断验证码
     */
    private boolean isPassCodeFlag;

    /**
     * Treats 6 or more characters as a complete code; anything shorter clears the flag and
     * disables Next.
     */
    class CaptchaTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable captcha) {
            if (captcha.length() >= 6) {
                isPassCodeFlag = true;
                if (isPassPhoneFlag && isPassCodeFlag) {
                    Platform.changeEnable(mNext, true);
                }
            } else {
                isPassCodeFlag = false;
                Platform.changeEnable(mNext, false);
            }
        }
    }

}
