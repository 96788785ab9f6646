/*
 * Final registration step, where a new user chooses a login password. onViewCreated reads the "sk"
 * and "phone" arguments. The commit button checks the two entries, hashes them, posts the register
 * request with tag 3004 and stays disabled until onSuccess or onFailure turns it back on. On state
 * 0, the token and user data from the response go into shared preferences and the static
 * Sell2Application.token, and the user is routed by hasStore either to shop-type choice or to the
 * main index. State 2100101 offers a way back to RegisterStepOneFragment, and any other state
 * shows the server message.
 */
package com.calrezo.seller2.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.fragment.IndexFragment;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.personal.view.ClearEditText;
import com.calrezo.seller2.start.ChooseShopTypeActivity;
import com.calrezo.seller2.start.EnterActivity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 注册，设置登录密码
 */

public class SetPwdFragment extends BaseFragment {

    /**
     * Password entry and its confirmation; the two texts must match before anything is sent.
     */
    private ClearEditText mPassWord, mPassWordAgain;

    private Button mCommit;
    private TextView mGoBack;

    private BaseActivity mParentActivity;

    /**
     * These hold the raw entered texts during validation and the StringUtils.MD5 results once
     * validation passes; only mPwd goes into the request.
     */
    private String mPwd, mPwd2;

    /**
     * Both are copied from the fragment arguments: mSk is posted as "sk" together with the
     * password, and mPhone is saved under "phone" after a state-0 response.
     */
    private String mSk, mPhone;

    @Override
    protected int getViewId() {
        return R.layout.fragment_set_pwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = (BaseActivity) getActivity();
        // Arguments are required: a fragment created without a Bundle gets null from
        // getArguments() and this line throws, while missing keys only leave the fields null.
        Bundle b = getArguments();
        mSk = b.getString("sk");
        mPhone = b.getString("phone");


    }

    @Override
    protected void initView(View view) {
        mPassWord = (ClearEditText) view.findViewById(R.id.new_pwd_edit);
        mPassWordAgain = (ClearEditText) view.findViewById(R.id.new_pwd_edit2);
        mGoBack = (TextView) view.findViewById(R.id.back_tv);
        mCommit = (Button) view.findViewById(R.id.commit_btn);
        mGoBack.setOnClickListener(this);
        mCommit.setOnClickListener(this);


        // Puts the cursor in the first password field when the view opens.
        mPassWord.setFocusable(true);
        mPassWord.requestFocus();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_tv:
                // Back leaves the registration flow: it opens EnterActivity and finishes the host
                // activity with a slide-down transition.
                startActivity(new Intent(mParentActivity, EnterActivity.class));
                mParentActivity.finish();
                mParentActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
                break;

            case R.id.commit_btn:
                mPwd = mPassWord.getText().toString();
                mPwd2 = mPassWordAgain.getText().toString();
                // The checks run in order and stop at the first failure: empty, then
                // StringUtils.checkPwd format, then equality with the confirmation. The first two
                // failures move focus back to the first field; a mismatch does not.
                if (mPwd.length() == 0) {
                    CustomDialog.showDialog(mParentActivity, mParentActivity
                            .getString(R.string.error_null_pwd));
                    mPassWord.requestFocus();
                } else if (!StringUtils.checkPwd(mPwd)) {
                    CustomDialog.showDialog(mParentActivity, mParentActivity
                            .getString(R.string.error_format_pwd));
                    mPassWord.requestFocus();
                } else if (!mPwd.equals(mPwd2)) {
                    CustomDialog.showDialog(mParentActivity, mParentActivity
                            .getString(R.string.error_same_pwd));
                } else {
                    // Hashing happens only after validation, so checkPwd and the equality test
                    // always see the plain entries.
                    mPwd = StringUtils.MD5(mPwd);
                    mPwd2 = StringUtils.MD5(mPwd2);
                    commitRegister();
                    // changeEnable(false) here is paired with changeEnable(true) in both onSuccess
                    // and onFailure, so the button stays off while a register request is pending.
                    Platform.changeEnable(mCommit, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交注册
     */
    private void commitRegister() {
        HttpRequestModel model = new HttpRequestModel();
        // 3004 is used as the model tag and as the request code below, and onSuccess matches on
        // the same value, so all three must stay equal.
        model.setRequestTag(3004);
        HttpConnection connection = new HttpConnection(this,
                model);
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("sk", mSk);
        params.put("pwd", mPwd);
        connection.request(mParentActivity, 3004, 1,
                "https://", "/portal/user/register.do", params);


    }


    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel,
                          HttpRequestModel requestModel) {
        super.onSuccess(requestCode, obj, headerModel, requestModel);
        // The button comes back on for every response, including error states, so the user can
        // retry after the dialog.
        Platform.changeEnable(mCommit, true);

        if (requestCode == 3004) {
            int state = headerModel.getState();
            if (state == 0) {
                Platform.close(mOwnerActivity, mPassWordAgain);
                // The phone is stored even when no token comes back; in that case nothing else is
                // saved and the screen stays open.
                SharePreferenceUtils.setValue(mOwnerActivity, "phone", mPhone);
                String token = obj.optString("token");
                //注册成功，保存用户信息和token
                if (!TextUtils.isEmpty(token)) {
                    Sell2Application.token = token;

                    String ud = obj.optString("ud");
                    String phone = obj.optString("phone");
                    SharePreferenceUtils.setValue(mOwnerActivity, "token", token);
                    SharePreferenceUtils.setValue(mOwnerActivity, "ud", ud);
                    SharePreferenceUtils.setValue(mOwnerActivity, "login_phone", phone);

                    //注册成功后有店铺吗
                    int hasStore = obj.optInt("hasStore");
                    //没有店铺，跳转到选择业务端页面
                    if (hasStore == 0) {
                        // This branch is also reached when hasStore is missing or not numeric,
                        // because optInt returns 0 in those cases.
                        Intent intent = new Intent(mOwnerActivity, ChooseShopTypeActivity.class);
                        // Passes ChooseYWDFragment's fully qualified name as the "key.class"
                        // extra.
                        intent.putExtra("key.class", ChooseYWDFragment.class.getName());
                        mOwnerActivity.startActivity(intent);
                        mOwnerActivity.finish();
                    }
                    // Values of hasStore other than 0 and 1 skip both branches and leave the user
                    // on this screen.
                    if (hasStore == 1) {
                        //有店铺，跳转主页
                        mOwnerActivity.startMainFragment(IndexFragment.class);
                        mOwnerActivity.finish();
                    }
                }
            } else {
                // State 2100101 gets a dialog whose confirm action forwards to a new
                // RegisterStepOneFragment; its other callbacks do nothing.
                if (state == 2100101) {
                    CustomDialog.showDialog(mParentActivity, headerModel.getMsg(), new CustomDialog.DialogClickListener() {
                        @Override
                        public void confirm(String inputResult) {

                        }

                        @Override
                        public void confirm() {
                            mParentActivity.forwardFragment(new
                                    RegisterStepOneFragment(), false, null);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, 2);
                } else {
                    // Any other non-zero state shows the server message, or nothing if the message
                    // is empty.
                    String msg = headerModel.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        CustomDialog.showDialog(mOwnerActivity, msg);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel requestModel) {
        super.onFailure(error, requestModel);

        // Apart from the superclass call, a transport failure only re-enables the button.
        Platform.changeEnable(mCommit, true);
    }

}
