/*
 * Gives callers one shared entry point: jumpEsunny reports onLoginStart, then passes the context,
 * bundle and listener to EsunnyJumpUtils.initView, which runs the login and reports the outcome.
 */
package com.cyvirel.esunny.mbl.esunnysdk.view;

import android.content.Context;
import android.os.Bundle;

import com.cyvirel.esunny.mbl.esunnysdk.utils.EsunnyJumpUtils;

import javax.annotation.Nullable;

public class EsunnySDK {

    private static EsunnySDK mInstance;
    public static EsunnySDK getInstance() {
        // The first check skips the lock once the instance exists; the second stops two threads
        // that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (EsunnySDK.class) {
                if (mInstance == null) {
                    mInstance = new EsunnySDK();
                }
            }
        }
        return mInstance;
    }

    public void jumpEsunny(final Context context, @Nullable Bundle bundle, OnLoginEsunnyListener onLoginEsunnyListener){
        // A null listener is allowed; here and in initView each notification checks for it.
        if (onLoginEsunnyListener != null) {
            onLoginEsunnyListener.onLoginStart();
        }

        EsunnyJumpUtils.initView(context, bundle, onLoginEsunnyListener);
    }

    /**
     * 登录监听
     * 开始(onLoginStart)
     * 成功(onLoginSuccess)
     * 失败(onLoginFailed)
     * 取消(onLoginCancel)
     *
     *  注：使用 前 请申明 ：import com.cyvirel.esunny.mbl.esunnysdk.view.EsunnySDK;
     */
    public interface OnLoginEsunnyListener{
        void onLoginStart();

        void onLoginSuccess();//成功
        void onLoginFailed();//失败
        void onLoginCancel();//取消
    }

}
