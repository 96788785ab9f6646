/*
 * Builds full request URLs and host lookups by writing environment-specific hosts into static
 * fields on Constants and then reading them back. getUrl picks the cloud or the regular host set
 * for each path, prefixes the scheme host and logs the result. The getTargetHost overloads serve
 * the same hosts from two maps keyed by ApiConstants host keys. The environment is read from
 * LocalInfoControlCenter on every init call, so a change of environment takes effect on the next
 * request.
 */
package com.calrezo.commonframework.common.http;

import android.util.Log;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 类功能： 根据请求类型以及接口地址 返回完整的请求url Url生成
 */

public class UrlBuilder implements IUrlBuilder {

    /**
     * Selects the regular host map; getTargetHost also falls back to it for any unknown component
     * name.
     */
    public static final String COMPONENT_BUYER_AND_SELLER = "component_buyer_and_seller";
    public static final String COMPONENT_CLOUD = "component_cloud";

    /**
     * Regular hosts filled by initUrl and keyed by the ApiConstants host keys; a key that was
     * never put returns null.
     */
    private Map<String, String> hostMap = new HashMap<>();
    /**
     * Cloud hosts, refilled by initCloudUrl before each cloud lookup.
     */
    private Map<String, String> hostCloudMap = new HashMap<>();

    /**
     * Fills hostMap at construction so the one-argument getTargetHost has values before any getUrl
     * call.
     */
    public UrlBuilder() {
        initUrl();
    }

    @Override
    public String getUrl(String oldUri, Constant.REQUEST_TYPE requestType) {
        StringBuilder url = new StringBuilder();
        // Re-initializes on every call so the prefix matches both the current environment and
        // whether checkInPaths places oldUri in the "cloud_constant" group.
        if (SellerAppConstants.INSTANCES.checkInPaths(
                "cloud_constant", oldUri)) {
            initCloudUrl();
        } else {
            initUrl();
        }

        // Must follow the init above, because it reads the static host that was just written.
        switch (requestType) {
            case HTTP:
                url.append(Constants.HOST_HTTP);
                break;
            case HTTPS:
                url.append(Constants.HOST_HTTPS);
                break;
            // Any other request type adds no host, so the result is oldUri as given.
            default:
                break;
        }
        // For example, an HTTP request for a non-cloud path in environment 2 (the real-server
        // case) yields that environment's HTTP host followed by oldUri.
        url.append(oldUri);
        Log.e("request url", "url:" + url);
        return url.toString();
    }

    /**
     * Only HOST_HTTP and HOST_WAP are set here, so the other three cloud entries copy whatever
     * values Constants last held.
     */
    public void initCloudUrl() {
        // Environments 0 and 5 share the test hosts; environment 4 and any unlisted value assign
        // nothing, which leaves the previous hosts in place.
        switch (LocalInfoControlCenter.INSTANCES.getEnv()) {
            case 0:
            case 5:// 返回测试服Url
                Constants.HOST_HTTP = "http://ystest.mall.example";
                Constants.HOST_WAP = "https://h5test.mall.example/market";
                break;
            case 1:// 返回开发Url
                Constants.HOST_HTTP = "http://203.0.113.10:65001";
                Constants.HOST_WAP = "https://h5dev.mall.example/market";
                break;
            case 2:// 返回真正服务器环境
                Constants.HOST_HTTP = "http://ys.cloud.example";
                Constants.HOST_WAP = "https://ysh5.mall.example";
                break;
            case 3:
                Constants.HOST_HTTP = "http://yspre.mall.example";
                Constants.HOST_WAP = "https://ysh5pre.mall.example";
                break;
        }
        hostCloudMap.put(ApiConstants.HOST_HTTP_KEY, Constants.HOST_HTTP);
        hostCloudMap.put(ApiConstants.HOST_HTTPS_KEY, Constants.HOST_HTTPS);
        hostCloudMap.put(ApiConstants.HOST_UPLOAD_KEY, Constants.HOST_UPLOAD);
        hostCloudMap.put(ApiConstants.HOST_WAP_KEY, Constants.HOST_WAP);
        hostCloudMap.put(ApiConstants.HOST_DOWNLOAD_KEY, Constants.HOST_DOWNLOAD);


    }

