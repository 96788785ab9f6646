/*
 * Mutable configuration holder that serves as the INetWorkAPI setter surface and, through
 * getNetWorkApiBuilder, as the object other code reads settings from. Setters return this for
 * chaining and may be called in any order. Getters return whatever was last set, and the URL and
 * header builders stay null until they are set.
 */
package com.cyvirel.baseframework.network.api.impl;

import android.app.Application;

import com.cyvirel.baseframework.common.utils.AppInstanceUtils;
import com.cyvirel.baseframework.network.api.interfaces.INetWorkAPI;
import com.cyvirel.baseframework.network.api.interfaces.builder.IHeaderBuilder;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.network.api.interfaces.filter.ResponseFilter;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;

/**
 * 网络模块配置：url生成、默认请求头、请求拦截器、响应过滤器
 */
public class NetWorkApiBuilder implements INetWorkAPI {

    private Application application;
    private IUrlBuilder urlBuilder;
    private IHeaderBuilder headerBuilder;
    /**
     * Both arrays start empty, and a null argument is replaced by an empty array, so readers can
     * iterate without null checks. A non-null array is stored as given, not copied.
     */
    private RequestInterceptor[] requestInterceptors = new RequestInterceptor[0];
    private ResponseFilter[] responseFilters = new ResponseFilter[0];

    @Override
    public INetWorkAPI registerApp(Application application) {
        this.application = application;
        // Also publishes the application through the static AppInstanceUtils.INSTANCE field, so
        // code reading that field sees null until this runs.
        AppInstanceUtils.INSTANCE = application;
        return this;
    }

    @Override
    public INetWorkAPI setUrlBuilder(IUrlBuilder urlBuilder) {
        this.urlBuilder = urlBuilder;
        return this;
    }

    @Override
    public INetWorkAPI setHeaderBuilder(IHeaderBuilder headerBuilder) {
        this.headerBuilder = headerBuilder;
        return this;
    }

    @Override
    public INetWorkAPI setRequestInterceptor(RequestInterceptor[] interceptors) {
        this.requestInterceptors = interceptors == null ? new RequestInterceptor[0] : interceptors;
        return this;
    }

    @Override
    public INetWorkAPI setResponseFilter(ResponseFilter[] filters) {
        this.responseFilters = filters == null ? new ResponseFilter[0] : filters;
        return this;
    }

    @Override
    public NetWorkApiBuilder getNetWorkApiBuilder() {
        // Returns this same object, which gives callers holding only the interface access to the
        // concrete getters below.
        return this;
    }

    public Application getApplication() {
        return application;
    }

    public IUrlBuilder getUrlBuilder() {
        return urlBuilder;
    }

    public IHeaderBuilder getHeaderBuilder() {
        return headerBuilder;
    }

    public RequestInterceptor[] getRequestInterceptors() {
        return requestInterceptors;
    }

    public ResponseFilter[] getResponseFilters() {
        return responseFilters;
    }
}
