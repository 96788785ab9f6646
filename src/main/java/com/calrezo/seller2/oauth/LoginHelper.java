/*
 * Logs in by phone number and password and then routes the user. requestLogin remembers the
 * activity and phone and sends the form to login.do over HTTPS; this object is its own callback.
 * On success it stores the token in Sell2Application and in preferences along with ud and the
 * phone, then opens the home screen or the shop-type screen and finishes the login activity.
 * Failures and non-zero states show a message instead, and every callback first dismisses the
 * app-wide progress bar.
 */
package com.calrezo.seller2.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.utils.VolleyErrorUtil;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.http.HttpConnectionCallBack;
import com.calrezo.seller2.personal.fragment.ChooseYWDFragment;
import com.calrezo.seller2.start.ChooseShopTypeActivity;
import com.calrezo.seller2.start.MainActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号登录（login.do）：保存 token、ud、login_phone，未开店进入开店，已开店进入首页
 */
public class LoginHelper implements HttpConnectionCallBack {

    private final Context mContext;
    /**
     * Set by requestLogin and used by both callbacks, so requestLogin must run before any response
     * arrives.
     */
    private Activity mActivity;
    private String mPhone;
    private OAuthDialog mDialog;

    public LoginHelper(Context context) {
        this.mContext = context;
    }

    public void setmDialog(OAuthDialog dialog) {
        this.mDialog = dialog;
    }

    /**
     * @param pwd 已 MD5 的密码
     */
    public void requestLogin(Activity activity, String phone, String pwd) {
        this.mActivity = activity;
        this.mPhone = phone;
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", pwd);
        HttpRequestModel model = new HttpRequestModel();
        // The request's own loading bar is switched off; the callbacks close
        // Sell2Application.mProgressBar instead.
        model.setShowProgress(false);
        new HttpConnection(this, model).request(activity, 3001, 1, "https://", "/portal/user/login.do", params);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel header, HttpRequestModel requestModel) {
        dismissProgress();
        // Any state other than 0, or a missing header, counts as failure; the dialog appears only
        // when the server sent a message.
        if (header == null || header.getState() != 0) {
            if (header != null && !TextUtils.isEmpty(header.getMsg())) {
                CustomDialog.showDialog(mActivity, header.getMsg());
            }
            return;
        }
        // optString gives "" for a missing token, and that empty value is still stored.
        String token = obj.optString("token");
        Sell2Application.token = token;
        SharePreferenceUtils.setValue(mActivity, "token", token);
        SharePreferenceUtils.setValue(mActivity, "ud", obj.optString("ud"));
        SharePreferenceUtils.setValue(mActivity, "login_phone", mPhone);
        Intent intent;
        // optInt gives 0 when hasStore is missing, so such users go to shop setup.
        if (obj.optInt("hasStore") == 1) {
            intent = new Intent(mActivity, MainActivity.class);
        } else {
            intent = new Intent(mActivity, ChooseShopTypeActivity.class);
            // The target activity reads "key.class" to choose the fragment to show.
            intent.putExtra("key.class", ChooseYWDFragment.class.getName());
        }
        mActivity.startActivity(intent);
        // The login activity is finished so Back does not return to it.
        mActivity.finish();
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel model) {
        dismissProgress();
        VolleyErrorUtil.showError(mActivity, error);
    }

    private void dismissProgress() {
        if (Sell2Application.mProgressBar != null) {
            Sell2Application.mProgressBar.dismiss();
        }
    }
}
