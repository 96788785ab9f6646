/*
 * Builds an MD5 signature for an SMS check from a slice of the login token, an app name that
 * includes the version, and the mobile number.
 */
package com.calrezo.sellermodule.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

/**
 * 签名验证上传所需要的参数
 *
 */

public class CheckSmsParamsUtil {
    private CheckSmsParamsUtil() {
    }

    public static String getSmsCheckMd5(Context context, String mobile) {
        String appName = "EAYWD_SELLER_ANDROID" + "_" + Platform.getVersionName(context);
        String token = LocalInfoControlCenter.INSTANCES.getToken();

        // When the in-memory token is empty, it is read from shared preferences and cached back.
        if (TextUtils.isEmpty(token)) {
            token = SharePreferenceUtils.getString(context, "token");
            LocalInfoControlCenter.INSTANCES.setToken(token);
        }
        // Only the six characters at indices 10 to 15 are used. A null token, or one shorter than
        // 16 characters, gives an empty part, and the hash then covers only the app name and
        // mobile.
        String tokenPart = (token != null && token.length() >= 16) ? token.substring(10, 16) : "";
        String stringBuffer = tokenPart + appName + mobile;
        return StringUtils.MD5(stringBuffer);
    }
}
