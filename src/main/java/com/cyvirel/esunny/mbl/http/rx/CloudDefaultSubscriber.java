/*
 * Turns any error from an Rx request into an integer code and a message, then into user feedback
 * on the attached view. onError(Throwable) classifies the exception: server responses keep their
 * own code and message, empty results become -10001, HTTP, timeout and connection failures -10004,
 * parse failures -10002, anything else -10005, and a null throwable -10000. onError(int, String)
 * then shows a code-specific toast, login jump or page forward, and always ends in showErrorMsg,
 * which uses the third character of the code to decide on an extra toast or dialog.
 */
package com.cyvirel.esunny.mbl.http.rx;

import android.net.ParseException;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ea.net.exception.EmptyException;
import com.ea.net.exception.ServerException;
import com.ea.net.response.EADefaultSubscriber;
import com.ea.net.utils.LogUtils;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.http.exception.NoConnectionException;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * the default subscriber for observer
 * <p>
 */
public class CloudDefaultSubscriber<T> extends EADefaultSubscriber<T>{

    private static final int ERROR_HTTP = -10006;

    /**
     * May be null; every use in this class checks it first.
     */
    protected BaseCloudCommonView mvpCommonView;

    public CloudDefaultSubscriber(@NonNull BaseCloudCommonView mvpCommonView) {
        this.mvpCommonView = mvpCommonView;
    }

    /**
     * 子类重写以处理结果（并调用super.onNext）
     */
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e){
        // A null throwable maps to code -10000 with an empty message, which matches no case below
        // and shows nothing.
        if (e == null){
            this.onError(-10000, "");
            return;
        }
        String errStr = "";
        int errCode = -10000;
        if (e instanceof ServerException) {
            ServerException error = (ServerException) e;
            error.getResponse();
            LogUtils.e(error.getMessage());
            //服务器返回响应
            errCode = error.getResponse().getCode();
            errStr = error.getResponse().getMessage();
            onError(errCode, errStr);
            return;
        } else if (e instanceof EmptyException) {
            EmptyException error = (EmptyException) e;
            LogUtils.e(error.getMessage());
            errStr = error.getMessage();
            errCode = -10001;
            onError(errCode, errStr);
            return;
        } else if (e instanceof HttpException
                || e instanceof SocketTimeoutException
                || e instanceof NoConnectionException
                || e instanceof ConnectException  ) {
            // Network-level failures, including NoConnectionException from ConnectionInterceptor,
            // share code -10004 and drop the exception message.
            errStr = "";
            errCode = -10004;
            onError(errCode, errStr);
            return;
        } else {
            // Exceptions whose string form starts with junit.framework are rethrown instead of
            // being turned into a toast, so they propagate out of onError.
            if (e.toString().startsWith("junit.framework")) {
                throw new RuntimeException(e);
            }
            //解析异常
            if (e instanceof MalformedJsonException
                    || e instanceof JSONException
                    || e instanceof ParseException
                    || e instanceof JsonSyntaxException
                    || e instanceof UnsupportedOperationException) {
                errStr = e.getMessage();
                errCode = -10002;
                onError(errCode, errStr);
            } else { //未知错误
                errStr = e.getMessage();
                errCode = -10005;
                onError(errCode, errStr);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        // Each case acts on the view only when it is non-null, except 101, which opens the login
        // screen over the current activity regardless.
        switch (code) {
            case -10004:
                if (mvpCommonView != null) {
                    mvpCommonView.showToast("服务器或网络异常，请检查网络设置或稍后重试");
                }
                break;
            case -10005:
                if (mvpCommonView != null) {
                    mvpCommonView.showToast("发生了未知的错误");
                }
                LogUtils.e(message);
                break;
            case -10002:
                if (mvpCommonView != null) {
                    // Parse errors show the exception message when there is one and fall back to a
                    // fixed text otherwise.
                    if (TextUtils.isEmpty(message)) {
                        mvpCommonView.showToast("数据解析失败");
                    } else {
                        mvpCommonView.showToast(message);
                    }
                }
                break;
            case -10001:
                if (mvpCommonView != null) {
                    mvpCommonView.showToast("服务器繁忙,请稍后重试");
                }
                break;
            case 101:
                // jump to login
                JumpUtils.jumpLoginActivity(ActivityManager.INSTANCE.getCurrentActivity());
                if (mvpCommonView != null) {
                    mvpCommonView.showToast("你的账号已在其他客户端登陆");
                }
                break;
            // These three server codes send the view to page 20301 with jump.main.tab set to 0;
            // their third digit is 2, so showErrorMsg also toasts the server message.
            case 3820105:
            case 3820116:
            case 3829201:
                if (mvpCommonView != null) {
                    Bundle homeCategoryBundle = new Bundle();
                    homeCategoryBundle.putInt("jump.main.tab", 0);
                    mvpCommonView.forward("20301",homeCategoryBundle);
                }
                break;
            default:
                break;
        }
        // Runs for every code after the switch, so one code can trigger both a case above and a
        // toast or dialog here.
        showErrorMsg(code,message);
    }

    private void showErrorMsg(int code, String message) {
        // Example: 3820105 gives "2" and a toast; a code whose third digit is 3 gives a dialog;
        // negative codes like -10004 give "0" and nothing; two-digit codes give "-1" and nothing.
        String headerCode = getHeaderStateIndex(code,2);
        switch (headerCode) {
            case "2" :
                if (mvpCommonView != null) {
                    mvpCommonView.showToast(message);
                }
                break;
            case "3":
                if (mvpCommonView != null) {
                    mvpCommonView.showNormalDialog(message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the character at position index of the decimal form of token, or "-1" when the
     * string is too short, index is negative or token is null, since the exception from toString
     * or charAt is caught.
     */
    public String getHeaderStateIndex(Integer token, int index) {
        String strToken;
        String headerStateIndex = "-1";
        try {
            strToken = token.toString();
            if (strToken != null) {
                if (strToken.length() > index) {
                    Character character = strToken.charAt(index);
                    headerStateIndex = character.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            headerStateIndex = "-1";
        }
        return headerStateIndex;
    }
}
