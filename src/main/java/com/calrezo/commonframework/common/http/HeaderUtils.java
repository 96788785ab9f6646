/*
 * Turns a response header state into UI. The third digit of the state selects a one-button dialog
 * (3), a toast plus logout (4), or a plain toast for anything else. A state of 0, a null header,
 * or a missing or finishing activity shows nothing. ErrorCodeHandler uses getHeaderStateIndex with
 * the same login digit.
 */
package com.calrezo.commonframework.common.http;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.login.LoginCenter;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.model.HeaderModel;

/**
 * 根据返回头的状态码显示提示
 * 状态码第 3 位：3 对话框，4 登录失效（提示并退出到登录），其它 toast；0 为成功，不处理
 */
public enum HeaderUtils {
    INSTANCE;

    public static final String STATE_DIALOG = "3";
    public static final String STATE_LOGIN = "4";

    public void onShowUiForHeaderState(HeaderModel headerModel, Activity activity) {
        // Wraps the header's own message so both overloads share the same display logic.
        onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), activity);
    }

    public void onShowUiForHeaderState(HeaderModel headerModel, ErrorMsg errorMsg, Activity activity) {
        if (headerModel == null || headerModel.getState() == 0 || activity == null || activity.isFinishing()) {
            return;
        }
        // An ErrorMsg lets a caller override the text; a null one falls back to the header
        // message.
        String msg = errorMsg != null ? errorMsg.getMsg() : headerModel.getMsg();
        switch (getHeaderStateIndex(headerModel.getState())) {
            case STATE_DIALOG:
                // Uses style 1 with a single OK button whose listener does nothing.
                new BoxDialog.Builder(activity)
                        .style(1)
                        .withTitle(false)
                        .content(msg)
                        .buttons(new String[]{activity.getString(com.calrezo.commonframework.R.string.cf_ok)})
                        .buttonsListener(new BoxDialog.OnClickListener[]{new BoxDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }})
                        .build()
                        .show();
                break;
            case STATE_LOGIN:
                // An empty message skips the toast, but logout still happens.
                if (!TextUtils.isEmpty(msg)) {
                    MyToast.show(activity, msg);
                }
                LoginCenter.getInstance().requestLogout();
                break;
            default:
                if (!TextUtils.isEmpty(msg)) {
                    MyToast.show(activity, msg);
                }
                break;
        }
    }

    /**
     * 状态码第 3 位数字，不足 3 位时返回 "-1"
     */
    public String getHeaderStateIndex(int state) {
        String text = String.valueOf(state);
        // For example, 10400 becomes "10400", whose charAt(2) is '4'; 99 has only two digits and
        // gives "-1", which matches no case and falls to the toast branch.
        return text.length() > 2 ? String.valueOf(text.charAt(2)) : "-1";
    }
}
