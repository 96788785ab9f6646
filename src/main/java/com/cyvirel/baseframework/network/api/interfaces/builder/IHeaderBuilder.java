/*
 * Registered through INetWorkAPI.setHeaderBuilder; it returns a header name-to-value map.
 */
package com.cyvirel.baseframework.network.api.interfaces.builder;

import java.util.Map;

/**
 * 生成每个请求都带上的默认请求头
 */
public interface IHeaderBuilder {

    Map<String, String> getDefaultHeaders();
}
