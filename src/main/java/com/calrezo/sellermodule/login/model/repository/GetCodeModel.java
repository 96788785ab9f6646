/*
 * Sends the SMS code request and the code verification request, and turns their replies into event
 * bus posts. Both calls reuse one CheckerAction built in the constructor and report back to this
 * object, where the request code picks the branch. A successful code request saves the returned
 * key and the phone before posting the KeyEntity, while verification posts an SkEntity. One
 * particular header state opens a CheckSmsDialog instead; other states and transport failures post
 * a LoginErrorEntity.
 */
package com.calrezo.sellermodule.login.model.repository;

import android.app.Activity;
import android.content.Context;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.model.action.CheckerAction;
import com.cyvirel.baseframework.network.api.model.action.InterceptAction;
import com.cyvirel.baseframework.network.api.volley.Request;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.commonframework.common.http.interceptor.LoginRequestInterceptor;
import com.calrezo.sellermodule.login.Constants;
import com.calrezo.sellermodule.login.Constants.Key;
import com.calrezo.sellermodule.login.model.entities.KeyEntity;
import com.calrezo.sellermodule.login.model.entities.LoginErrorEntity;
import com.calrezo.sellermodule.login.model.entities.SkEntity;
import com.calrezo.sellermodule.login.view.dialog.CheckSmsDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * description :获取验证码-模块信息处理
 */
public class GetCodeModel implements HttpConnectionCallBack {

    /**
     * Wraps an InterceptAction whose pass interceptor list holds a single LoginRequestInterceptor,
     * and is shared by both requests.
     */
    private final CheckerAction checkerAction;
    /**
     * Phone of the latest getCode call, read when the reply arrives; a second getCode before the
     * first reply overwrites it.
     */
    private String mPhone;
    /**
     * Captured once, from the activity current when the model is created, and later cast to
     * Activity for error display.
     */
    private Context context = ActivityManager.INSTANCE.getCurrentActivity();

    public GetCodeModel() {
        InterceptAction mInterceptAction = new InterceptAction();
        mInterceptAction.setPassInterceptors(new RequestInterceptor[]{new LoginRequestInterceptor()});
        checkerAction = new CheckerAction(mInterceptAction);
    }


    public void getCode(String phoneNum) {
        mPhone = phoneNum;
        HttpRequestModel model = new HttpRequestModel(Constants.REQ_CAPTCHA);
        HttpConnection httpConnection = new HttpConnection(this, model);

        HashMap<String, String> param = new HashMap<>();
        param.put(Key.PHONE, phoneNum);
        httpConnection.request(Constants.REQ_CAPTCHA, Request.Method.POST, Constants.Path.REQ_CAPTCHA, param, checkerAction);
    }

    /**
     * Does not update mPhone, so a dialog opened from a verification reply shows the phone from
     * the last getCode call.
     */
    public void testCode(String phoneNum, String key, String smsCode) {
        HttpRequestModel model = new HttpRequestModel(Constants.REQ_TEST_CAPTCHA);
        HttpConnection httpConnection = new HttpConnection(this, model);

        HashMap<String, String> param = new HashMap<>();
        param.put(Key.PHONE, phoneNum);
        param.put(Key.KEY, key);
        param.put("smscode", smsCode);
        httpConnection.request(Constants.REQ_TEST_CAPTCHA, Request.Method.POST, Constants.Path.REQ_TEST_CAPTCHA, param, checkerAction);
    }


    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        int state = headerModel.getState();

        // State 0 is the only success state, and the switch ignores any request code other than
        // the two this class sends.
        if (state == 0) {
            switch (i) {
                case Constants.REQ_CAPTCHA:
                    KeyEntity entity = JsonUtils.parseJson(jsonObject.toString(), KeyEntity.class);
                    String key = entity.getKey();
                    // Keys are the class name plus a suffix, e.g.
                    // "com.calrezo.sellermodule.login.model.repository.GetCodeModelkey". Renaming or
                    // moving this class changes the keys, and earlier values are then not read.
                    SharePreferenceUtils.setValue(context, getClass().getName() + Key.KEY, key);
                    SharePreferenceUtils.setValue(context, getClass().getName() + Key.PHONE, mPhone);
                    EventBus.getDefault().post(entity);
                    break;

                case Constants.REQ_TEST_CAPTCHA:
                    SkEntity sk = JsonUtils.parseJson(jsonObject.toString(), SkEntity.class);
                    EventBus.getDefault().post(sk);
                    break;
            }
        } else if (state == 3720118) {
            // 需要额外校验时弹出短信校验框
            CheckSmsDialog smsDialog = new CheckSmsDialog(ActivityManager.INSTANCE.getCurrentActivity(), mPhone);
            // Passes this model and the request code i to the dialog; i may be either REQ_CAPTCHA
            // or REQ_TEST_CAPTCHA, since both requests can reach this branch.
            smsDialog.setHttpConnectionCallback(this, i);
            smsDialog.show();
        } else {
            // Any other state shows the header message through HeaderUtils and then posts
            // LoginErrorEntity; the cast requires the stored context to be an Activity.
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), (Activity) context);
            EventBus.getDefault().post(new LoginErrorEntity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // Transport failures show the Volley error and post the same LoginErrorEntity as a bad
        // state does.
        VolleyErrorUtil.showError(context, volleyError);
        EventBus.getDefault().post(new LoginErrorEntity());
    }
}
