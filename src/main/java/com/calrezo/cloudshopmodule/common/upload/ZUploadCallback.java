/*
 * Turns the raw JSON text returned by an upload into a list of UploadResult. Both methods expect
 * an object whose state is "0" and whose data object holds an uploadResultList field, which is
 * parsed as a list through JsonUtils with a Gson TypeToken; any other shape yields null. The
 * Context overload also shows the server's msg as a toast when state is not "0".
 */
package com.calrezo.cloudshopmodule.common.upload;

import android.content.Context;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 对于上传图片返回数据结果的一个公用的处理
 */
public class ZUploadCallback {

    // 解析上传图片返回的数据
    public static List<UploadResult> handleData(Context mContext, String response) {
        JSONObject json = null;
        // A null or empty response skips parsing and returns null.
        if (!TextUtils.isEmpty(response)) {
            try {
                json = new JSONObject(response);
                if (json != null) {
                    String state = json.optString("state");
                    if ("0".equals(state)) {
                        // The anonymous TypeToken subclass captures the generic List<UploadResult>
                        // type, which a plain class literal cannot express.
                        Type type = new TypeToken<List<UploadResult>>() {
                        }.getType();
                        json = json.optJSONObject("data");
                        if (json != null) {
                            // optString gives "" when the field is missing; what parseJsonList
                            // returns for that input depends on JsonUtils.
                            String dataJsons = json.optString("uploadResultList");
                            return (List) JsonUtils.parseJsonList(dataJsons, type);
                        }
                    } else {
                        String msg = json.optString("msg");
                        // Needs a Context for the toast; msg is "" when the field is absent.
                        MyToast.show(mContext, msg);
                    }
                }
            } catch (JSONException e) {
                // A malformed response is only printed, and the caller gets null, which
                // UploadImage treats as failure.
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Same parsing as the overload above but with no toast, which is why UploadImage, lacking a
     * Context in its callbacks, calls this one.
     */
    public static List<UploadResult> handleData(String response) {

        JSONObject json = null;
        if (!TextUtils.isEmpty(response)) {
            try {
                json = new JSONObject(response);
                if (json != null) {
                    String state = json.optString("state");
                    if ("0".equals(state)) {
                        Type type = new TypeToken<List<UploadResult>>() {
                        }.getType();
                        json = json.optJSONObject("data");
                        if (json != null) {
                            String dataJsons = json.optString("uploadResultList");
                            return (List) JsonUtils.parseJsonList(dataJsons, type);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }
}
