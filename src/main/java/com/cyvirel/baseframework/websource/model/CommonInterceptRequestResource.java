/*
 * Serves WebView requests from files on the device when the request's host and trimmed path appear
 * in the local host map held by BridgeResourceCaches; otherwise it returns null. Both interception
 * entry points, one taking a WebResourceRequest and one taking a URL string, do the same lookup:
 * inner map by URI authority, then the path from getCutPath, then the file path from getFilePath.
 * Entries whose MIME type is "json/json" are returned as application/javascript with cross-origin
 * headers and are then passed to getInterfaceData. Other entries are streamed with their
 * configured MIME type. buildUrl appends the token to ajax URLs whose host is in the same map.
 */
package com.cyvirel.baseframework.websource.model;

import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.cyvirel.baseframework.common.utils.BaseCommonControlCenter;
import com.cyvirel.baseframework.jsbridge.interfaces.InterceptRequestResource;
import com.cyvirel.baseframework.websource.impl.GetInterfaceData;
import com.cyvirel.baseframework.websource.interfaces.IGetInterfaceData;
import com.cyvirel.baseframework.websource.utils.BridgeResourceCaches;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 通用拦截请求资源
 */
public class CommonInterceptRequestResource implements InterceptRequestResource {


    /**
     * 编码
     */
    private final String ENCODING = "UTF-8";

    /**
     * Overwritten from the cache at the start of each interception, so it holds the value current
     * at the latest request.
     */
    private String businessDir;
    /**
     * 本地固定目录
     */
    private final String LOCAL_FILE_AUTHORITY = "file:///android_asset/";


    private ExecutorService eService;
    /**
     * 获取接口数据及本地文件路径
     */
    private IGetInterfaceData mIGetInterfaceData;

    /**
     * The field is always null at this point, so each instance creates its own GetInterfaceData.
     */
    public CommonInterceptRequestResource() {
        if (mIGetInterfaceData == null)
            mIGetInterfaceData = new GetInterfaceData();
    }


    @Override
    public String buildUrl(WebView view, String url) {
        Map<String, Map<String, RequestResource>> mapHost = BridgeResourceCaches.INSTANCES.getMapLocalHost();
        if (url.contains("req=ajax") && mapHost != null && mapHost.containsKey(Uri.parse(url).getAuthority())) {
            url += "&token=" + BaseCommonControlCenter.INSTANCES.getBaseLocalInfoBuilder().getToken();
        }
        return url;
    }


