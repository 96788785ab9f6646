/*
 * Parses the JSON reply of an image upload into a list of UploadResult, reading
 * data.uploadResultList only when the reply's state is "0". Both overloads follow the same path.
 * They return null for empty input, malformed JSON, any other state or a missing data object. Only
 * the Context overload shows the reply's msg as a toast when the state is not "0".
 */
package com.calrezo.sellermodule.common.upload;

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
 * 将上传每张图片后得到的data中的uploadResultList解析
 */

public class ZUploadCallback {
    /**
     * Example: {"state":0,"data":{"uploadResultList":"[...]"}} yields the parsed list, because
     * optString turns the number 0 into "0". {"state":"1","msg":"x"} shows toast x and returns
     * null.
     */
    public static List<UploadResult> handleData(Context context, String uploadResult){
        List<UploadResult> uploadResultList = null;
        if (!TextUtils.isEmpty(uploadResult)) {
            try {
                JSONObject jsonObject = new JSONObject(uploadResult);
                if (jsonObject != null) {
                    if ("0".equals(jsonObject.optString("state"))) {
                        Type type = new TypeToken<List<UploadResult>>(){}.getType();
                        JSONObject object = jsonObject.optJSONObject("data");
                        if (object != null) {
                            // The list is whatever JsonUtils returns for the uploadResultList
                            // string, so a missing key gives it an empty string to parse.
                            uploadResultList = JsonUtils.parseJsonList(object.optString("uploadResultList"), type);
                        }
                    } else {
                        MyToast.show(context, jsonObject.optString("msg"));
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged and the method falls through to return null, so
                // callers must null-check the result.
                e.printStackTrace();
            }
        }
        return uploadResultList;
    }
    /**
     * Same parse without a Context, so a non-"0" state is silent apart from the null result.
     */
    public static List<UploadResult> handleData(String uploadResult){
        List<UploadResult> uploadResultList = null;
        if (!TextUtils.isEmpty(uploadResult)) {
            try {
                JSONObject jsonObject = new JSONObject(uploadResult);
                if (jsonObject != null) {
                    if ("0".equals(jsonObject.optString("state"))) {
                        Type type = new TypeToken<List<UploadResult>>(){}.getType();
                        JSONObject object = jsonObject.optJSONObject("data");
                        if (object != null) {
                            uploadResultList = JsonUtils.parseJsonList(object.optString("uploadResultList"), type);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return uploadResultList;
    }
}
