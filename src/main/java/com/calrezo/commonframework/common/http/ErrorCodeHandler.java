/*
 * Global response check. When the third digit of the header state is 4, it shows the server
 * message if there is one, asks LoginCenter to log out, and reports the response as handled. Every
 * other state returns false.
 */
package com.calrezo.commonframework.common.http;

import android.content.Context;
import android.text.TextUtils;

import com.calrezo.commonframework.login.LoginCenter;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.model.HeaderModel;

/**
 * 全局处理的错误码：登录失效时提示并退出到登录，不再回调请求方
 */
public class ErrorCodeHandler {

    /**
     * @return true 表示已处理
     */
    public boolean handle(Context context, HeaderModel headerModel) {
        if (TextUtils.equals(HeaderUtils.INSTANCE.getHeaderStateIndex(headerModel.getState()), HeaderUtils.STATE_LOGIN)) {
            if (!TextUtils.isEmpty(headerModel.getMsg())) {
                MyToast.show(context, headerModel.getMsg());
            }
            LoginCenter.getInstance().requestLogout();
            return true;
        }
        return false;
    }
}