    /**
     * This overload never intercepts; it returns null, the same value the other handlers give for
     * requests they do not serve.
     */
    @Override
    public WebResourceResponse onInterceptRequestResource(WebView view, WebResourceRequest request) {
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String path = uri.getPath();

        Log.d("cut", "Request  uri拦截路径uri：：" + uri);
        Log.d("cut", "Request  获取资源路径path：：" + path);
        // 1.获取主机名
        // 2.查找本地存储
        Map<String, Map<String, RequestResource>> mapHost = BridgeResourceCaches.INSTANCES.getMapLocalHost();
        // Stays null when the map itself is null or the host is absent; either case returns null
        // below.
        Map<String, RequestResource> mapRequestResource = null;
        if (mapHost != null) {
            mapRequestResource = mapHost.get(uri.getAuthority());
        }
        businessDir = BridgeResourceCaches.INSTANCES.getBusinessDir();

        Log.d("cut", "Request  uri.getAuthority()：：" + uri.getAuthority());

        Log.d("cut", "Request  host主机mapRequestResource：：" + mapRequestResource);

        if (null == mapRequestResource) {
            // 如果本地存储为空，直接返回
            return null;
        } else {
            // The lookup uses the path returned by getCutPath, not the raw URI path, so config
            // keys must match that form.
            path = mIGetInterfaceData.getCutPath(path, "");
            if (mapRequestResource.containsKey(path)) {
                // On SDKs below Honeycomb a matched path skips this block and reaches the final
                // null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        // 判断返回给接口的文件类型，如果是json数据，做替换操作
                        if (mapRequestResource.get(path).getMimeType().equals("json/json")) {
                            String TargetRes = mIGetInterfaceData.getFilePath(uri.getAuthority(), path);
                            // 替换接口数据,返回
                            try {
                                File file = new File(TargetRes);
                                if (file.exists()) {
                                    Map<String, String> header = new HashMap<String, String>();
                                    header.put("Access-Control-Allow-Origin", "*");
                                    header.put("Access-Control-Allow-Headers", "Content-Type");
                                    // The wildcard CORS headers let scripts from other origins
                                    // read this locally served reply.
                                    return new WebResourceResponse("application/javascript", ENCODING, 200, "", header, new FileInputStream(file));
                                } else {
                                    Log.d("cut", "request  数据请求资源文件不存在：：");
                                    return null;
                                }
                            } catch (Exception e) {
                                Log.e("cut", "Request异常情况，.do直接访问网络资源");
                                return null;
                            } finally {
                                // Runs after the return value is fixed, whether the file was
                                // found, missing or failed to open, so getInterfaceData is called
                                // for every json/json match. An exception thrown here replaces the
                                // return and reaches the outer catch, giving null.
                                mIGetInterfaceData.getInterfaceData(TargetRes, uri);
                            }

                        } else {
                            String TargetRes = mIGetInterfaceData.getFilePath(uri.getAuthority(), path);
                            // A missing file makes FileInputStream throw, and the outer catch
                            // turns that into null.
                            return new WebResourceResponse(mapRequestResource.get(path).getMimeType(), ENCODING, new FileInputStream(new File(TargetRes)));
                        }
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }

        // Reached for paths not in the host's map and for matches on SDKs below Honeycomb.
        return null;
    }

    /**
     * Same lookup as the request-based handler, except that an empty host map is skipped before
     * the get; the result is the same, because an empty map would return null anyway.
     */
    @Override
    public WebResourceResponse onInterceptRequestResource(WebView view, String url) {
        Uri uri = Uri.parse(url);
        Log.d("cut", "url  uri拦截路径uri：：" + uri);
        String path = uri.getPath();
        Log.d("cut", "url  获取资源路径path：：" + path);
        // 1.获取主机名
        // 2.查找本地存储
        Map<String, Map<String, RequestResource>> mapHost = BridgeResourceCaches.INSTANCES.getMapLocalHost();
        Map<String, RequestResource> mapRequestResource = null;
        // The authority of the parsed string must equal a host key exactly, including any port, or
        // the request is not served locally.
        if (mapHost != null && !mapHost.isEmpty()) {
            mapRequestResource = mapHost.get(uri.getAuthority());
        }
        businessDir = BridgeResourceCaches.INSTANCES.getBusinessDir();

        Log.d("cut", "url  uri.getAuthority()：：" + uri.getAuthority());

        Log.d("cut", "url  host主机mapRequestResource：：" + mapRequestResource);

        if (null == mapRequestResource) {
            // 如果本地存储为空，直接返回
            return null;
        } else {
            path = mIGetInterfaceData.getCutPath(path, "");
            if (mapRequestResource.containsKey(path)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        // 判断返回给接口的文件类型，如果是json数据，做替换操作
                        if (mapRequestResource.get(path).getMimeType().equals("json/json")) {
                            String localTargetRes = mIGetInterfaceData.getFilePath(uri.getAuthority(), path);
                            // 替换接口数据,返回
                            try {
                                Log.d("cut", "url  替换的文件：：" + localTargetRes);
                                if (new File(localTargetRes).exists()) {
                                    Map<String, String> header = new HashMap<String, String>();
                                    header.put("Access-Control-Allow-Origin", "*");
                                    header.put("Access-Control-Allow-Headers", "Content-Type");
                                    return new WebResourceResponse("application/javascript", ENCODING, 200, "", header, new FileInputStream(new File(localTargetRes)));
                                } else {
                                    Log.d("cut", "url  数据请求资源文件不存在：：");
                                    return null;
                                }
                            } catch (Exception e) {
                                Log.d("cut", "url，.do直接访问网络资源");
                                return null;
                            } finally {
                                // As in the request handler, this runs for every json/json match
                                // whatever the outcome of the file read.
                                mIGetInterfaceData.getInterfaceData(localTargetRes, uri);
                            }

                        } else {
                            String localTargetRes = mIGetInterfaceData.getFilePath(uri.getAuthority(), path);
                            // Mirrors the non-json branch above: the configured MIME type, UTF-8,
                            // and null through the catch if the file is missing.
                            return new WebResourceResponse(mapRequestResource.get(path).getMimeType(), ENCODING, new FileInputStream(new File(localTargetRes)));
                        }
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }

        return null;
    }

}
