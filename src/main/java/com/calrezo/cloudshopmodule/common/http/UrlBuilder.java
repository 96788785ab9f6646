/*
 * Maps the app's environment setting to a set of server base addresses and serves them to the
 * network layer. initUrl reads the environment number and writes the HTTP, HTTPS, upload, H5 and
 * download hosts into the shared static fields of Constants. It then copies those fields into
 * hostMap under the ApiConstants keys. getUrl reruns initUrl on every call, so a change of
 * environment takes effect on the next request, while getTargetHost only reads hostMap as the
 * latest initUrl left it.
 */
package com.calrezo.cloudshopmodule.common.http;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.http.Constants;

import java.util.HashMap;
import java.util.Map;

public class UrlBuilder implements IUrlBuilder {
    /**
     * Keyed by the ApiConstants host keys and refilled by put on each initUrl, so after
     * construction it holds the five host entries.
     */
    private Map<String,String> hostMap = new HashMap<>();



    public UrlBuilder(){
        // Fills hostMap at construction so getTargetHost works before any getUrl call.
        initUrl();
    }
    @Override
    public String getUrl(String oldUri, Constant.REQUEST_TYPE requestType) {
        // Re-reads the environment and rewrites the statics before every request.
        initUrl();
        StringBuilder url = new StringBuilder();
        // Only HTTP and HTTPS get a host prefix; any other request type falls to default and the
        // uri comes back unchanged. For example, HTTPS with "/a.do" gives Constants.HOST_HTTPS
        // followed by "/a.do".
        switch (requestType) {
            case HTTP:
                url.append(Constants.HOST_HTTP);
                break;
            case HTTPS:
                url.append(Constants.HOST_HTTPS);
                break;
            default:
                break;
        }

        url.append(oldUri);

        return url.toString();
    }

    public void initUrl() {
        // Environment numbers 0 to 4 each select one host set. Any other value matches no case, so
        // the static fields keep whatever they held before, and hostMap is refilled with those
        // values.
        switch (LocalInfoControlCenter.INSTANCES.getEnv()){
            case 0:
                Constants.HOST_HTTP = "http://ysapi4test.shop-alpha.example";
                Constants.HOST_HTTPS = "https://ysapi4test.shop-alpha.example";
                Constants.HOST_UPLOAD = "http://ysupload4test.shop-alpha.example/upload/file/multiUpload";
                Constants.HOST_WAP = "http://ysh5test.shop-alpha.example";
                Constants.HOST_DOWNLOAD = "http://m4test.shop-alpha.example/appdownload/app.html";
                break;
            case 1:
                Constants.HOST_HTTP = "http://ysapi4dev.shop-alpha.example";
                Constants.HOST_HTTPS = "https://ysapi4dev.shop-alpha.example";
                Constants.HOST_UPLOAD = "http://ysupload4dev.shop-alpha.example/upload/file/multiUpload ";
                Constants.HOST_WAP = "http://ysh5dev.shop-alpha.example";
                Constants.HOST_DOWNLOAD = "http://m4dev.shop-alpha.example/eawx/appdownload/app.html";
                break;
            case 2:
                Constants.HOST_HTTP = "http://ysapi.shop-beta.example";
                Constants.HOST_HTTPS = "https://ysapi.shop-beta.example";
                Constants.HOST_UPLOAD = "http://ysupload.shop-beta.example/upload/file/multiUpload";
                Constants.HOST_WAP = "http://ysh5.shop-beta.example";
                // This download address is derived from the H5 host set on the line above, so this
                // line must stay after that assignment.
                Constants.HOST_DOWNLOAD = Constants.HOST_WAP + "/appdownload/app4seller.html";
                break;
            case 3:
                Constants.HOST_HTTP = "http://ysapi4pre.shop-gamma.example";
                Constants.HOST_HTTPS = "https://ysapi4pre.shop-gamma.example";
                Constants.HOST_UPLOAD = "http://ysupload4pre.shop-gamma.example:10080/upload/file/multiUpload";
                Constants.HOST_WAP = "http://ysh5pre.shop-gamma.example:10080";
                Constants.HOST_DOWNLOAD = "http://wap4beta.shop-gamma.example/appdownload/app4seller.html";
                break;
            case 4:
                Constants.HOST_HTTP = "http://sapi4beta.shop-alpha.example";
                Constants.HOST_HTTPS = "https://sapi4beta.shop-alpha.example";
                Constants.HOST_UPLOAD = "http://172.30.3.119:80/upload/file/multiUpload";
                Constants.HOST_WAP = "http://wap4beta.shop-alpha.example";
                Constants.HOST_DOWNLOAD = "http://m.shop-alpha.example/appdownload/app4buyer.html";
                break;

        }

        // Runs after the switch, so hostMap and the Constants statics always agree once initUrl
        // returns.
        hostMap.put(ApiConstants.HOST_HTTP_KEY,Constants.HOST_HTTP);
        hostMap.put(ApiConstants.HOST_HTTPS_KEY,Constants.HOST_HTTPS);
        hostMap.put(ApiConstants.HOST_UPLOAD_KEY,Constants.HOST_UPLOAD);
        hostMap.put(ApiConstants.HOST_WAP_KEY,Constants.HOST_WAP);
        hostMap.put(ApiConstants.HOST_DOWNLOAD_KEY,Constants.HOST_DOWNLOAD);
    }

    @Override
    public String getTargetHost(String hostKey) {
        return hostMap != null ? hostMap.get(hostKey) : "";
    }

    @Override
    public String getTargetHost(String hostKey, int part) {
        // part plays no role in the lookup, so the result equals the one-argument form: null for
        // an unknown key.
        return hostMap != null ? hostMap.get(hostKey) : "";
    }
}
