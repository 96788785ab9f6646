/*
 * Builds H5 page addresses. webUrl prefixes relative paths with the WAP host taken from the
 * network API's URL builder, and addEnvUrl appends an env query parameter from
 * LocalInfoControlCenter ahead of any # fragment. The two are independent; calling webUrl first
 * gives a full address, and addEnvUrl then adds the parameter to it.
 */
package com.calrezo.commonframework.common.base.util;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

/**
 * H5 地址工具
 */
public enum WebViewUtils {
    INSTANCES;

    /**
     * 相对路径补上 WAP 主机，完整地址（http/https 开头）原样返回
     */
    public String webUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // The host and path are joined as plain strings, so the slash between them must come from
        // one side, for example a relative url starting with "/".
        String host = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder()
                .getTargetHost(ApiConstants.HOST_WAP_KEY);
        return host + url;
    }

    /**
     * 加上当前环境参数 env（见 LocalInfoControlCenter.getEnv），页面据此选择接口环境；已带 env 的地址不再添加
     */
    public String addEnvUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("?env=") || url.contains("&env=")) {
            return url;
        }
        String env = "env=" + LocalInfoControlCenter.INSTANCES.getEnv();
        int hashIndex = url.indexOf('#');
        // 参数放在 # 之前，单页应用的路由不受影响
        String head = hashIndex >= 0 ? url.substring(0, hashIndex) : url;
        String tail = hashIndex >= 0 ? url.substring(hashIndex) : "";
        // For "/p?a=1#/home", head is "/p?a=1" and tail is "#/home", giving "/p?a=1&env=X#/home";
        // "/p" with no query or fragment gives "/p?env=X".
        return head + (head.contains("?") ? "&" : "?") + env + tail;
    }
}