    /**
     * Sets all five hosts for each listed environment; an unlisted value leaves the statics, and
     * therefore hostMap, as they were.
     */
    public void initUrl() {
        switch (LocalInfoControlCenter.INSTANCES.getEnv()) {
            case 0:// 返回测试服Url
                Constants.HOST_HTTP = "http://api4test.mall.example";
                Constants.HOST_HTTPS = "https://api4test.mall.example";
                Constants.HOST_UPLOAD = "http://203.0.113.20:8007/upload/file/multiUpload";
                Constants.HOST_WAP = "https://h5test.mall.example";
                Constants.HOST_DOWNLOAD = "http://m4test.mall.example/appdownload/app.html";
                break;
            case 1:// 返回开发Url
                Constants.HOST_HTTP = "http://api4dev.mall.example";
                Constants.HOST_HTTPS = "https://api4dev.mall.example";
                Constants.HOST_UPLOAD = "http://172.29.7.162:19080/upload/file/multiUpload";
                Constants.HOST_WAP = "https://h5dev.mall.example";
                Constants.HOST_DOWNLOAD = "http://m4dev.mall.example/eawx/appdownload/app.html";
                break;
            case 2:// 返回真正服务器环境
                Constants.HOST_HTTP = "http://api.mall.example";
                Constants.HOST_HTTPS = "https://api.mall.example";
                Constants.HOST_UPLOAD = "http://up.mall.example/upload/file/multiUpload";
                Constants.HOST_WAP = "https://h5.mall.example";
                // Derived from the WAP host assigned on the line above, so these two assignments
                // must stay in this order.
                Constants.HOST_DOWNLOAD = Constants.HOST_WAP + "/appdownload/app4seller.html";
                break;
            case 3:
                Constants.HOST_HTTP = "http://api4pre.mall.example";
                Constants.HOST_HTTPS = "https://api4pre.mall.example/";
                Constants.HOST_UPLOAD = "https://up.mall.example/upload/file/multiUpload";
                Constants.HOST_WAP = "http://h5pre.mall.example";
                Constants.HOST_DOWNLOAD = "http://wap4beta.microshop.example/appdownload/app4seller.html";
                break;
            case 4:
                Constants.HOST_HTTP = "http://sapi4beta.mall.example";
                Constants.HOST_HTTPS = "https://sapi4beta.mall.example";
                Constants.HOST_UPLOAD = "http://172.30.3.119:80/upload/file/multiUpload";
                Constants.HOST_WAP = "http://wap4beta.mall.example";
                Constants.HOST_DOWNLOAD = "http://m.mall.example/appdownload/app4buyer.html";
                break;
            case 5:// 本地环境
                Constants.HOST_HTTP = "http://172.30.7.252:8025";
                Constants.HOST_HTTPS = "http://172.30.7.252:8025";
                Constants.HOST_UPLOAD = "http://203.0.113.20:8007/upload/file/multiUpload";
                Constants.HOST_WAP = "https://h5test.mall.example";
                Constants.HOST_DOWNLOAD = "http://m4test.mall.example/appdownload/app.html";
                break;
        }

        // Overwrites all five entries on each call, so hostMap mirrors the statics once this
        // method returns.
        hostMap.put(ApiConstants.HOST_HTTP_KEY, Constants.HOST_HTTP);
        hostMap.put(ApiConstants.HOST_HTTPS_KEY, Constants.HOST_HTTPS);
        hostMap.put(ApiConstants.HOST_UPLOAD_KEY, Constants.HOST_UPLOAD);
        hostMap.put(ApiConstants.HOST_WAP_KEY, Constants.HOST_WAP);
        hostMap.put(ApiConstants.HOST_DOWNLOAD_KEY, Constants.HOST_DOWNLOAD);
    }

    /**
     * Reads the regular map without re-initializing it, so it returns the hosts from the last
     * initUrl call, made by the constructor or by a non-cloud getUrl.
     */
    @Override
    public String getTargetHost(String hostKey) {
        return getTargetHost(hostKey, COMPONENT_BUYER_AND_SELLER);
    }

    public String getTargetHost(String hostKey, String componentName) {
        String host = "";
        // Any name other than COMPONENT_CLOUD, including unknown ones, falls through to the
        // regular map.
        switch (componentName) {
            case COMPONENT_BUYER_AND_SELLER:
            default:
                host = hostMap != null ? hostMap.get(hostKey) : "";
                break;
            case COMPONENT_CLOUD:
                // Refreshing the cloud map also overwrites HOST_HTTP and HOST_WAP on Constants.
                initCloudUrl();
                host = hostCloudMap != null ? hostCloudMap.get(hostKey) : "";
                break;
        }
        return host;
    }

    /**
     * Always answers from the cloud map after refreshing it; part is not read.
     */
    @Override
    public String getTargetHost(String hostKey, int part) {
        initCloudUrl();
        return hostCloudMap != null ? hostCloudMap.get(hostKey) : "";
    }
}
