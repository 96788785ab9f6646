/*
 * Builds Retrofit service proxies for the seller API and caches them. Each public getter funnels
 * into getService. getService first refreshes Constants via UrlBuilder and picks the HTTP or HTTPS
 * host. It then reuses or creates a service for that interface, host and timeout. New services get
 * an OkHttp client with HeaderInterceptor and use Response as the reply envelope.
 */
package com.calrezo.commonframework.net;

import com.calrezo.commonframework.common.http.Constants;
import com.calrezo.commonframework.common.http.UrlBuilder;
import com.ea.net.creator.ServiceGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 商家接口的 Retrofit 服务（OkHttp + HeaderInterceptor + Gson + RxJava2）
 * base url 为当前环境的 Constants.HOST_HTTP / HOST_HTTPS
 */
public class RetrofitSingleton {

    private static final String CONTENT_TYPE = "application/x-www-form-urlencoded";

    /**
     * Cache of created services keyed by interface name, base url and timeout; guarded by
     * getService being synchronized.
     */
    private final Map<String, Object> services = new HashMap<>();

    private RetrofitSingleton() {
    }

    private static class SingletonHolder {
        private static final RetrofitSingleton INSTANCE = new RetrofitSingleton();
    }

    public static RetrofitSingleton getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public <T> T getHttpApiService(Class<T> api) {
        return getService(api, false, 0);
    }

    public <T> T getHttpsApiService(Class<T> api) {
        return getService(api, true, 0);
    }

    /**
     * @param timeout 连接、读、写超时（毫秒）
     */
    public <T> T getHttpApiService(Class<T> api, int timeout) {
        return getService(api, false, timeout);
    }

    /**
     * Synchronized because the HashMap cache is read and written here and the getters may be
     * called from several threads.
     */
    @SuppressWarnings("unchecked")
    private synchronized <T> T getService(Class<T> api, boolean https, int timeout) {
        // 商家环境的 host（云商路径的请求会临时改写 Constants，这里先恢复）
        new UrlBuilder();
        String baseUrl = https ? Constants.HOST_HTTPS : Constants.HOST_HTTP;
        // Retrofit rejects a base url that does not end in "/", so the slash is appended when
        // missing.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // Including the host and timeout in the key means a host change or a different timeout
        // builds a new service; for example, the same interface with timeout 0 and 5000 gives two
        // cached entries.
        String key = api.getName() + "|" + baseUrl + "|" + timeout;
        Object service = services.get(key);
        if (service == null) {
            OkHttpClient.Builder builder = ServiceGenerator.getDefaultOkHttp();
            // A timeout of 0 (or negative) leaves the default OkHttp timeouts from
            // ServiceGenerator in place.
            if (timeout > 0) {
                builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                        .readTimeout(timeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeout, TimeUnit.MILLISECONDS);
            }
            // Every service built here sends a form-urlencoded Content-Type through this
            // interceptor.
            builder.addInterceptor(new HeaderInterceptor(CONTENT_TYPE));
            // Response.class is handed over as the reply type, so replies are read through the
            // state/msg/data envelope.
            service = ServiceGenerator.createService(builder, api, baseUrl, Response.class);
            services.put(key, service);
        }
        return (T) service;
    }
}
