/*
 * Asks the server whether a phone number is registered and routes the parsed QueryEntity by the
 * caller's tag: "one" posts it on the event bus, and "two" hands it to the SMSCodePresenter given
 * at construction. Error states show the header message, and transport failures also post a
 * LoginErrorEntity.
 */
package com.calrezo.sellermodule.login.model.repository;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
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
import com.calrezo.sellermodule.login.model.entities.LoginErrorEntity;
import com.calrezo.sellermodule.login.model.entities.QueryEntity;
import com.calrezo.sellermodule.login.presenter.SMSCodePresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * description :请求是否注册-模块信息处理
 */
public class IsRegisterModel implements HttpConnectionCallBack {

    private SMSCodePresenter smsCodePresenter;
    /**
     * Tag of the latest isUserRegister call, read when the reply arrives; a later call made before
     * that reply replaces it.
     */
    private String tag;

    public IsRegisterModel(SMSCodePresenter codePresenter){
        this.smsCodePresenter = codePresenter;
    }


    public void isUserRegister(String phoneNum,String tag){
        this.tag = tag;
        HttpRequestModel model = new HttpRequestModel(Constants.REQ_USER_QUERY);
        HttpConnection httpConnection = new HttpConnection(this, model);

        HashMap<String, String> param = new HashMap<>();
        param.put(Key.PHONE, phoneNum);

        // Unlike the other models, this one builds a fresh CheckerAction with the login request
        // interceptor on every call.
        InterceptAction mInterceptAction = new InterceptAction();
        mInterceptAction.setPassInterceptors(new RequestInterceptor[]{new LoginRequestInterceptor()});
        CheckerAction checkerAction = new CheckerAction(mInterceptAction);
        // REQ_USER_QUERY is passed as the request code, but onSuccess never checks i, because this
        // model sends only this one request.
        httpConnection.request(Constants.REQ_USER_QUERY, Request.Method.POST, Constants.Path.REQ_USER_QUERY, param, checkerAction);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // A null header model skips everything, so neither a result nor an error event is
        // produced.
        if(headerModel != null){
            int state = headerModel.getState();
            if(state == 0){
                QueryEntity entity = JsonUtils.parseJson(jsonObject.toString(), QueryEntity.class);
                // tag must not be null here; any tag other than "one" or "two" parses the reply
                // and then drops it.
                if(tag.equals("one")){
                    EventBus.getDefault().post(entity);
                }else if(tag.equals("two")){
                    smsCodePresenter.inveterResult(entity);
                }
            }else {
                // Non-zero states only show the message; unlike onFailure, this path posts no
                // LoginErrorEntity.
                HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);
        EventBus.getDefault().post(new LoginErrorEntity());
    }


}
