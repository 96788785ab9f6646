/*
 * Signs and labels outgoing OkHttp requests by giving them a shared set of headers in place of
 * their own. For a request with a body, any form fields are gathered into a map. getHeaders then
 * builds app and device headers through getDefaultHeaders and adds JSON headers when set up for
 * them. It also adds a CMT value that IEncryptParams computes over that map, and a TM timestamp.
 * Requests with no body go out unchanged.
 */
package com.calrezo.commonframework.net;

import android.content.Context;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.encryption.IEncryptParams;
import com.cyvirel.baseframework.common.utils.AppInstanceUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.http.EncryptParamsImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * okhttp的拦截器，全局设置请求头，cmt等参数
 */
public class HeaderInterceptor implements Interceptor {
    /**
     * Prefix for the appname header, with the version name added after it; a version name of 1.0
     * gives EAYWD_SELLER_ANDROID_1.0.
     */
    public static final String UAAPPNAME = "EAYWD_SELLER_ANDROID_";
    private Context context;
    private IEncryptParams iEncryptParams;
    /**
     * Only the exact string application/json adds the Accept and Content-Type headers; null or any
     * other value adds neither.
     */
    private String contentType;

    public HeaderInterceptor(String contentType) {
        this.contentType = contentType;
        context = AppInstanceUtils.INSTANCE;
    }

    @Override
    public Response intercept(@ParametersAreNonnullByDefault Chain chain) throws IOException {
        Request originalRequest = chain.request();
        RequestBody body = originalRequest.body();
        Map<String, String> params = new HashMap<>();
        Response response;
        // A bodiless request gets none of these headers, not even Token or CMT.
        if (body == null) {
            response = chain.proceed(originalRequest);
        } else {
            // Only a FormBody fills params, using the URL-encoded names and values; for a JSON or
            // other body, CMT is computed over an empty map.
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                for (int i = 0; i < formBody.size(); i++) {
                    params.put(formBody.encodedName(i), formBody.encodedValue(i));
                }
            }
            // Request.Builder.headers puts in the whole new set, so headers the caller set on the
            // original request are not kept.
            Request compressedRequest = originalRequest.newBuilder()
                    .headers(Headers.of(getHeaders(params)))
                    .build();
            response = chain.proceed(compressedRequest);
        }
        return response;
    }

    /**
     * 获取默认请求头
     *
     * @param paramsMap 请求参数map集合
     * @return 请求头
     */
    private Map<String, String> getHeaders(Map<String, String> paramsMap) {
        Map<String, String> headers = getDefaultHeaders();
        if (!TextUtils.isEmpty(contentType) && contentType.equals("application/json")) {
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json; charset=UTF-8");
        }
        // Built on the first request that has a body, then reused for every later one.
        if (iEncryptParams == null)
            iEncryptParams = new EncryptParamsImpl();
        headers.put("CMT", iEncryptParams.encrypt(context, paramsMap));
        headers.put("TM", iEncryptParams.getTimestamp());

        return headers;
    }

    /**
     * 初始化默认请求头
     *
     * @return 默认请求头集合
     */
    private Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();

        headers.put("appname", UAAPPNAME + Platform.getVersionName(context));
        headers.put("OS", Platform.OS);
        headers.put("DVUA", Platform.DVUA);
        if (!TextUtils.isEmpty(Platform.getNetWorkTypeName(context)))
            headers.put("NT", Platform.getNetWorkTypeName(context));
        String token = LocalInfoControlCenter.INSTANCES.getToken();
        // When the in-memory token is empty, the stored token is read and cached back, so once a
        // non-empty token is stored, later requests skip the preference read.
        if (TextUtils.isEmpty(token)) {
            token = SharePreferenceUtils.getString(context, "token");
            LocalInfoControlCenter.INSTANCES.setToken(token);
        }
        headers.put("Token", token);
        if (!TextUtils.isEmpty(Platform.getEquipmentId(context)))
            headers.put("DVID", Platform.getEquipmentId(context));
        if (!TextUtils.isEmpty(Platform.getChannelId(context)))
            headers.put("ChannelId", Platform.getChannelId(context));
        return headers;
    }
}
