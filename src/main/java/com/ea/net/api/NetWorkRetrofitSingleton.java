/*
 * Creates download services from NetWorkApiInterface through a lazily built singleton: one cached
 * service without progress reporting, or a new service per call that has a
 * DownloadProgressInterceptor. No converter factory is added, so these services rely on Retrofit's
 * built-in ResponseBody handling.
 */
package com.ea.net.api;

import com.ea.net.interceptor.DownloadProgressInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 下载用的 Retrofit（地址由 @Url 给出，baseUrl 只是占位）
 */
public class NetWorkRetrofitSingleton {

    private static final String BASE_URL = "http://localhost/";
    private static volatile NetWorkRetrofitSingleton instance;
    private NetWorkApiInterface service;

    public static NetWorkRetrofitSingleton getInstance() {
        // Double-checked locking: the volatile field lets the first check, made without the lock,
        // see only a fully built instance.
        if (instance == null) {
            synchronized (NetWorkRetrofitSingleton.class) {
                if (instance == null) {
                    instance = new NetWorkRetrofitSingleton();
                }
            }
        }
        return instance;
    }

    public Object getHttpApiService() {
        if (service == null) {
            service = create(new OkHttpClient.Builder());
        }
        return service;
    }

    public Object getHttpApiService(DownloadProgressInterceptor.DownloadProgressListener listener) {
        // Not cached: each call builds a new client and service, so each download reports to its
        // own listener.
        return create(new OkHttpClient.Builder().addInterceptor(new DownloadProgressInterceptor(listener)));
    }

    private static NetWorkApiInterface create(OkHttpClient.Builder builder) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetWorkApiInterface.class);
    }
}
