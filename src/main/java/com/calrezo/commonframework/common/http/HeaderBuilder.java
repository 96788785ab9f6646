/*
 * Supplies the default HTTP headers for each request: app name with version, OS, device UA,
 * network type, token, device id and channel id. The token comes from LocalInfoControlCenter; when
 * that is empty, it is restored from shared preferences and cached back, so a cold start still
 * sends a stored token.
 */
package com.calrezo.commonframework.common.http;

import android.content.Context;
import android.text.TextUtils;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.net.HeaderInterceptor;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.network.api.interfaces.builder.IHeaderBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求的默认请求头（与 HeaderInterceptor 的默认请求头相同）
 */
public class HeaderBuilder implements IHeaderBuilder {

    private Context context;

    public HeaderBuilder(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("appname", HeaderInterceptor.UAAPPNAME + Platform.getVersionName(context));
        headers.put("OS", Platform.OS);
        headers.put("DVUA", Platform.DVUA);
        // The optional headers are added only when non-empty, whereas Token is always present and
        // sent as "" when nothing is stored.
        if (!TextUtils.isEmpty(Platform.getNetWorkTypeName(context)))
            headers.put("NT", Platform.getNetWorkTypeName(context));
        String token = LocalInfoControlCenter.INSTANCES.getToken();
        if (TextUtils.isEmpty(token)) {
            // If the preferences hold nothing either, that empty value is cached, and the lookup
            // repeats on the next request.
            token = SharePreferenceUtils.getString(context, "token");
            LocalInfoControlCenter.INSTANCES.setToken(token);
        }
        headers.put("Token", token == null ? "" : token);
        if (!TextUtils.isEmpty(Platform.getEquipmentId(context)))
            headers.put("DVID", Platform.getEquipmentId(context));
        if (!TextUtils.isEmpty(Platform.getChannelId(context)))
            headers.put("ChannelId", Platform.getChannelId(context));
        return headers;
    }
}
