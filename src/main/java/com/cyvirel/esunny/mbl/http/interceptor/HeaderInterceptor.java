/*
 * Adds a fixed set of client headers to each request that has a body and keeps a cookie across
 * calls. For such requests it replaces the headers with those from getHeaders (version, SDK
 * version, source, app name, OS, client and the stored cookie), proceeds, and then saves the
 * name=value part of the response's Set-Cookie header through ConfigDao. getHeaders reads that
 * saved value back as the Cookie header, so each request carries the cookie from the last response
 * that set one. Requests without a body pass through untouched.
 */
package com.cyvirel.esunny.mbl.http.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.encryption.IEncryptParams;
import com.cyvirel.baseframework.common.utils.AppInstanceUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.esunny.mbl.common.base.SdkConfig;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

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
 * Description: 添加公共的header
 * <p>
 */
public class HeaderInterceptor implements Interceptor {

    private String contentType;

    private Context context;

    public static final String UAAPPNAME = "EAYWD_BUYER_ANDROID_";


    private IEncryptParams iEncryptParams;

    public HeaderInterceptor(String contentType) {
        this.contentType = contentType;
        this.context = AppInstanceUtils.INSTANCE;
    }

    @Override
    public Response intercept(@ParametersAreNonnullByDefault Chain chain) throws IOException {
        Request originRequest = chain.request();
        RequestBody body = originRequest.body();
        Map<String, String> params = new HashMap<>();
        // Requests without a body, such as GETs, go out with their original headers, and any
        // Set-Cookie on their response is not stored.
        if (body == null) {
            return chain.proceed(originRequest);
        } else {
            // Only form bodies contribute fields; any other body type leaves params empty.
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;

                for (int i = 0; i < formBody.size(); i++) {
                    params.put(formBody.encodedName(i), formBody.encodedValue(i));
                }
            }
        }

        // headers() replaces every header the request already carried with the map from
        // getHeaders, rather than adding to them.
        Request request = originRequest.newBuilder()
                .headers(Headers.of(getHeaders(params)))
                .build();
        Response originalRep = chain.proceed(request);
        //cookie
        String cookie = originalRep.header("Set-Cookie");
        if (!TextUtils.isEmpty(cookie)) {
            int index = cookie.indexOf(";");

            // Keeps only "name=value" before the first ';'. For example, "sid=ab; Path=/" stores
            // "sid=ab". A value with no ';' is stored whole.
            if (index != 0) {
                ConfigDao.getInstance().setCookie(index > 0 ? cookie.substring(0, index) : cookie);
            }
        }
        return originalRep;
    }



    /**
     * Builds the common header set from platform info, SDK config, the shared network API defaults
     * and the cookie saved by intercept.
     */
    private Map<String, String> getHeaders(Map<String, String> paramsMap) {
        Map<String, String> headers = new HashMap<>();
        //header
        headers.put("ver", Platform.getVersionName(AppInstanceUtils.INSTANCE));
        headers.put("sdkVersion", SdkConfig.SDK_VERSION);
        headers.put("source", "0");
        // appname is copied from the default headers of the shared network API's header builder,
        // so it matches what that builder sends.
        headers.put("appname", NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getHeaderBuilder().getDefaultHeaders().get("appname"));
        headers.put("OS", Platform.OS);
        headers.put("client", "android");
        // Carries the name=value pair stored from the last Set-Cookie seen into this request.
        headers.put("Cookie", ConfigDao.getInstance().getCookie());

        return headers;
    }


    //賬戶信息
    private Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("appname", "EAYWD_BUYER_ANDROID_" + Platform.getVersionName(context));
        headers.put("OS", Platform.OS);
        headers.put("DVUA", Platform.DVUA);
        if (!TextUtils.isEmpty(Platform.getNetWorkTypeName(context))) {
            headers.put("NT", Platform.getNetWorkTypeName(context));
        }

        String token = LocalInfoControlCenter.INSTANCES.getToken();
        if (TextUtils.isEmpty(token)) {
            token = SharePreferenceUtils.getString(context, "token");
            LocalInfoControlCenter.INSTANCES.setToken(token);// update in memory cache
        }
        headers.put("Token", token);

        if (!TextUtils.isEmpty(Platform.getEquipmentId(context))) {
            headers.put("DVID", Platform.getEquipmentId(context));
        }

        if (!TextUtils.isEmpty(Platform.getChannelId(context))) {
            headers.put("ChannelId", Platform.getChannelId(context));
        }

        return headers;
    }


}
