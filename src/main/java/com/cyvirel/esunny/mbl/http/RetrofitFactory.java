/*
 * Builds Retrofit service proxies. create takes the base URL from AppAssembly and a shared OkHttp
 * builder with header and connection interceptors added. It passes both, with Response as the
 * wrapper type, to ServiceGenerator.createService. The builder is a public static field that is
 * filled from ServiceGenerator's default only while still null, so code that sets it first
 * supplies its own client settings.
 */
package com.cyvirel.esunny.mbl.http;

import android.support.annotation.NonNull;

import com.ea.net.creator.ServiceGenerator;
import com.cyvirel.esunny.mbl.common.base.transformer.Response;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.http.interceptor.ConnectionInterceptor;
import com.cyvirel.esunny.mbl.http.interceptor.HeaderInterceptor;

import okhttp3.OkHttpClient;

public class RetrofitFactory {

    public static OkHttpClient.Builder okHttpClientBuilder;

    public static <T> T create(Class<T> clazz,boolean usehttps) {

        String baseUrl = getBaseUrl(usehttps);

        OkHttpClient.Builder builder = getOkHttpClientBuilder();

        return ServiceGenerator.createService(builder,clazz, baseUrl, Response.class);
    }

    @NonNull
    private static OkHttpClient.Builder getOkHttpClientBuilder() {
        if (okHttpClientBuilder == null){
            okHttpClientBuilder = ServiceGenerator.getDefaultOkHttp();
        }
        // The header interceptor gets the form content type that the FormUrlEncoded endpoints
        // send.
        okHttpClientBuilder
                .addInterceptor(new HeaderInterceptor("application/x-www-form-urlencoded"))
                .addInterceptor(new ConnectionInterceptor());
        return okHttpClientBuilder;
    }

    // The same base URL is used for both http and https services
    private static String getBaseUrl(boolean usehttps) {
        return AppAssembly.getECUrl();
    }

}
