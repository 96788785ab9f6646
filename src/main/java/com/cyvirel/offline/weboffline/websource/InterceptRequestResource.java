/*
 * Looks up a resource by request object or by URL string for a com.tencent.smtt WebView; null lets
 * the WebView load the resource itself.
 */
package com.cyvirel.offline.weboffline.websource;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * 拦截 WebView 的资源请求，命中离线缓存时返回本地资源，否则返回 null
 */
public interface InterceptRequestResource {

    WebResourceResponse onInterceptRequestResource(WebView view, WebResourceRequest request);

    WebResourceResponse onInterceptRequestResource(WebView view, String url);
}
