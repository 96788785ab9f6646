/*
 * Fetches the home configuration from the server and hands the result to whoever listens on the
 * default EventBus. getConfigInfo sends an HTTPS request with no parameters and uses this object
 * as the callback. When the header state is 0, onSuccess parses the response into a
 * ConfigInfoEntity and posts it. It stays silent for one specific state and otherwise shows the
 * header's message on the current activity.
 */
package com.calrezo.sellermodule.start.model.repository;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.model.action.CheckerAction;
import com.cyvirel.baseframework.network.api.model.action.InterceptAction;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.commonframework.common.http.interceptor.LoginRequestInterceptor;
import com.calrezo.sellermodule.login.Constants;
import com.calrezo.sellermodule.start.model.entities.ConfigInfoEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 获取配置信息，这个信息用来在首页广告页，用来给出跳转相关信息
 */
public class ConfigInfoModel implements HttpConnectionCallBack {

    public void getConfigInfo() {
        // REQ_CONFIG_INFO serves as model id, request tag and request code.
        HttpRequestModel model = new HttpRequestModel(Constants.REQ_CONFIG_INFO);
        model.setRequestTag(Constants.REQ_CONFIG_INFO);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        // The login request interceptor is set as a pass interceptor and wrapped in a
        // CheckerAction that goes along with the request.
        InterceptAction mInterceptAction = new InterceptAction();
        mInterceptAction.setPassInterceptors(new RequestInterceptor[]{new LoginRequestInterceptor()});
        CheckerAction checkerAction = new CheckerAction(mInterceptAction);
        connection.request(Constants.REQ_CONFIG_INFO, 1, "/newseller/42/home/homeconfiginfo.do", params, Constant.REQUEST_TYPE.HTTPS, checkerAction);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Only state 0 counts as success; the whole JSON object, not a nested field, is parsed
        // into the entity.
        if (headerModel.getState() == 0) {
            ConfigInfoEntity configInfoEntity = JsonUtils.parseJson(jsonObject.toString(), ConfigInfoEntity.class);
            // Subscribers receive the entity by its type, so this model keeps no reference back to
            // whoever asked for it.
            EventBus.getDefault().post(configInfoEntity);
        } else if (headerModel.getState() != 3829201)
            // 该状态码不提示错误
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {

    }
}
