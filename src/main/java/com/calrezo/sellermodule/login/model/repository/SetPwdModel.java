/*
 * Sends the registration request that sets a first password and the reset request that sets a new
 * one, both over HTTPS with one shared CheckerAction. Replies come back to onSuccess, which
 * switches on the request code. A successful registration saves the returned token, ud and phone,
 * registers the client ID through MainUtils and posts SetSuccessEvent, while a successful reset
 * only posts SetSuccessEvent. Error states show the header message, and transport failures post
 * LoginErrorEntity.
 */
package com.calrezo.sellermodule.login.model.repository;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.model.action.CheckerAction;
import com.cyvirel.baseframework.network.api.model.action.InterceptAction;
import com.cyvirel.baseframework.network.api.volley.Request;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.commonframework.common.http.interceptor.LoginRequestInterceptor;
import com.calrezo.sellermodule.login.Constants;
import com.calrezo.sellermodule.login.Constants.Key;
import com.calrezo.sellermodule.login.model.entities.LoginErrorEntity;
import com.calrezo.sellermodule.login.model.entities.RegisterEntity;
import com.calrezo.sellermodule.login.model.entities.SetSuccessEvent;
import com.calrezo.sellermodule.main.view.MainUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * description :密码设置-模块信息处理
 */
public class SetPwdModel implements HttpConnectionCallBack {

    /**
     * Built once in the constructor with the login request interceptor and reused by both
     * requests.
     */
    private CheckerAction checkerAction;

    public SetPwdModel(){
        InterceptAction mInterceptAction = new InterceptAction();
        mInterceptAction.setPassInterceptors(new RequestInterceptor[]{new LoginRequestInterceptor()});
        checkerAction = new CheckerAction(mInterceptAction);
    }


    public void setPwd(String pwd , String sk ,String inveterPhone){
        HttpRequestModel model = new HttpRequestModel(Constants.REQ_REGISTER);
        HttpConnection httpConnection = new HttpConnection(this, model);

        HashMap<String, String> param = new HashMap<>();
        param.put(Key.SK, sk);
        param.put("pwd", pwd);
        // The invite phone field is sent only when a non-empty value is given; both null and ""
        // leave it out.
        if(!TextUtils.isEmpty(inveterPhone)){
            param.put("invitephone",inveterPhone);
        }
        // This overload adds REQUEST_TYPE.HTTPS, which GetCodeModel and IsRegisterModel do not
        // pass.
        httpConnection.request(Constants.REQ_REGISTER, Request.Method.POST, Constants.Path.REQ_REGISTER, param, Constant.REQUEST_TYPE.HTTPS,checkerAction);

    }

    public void setNewPwd(String pwd , String sk){
        HttpRequestModel model = new HttpRequestModel(Constants.REQ_RESET_PWD);
        // Only the reset request also sets a request tag on its model; onSuccess still switches on
        // the request code i.
        model.setRequestTag(Constants.REQ_RESET_PWD);
        HttpConnection httpConnection = new HttpConnection(this, model);

        HashMap<String, String> param = new HashMap<>();
        param.put(Key.SK, sk);
        param.put("newpwd", pwd);
        httpConnection.request(Constants.REQ_RESET_PWD, Request.Method.POST, Constants.Path.REQ_RESET_PWD, param, Constant.REQUEST_TYPE.HTTPS,checkerAction);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        int state = headerModel.getState();
        // The current activity is fetched for each reply rather than kept, and is cast to Activity
        // only for error display.
        Context context = ActivityManager.INSTANCE.getCurrentActivity();

        if (state == 0) {
            switch (i){
                case Constants.REQ_REGISTER:
                    RegisterEntity entity = JsonUtils.parseJson(jsonObject.toString(), RegisterEntity.class);
                    // If parsing yields null, nothing is saved and no success event is posted.
                    if(entity != null) {
                        String token = entity.getToken();
                        String ud = entity.getUd();
                        // The token goes both to LocalInfoControlCenter, which hasLogin reads, and
                        // to preferences under the same key that logout blanks.
                        LocalInfoControlCenter.INSTANCES.setToken(token);
                        SharePreferenceUtils.setValue(context, "token", token);
                        SharePreferenceUtils.setValue(context,"ud",ud);
                        SharePreferenceUtils.setValue(context, "login_phone", entity.getPhone());
                        SharePreferenceUtils.setValue(context, "phone_key", entity.getPhone());
                        MainUtils.registerCID(context);
                        // Posted last, after the session values are stored and the client ID
                        // registration call has returned.
                        EventBus.getDefault().post(new SetSuccessEvent());
                    }
                    break;

                case Constants.REQ_RESET_PWD:
                    // A reset stores no token, so it leaves the login state unchanged.
                    EventBus.getDefault().post(new SetSuccessEvent());
                    break;
            }
        } else {
            // Non-zero states show the header message but, unlike onFailure, post no
            // LoginErrorEntity.
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), (Activity) context);
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);
        EventBus.getDefault().post(new LoginErrorEntity());
    }


}
