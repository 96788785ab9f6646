/*
 * Sets a password for a third-party account whose bind reply returned bindStatus "0". The "thk"
 * and "authkey" arguments are read when the view is created. On commit, the two password fields
 * are checked for presence, StringUtils.checkPwd format and equality, hashed with MD5 and posted
 * with tag 3016. A successful reply stores the session and, after a short delay, opens the main
 * screen or shop setup depending on hasStore; a refusal or network failure re-enables the commit
 * button.
 */
package com.calrezo.seller2.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.fragment.IndexFragment;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.personal.view.ClearEditText;
import com.calrezo.seller2.start.ChooseShopTypeActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class BindPhoneSetPwdFragment extends BaseFragment {
    private TextView mBack;
    private Button mCommit;
    private ClearEditText mPassWord,mPassWordAgain;
    /**
     * mPwd and mPwd2 hold the typed text only until validation passes, after which both are
     * replaced by their MD5 hashes; mThk and mAuthkey come from the bind step's arguments.
     */
    private String mPwd,mPwd2,mThk,mAuthkey;

    @Override
    protected int getViewId() {
        return R.layout.fragment_bind_phone_set_pwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments() must be non-null; a missing entry gives null, and that null is then sent
        // as the parameter value.
        mThk = bundle.getString("thk");
        mAuthkey = bundle.getString("authkey");
    }

    @Override
    protected void initView(View view) {
        mBack = bindView(R.id.goback_iv);
        mPassWord = bindView(R.id.new_pwd_edit);
        mPassWordAgain = bindView(R.id.new_pwd_edit2);
        mCommit = bindView(R.id.commit_btn);
        mBack.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mPassWord.setFocusable(true);
        mPassWord.requestFocus();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.goback_iv:
                mOwnerActivity.backFragment();
                break;
            case R.id.commit_btn:
                // 校验密码后调用设置密码接口
                mPwd = mPassWord.getText().toString();
                mPwd2 = mPassWordAgain.getText().toString();
                if (mPwd.length() == 0){
                    CustomDialog.showDialog(mOwnerActivity,mOwnerActivity.getString(R.string.error_null_pwd));
                    mPassWord.requestFocus();
                    return;
                }else if (!StringUtils.checkPwd(mPwd)){
                    CustomDialog.showDialog(mOwnerActivity,mOwnerActivity.getString(R.string.error_format_pwd));
                    mPassWord.requestFocus();
                    return;
                }
                if (!mPwd.equals(mPwd2)){
                    CustomDialog.showDialog(mOwnerActivity,mOwnerActivity.getString(R.string.error_same_pwd));
                    return;
                }
                // Only the hash is sent. The raw text is re-read from the fields on the next tap,
                // so overwriting mPwd here does not affect a retry.
                mPwd = StringUtils.MD5(mPwd);
                mPwd2 = StringUtils.MD5(mPwd2);
                finishBind();
                // Disabled after sending so the password is not submitted twice; the refusal
                // branch and onFailure re-enable it.
                Platform.changeEnable(mCommit, false);
                break;
        }
    }

    /**
     * Posts thk, the hashed password and authkey under tag 3016; unlike the bind screen, the
     * request model is handed to HttpConnection.
     */
    private void finishBind() {
        HttpRequestModel requestModel = new HttpRequestModel();
        requestModel.setRequestTag(3016);
        HttpConnection connection = new HttpConnection(this, requestModel);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("thk", mThk);
        params.put("pwd", mPwd);
        params.put("authkey", mAuthkey);
        connection.request(mOwnerActivity, 3016, 1, "https://", "/portal/user/setthirdpwd.do", params);

    }
    @Override
    public void onSuccess(int requestTag, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel requestModel) {
        super.onSuccess(requestTag, jsonObject, headerModel, requestModel);
        if (requestTag == 3016) {
            int state = headerModel.getState();
            if (0 == state) {

                // Hides the keyboard before leaving this screen.
                Platform.close(mOwnerActivity, mPassWordAgain);

                // With no token in the reply nothing further happens, and the commit button stays
                // disabled.
                String token = jsonObject.optString("token");
                if (!TextUtils.isEmpty(token)) {
                    String ud = jsonObject.optString("ud");
                    Sell2Application.token = token;
                    String phone = jsonObject.optString("phone");
                    SharePreferenceUtils.setValue(mOwnerActivity, "token", token);
                    SharePreferenceUtils.setValue(mOwnerActivity, "ud", ud);
                    SharePreferenceUtils.setValue(mOwnerActivity, "login_phone", phone);

                    final int hasStore = jsonObject.optInt("hasStore");

                    MyToast.show(mOwnerActivity, "设置成功");

                    // The 500 ms delay lets the "设置成功" toast appear before the host activity is
                    // finished. hasStore 1 opens IndexFragment and 0 opens ChooseShopTypeActivity
                    // on ChooseYWDFragment; any other value only leaves the host open.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (hasStore == 1) {
                                mOwnerActivity.startMainFragment(IndexFragment.class);
                                mOwnerActivity.finish();
                            }
                            if (hasStore == 0) {
                                Intent intent = new Intent(mOwnerActivity, ChooseShopTypeActivity.class);
                                intent.putExtra("key.class", ChooseYWDFragment.class.getName());
                                mOwnerActivity.startActivity(intent);
                                mOwnerActivity.finish();
                            }
                        }
                    }, 500);
                }
            } else {
                // A refusal re-enables commit and shows the server message when there is one.
                Platform.changeEnable(mCommit, true);
                String msg = headerModel.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    // 失败
                    CustomDialog.showDialog(mOwnerActivity, msg);
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel model) {
        super.onFailure(error, model);
        // Any network failure re-enables commit so the user can submit again.
        Platform.changeEnable(mCommit, true);
    }
}
