/*
 * Fails each OkHttp request with an unchecked NoConnectionException when the app context reports
 * no network, before anything is sent; CloudDefaultSubscriber reports that as code -10004.
 * Connected requests proceed unchanged.
 */
package com.cyvirel.esunny.mbl.http.interceptor;

import com.ea.net.utils.NetWorkUtils;
import com.cyvirel.baseframework.common.utils.AppInstanceUtils;
import com.cyvirel.esunny.mbl.http.exception.NoConnectionException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description: 检查网络连接
 * <p>
 */
public class ConnectionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if(!NetWorkUtils.isConnected(AppInstanceUtils.INSTANCE)) {
            throw new NoConnectionException();
        }
        return chain.proceed(chain.request());
    }
}
