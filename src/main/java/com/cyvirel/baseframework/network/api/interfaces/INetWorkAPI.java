/*
 * Fluent configuration contract in which each setter returns an INetWorkAPI so calls chain.
 * getNetWorkApiBuilder exposes the concrete NetWorkApiBuilder, whose getters read back the
 * application, URL builder, header builder, interceptors and filters.
 */
package com.cyvirel.baseframework.network.api.interfaces;

import android.app.Application;

import com.cyvirel.baseframework.network.api.impl.NetWorkApiBuilder;
import com.cyvirel.baseframework.network.api.interfaces.builder.IHeaderBuilder;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.network.api.interfaces.filter.ResponseFilter;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;

/**
 * 网络模块配置入口
 */
public interface INetWorkAPI {

    INetWorkAPI registerApp(Application application);

    INetWorkAPI setUrlBuilder(IUrlBuilder urlBuilder);

    INetWorkAPI setHeaderBuilder(IHeaderBuilder headerBuilder);

    INetWorkAPI setRequestInterceptor(RequestInterceptor[] interceptors);

    INetWorkAPI setResponseFilter(ResponseFilter[] filters);

    NetWorkApiBuilder getNetWorkApiBuilder();
}
