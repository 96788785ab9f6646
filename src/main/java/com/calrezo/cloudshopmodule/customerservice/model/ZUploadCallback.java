/*
 * Static parsers for an upload server's JSON reply. When the top-level "state" string is "0", the
 * "uploadResultList" string inside the "data" object is parsed into UploadFileSchema items. Both
 * overloads return null on empty input, malformed JSON, another state or a missing data object.
 * The Context overload also shows the reply's "msg" as a toast when the state differs, while
 * ReturnGoodsModel uses the silent overload.
 */
package com.calrezo.cloudshopmodule.customerservice.model;

import android.content.Context;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZUploadCallback {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ZUploadCallback() {
    }

    public static List<UploadFileSchema> handleData(Context context, String t) {
        List<UploadFileSchema> target = null;

        if (!TextUtils.isEmpty(t)) {
            try {
                JSONObject obj = new JSONObject(t);

                if (obj != null) {
                    // optString turns a numeric 0 into "0", so the state matches whether the
                    // server sends it as a number or a string.
                    if ("0".equals(obj.optString("state"))) {
                        Type tokenType = new TypeToken<List<UploadFileSchema>>() {
                        }.getType();

                        JSONObject jsonObject = obj.optJSONObject("data");

                        if (jsonObject != null) {

                            // The list arrives as a JSON string inside data, so it is parsed again
                            // with the TypeToken's generic List type.
                            target = JsonUtils.parseJsonList(jsonObject.optString("uploadResultList"), tokenType);
                        }

                    } else {
                        // Any other state, including a missing one, shows the server message and
                        // leaves the result null.
                        MyToast.show(context, obj.optString("msg"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return target;
    }

    /**
     * Same parsing as the Context overload but with no toast, so a null result alone must tell the
     * caller that the upload was rejected.
     */
    public static List<UploadFileSchema> handleData(String t) {
        List<UploadFileSchema> target = null;

        if (!TextUtils.isEmpty(t)) {
            try {
                JSONObject obj = new JSONObject(t);

                if (obj != null && "0".equals(obj.optString("state"))) {
                    Type tokenType = new TypeToken<List<UploadFileSchema>>() {
                    }.getType();

                    JSONObject jsonObject = obj.optJSONObject("data");

                    if (jsonObject != null) {

                        target = JsonUtils.parseJsonList(jsonObject.optString("uploadResultList"), tokenType);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return target;
    }
}
