/*
 * Subscriber base for seller API calls that turns an error code into a toast on the given view.
 * Four fixed negative codes map to preset messages. Any other code shows the server's message, and
 * a positive code that HeaderUtils maps to STATE_LOGIN also logs out every component through
 * LoginCenter.
 */
package com.calrezo.commonframework.net.rx;

import android.text.TextUtils;

import com.calrezo.commonframework.common.base.frame.ISellerCommonView;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.login.LoginCenter;
import com.ea.net.response.EADefaultSubscriber;

/**
 * 商家接口的默认订阅者：错误码转成提示显示在 view 上（view 可为 null）
 * 服务器错误码第 3 位为 4 时表示登录失效，退出到登录
 */
public abstract class SellerDefaultSubscriber<T> extends EADefaultSubscriber<T> {

    /**
     * May be null; then errors are handled without any toast.
     */
    private ISellerCommonView view;

    public SellerDefaultSubscriber(ISellerCommonView view) {
        this.view = view;
    }

    @Override
    public void onError(int code, String message) {
        String text;
        switch (code) {
            case -10004:
                text = "服务器或网络异常，请检查网络设置或稍后重试";
                break;
            case -10005:
                text = "发生了未知的错误";
                break;
            case -10002:
                // For this code the server's own message wins when present, otherwise a generic
                // parse-failure text is shown.
                text = TextUtils.isEmpty(message) ? "数据解析失败" : message;
                break;
            case -10001:
                text = "服务器繁忙,请稍后重试";
                break;
            default:
                text = message;
                // Only positive codes are checked; the logout runs in addition to the toast with
                // the server message, not instead of it.
                if (code > 0 && TextUtils.equals(HeaderUtils.INSTANCE.getHeaderStateIndex(code), HeaderUtils.STATE_LOGIN)) {
                    LoginCenter.getInstance().requestLogout();
                }
                break;
        }
        // An empty or null text, e.g. a default code with no message, shows nothing.
        if (view != null && !TextUtils.isEmpty(text)) {
            view.showToast(text);
        }
    }
}
