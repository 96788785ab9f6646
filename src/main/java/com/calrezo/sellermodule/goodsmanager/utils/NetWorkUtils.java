/*
 * Sends HTTP or HTTPS POST requests and tracks them per page, where a page is the toString of a
 * Context or other object. Each post takes a request code from a shared counter. It records that
 * code under the page string in mapRequest and records the connection under a code-plus-page key
 * in connectionMap. A response without a header, or with a nonzero state, is reported as a
 * failure. Otherwise the body reaches the callback as a JSONObject, a String or a Gson-parsed
 * object. Cancelling one page or all pages finds connections through both maps and cancels them by
 * code.
 */
package com.calrezo.sellermodule.goodsmanager.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.google.gson.Gson;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 管理同一个页面内的(同一个context的)所有网络请求
 */
public class NetWorkUtils {

    /**
     * Shared counter for request codes; initRequestCode also holds the value a code falls back to
     * when the counter reaches Integer.MAX_VALUE.
     */
    private static int initRequestCode = 1, requestCode = initRequestCode;
    private static final NetWorkUtils ourInstance = new NetWorkUtils();

    /**
     * Maps a getTagKey key, built from code and page string, to the connection that sent that
     * request.
     */
    public ConcurrentHashMap<String, HttpConnection> connectionMap = new ConcurrentHashMap<>();
    // 管理一个页面的所有请求,<context.tostr, List<integer>编码的集合>
    private ConcurrentHashMap<String, List<Integer>> mapRequest = new ConcurrentHashMap<>();

    private NetWorkUtils() {
    }

    static NetWorkUtils getInstance() {
        return ourInstance;
    }

    /**
     * Resets the counter and its fall-back value together, so the next code issued is init.
     */
    public static void initRequestCode(int init) {
        requestCode = init;
        initRequestCode = init;
    }

    /**
     * 取消所有页面的所有已发出的请求
     */
    public void cancelAllTag() {
        // Cancels each recorded code through its stored connection, skipping codes with no
        // connection, then empties both maps so no page keeps old codes.
        for (Map.Entry<String, List<Integer>> map : mapRequest.entrySet()) {
            // 页面
            List<Integer> tagList = map.getValue();
            int size = tagList.size();
            for (int i = 0; i < size; i++) {
                HttpConnection httpConnection = connectionMap.get(getTagKey(tagList.get(i), map.getKey()));
                if (httpConnection != null) {
                    httpConnection.cancelCurrentRequest(tagList.get(i));
                }
            }
        }
        mapRequest.clear();
        connectionMap.clear();
    }

    /**
     * 取消某一个页面或者某一个类似的页面的所有已经发出的请求
     *
     * @param object 标识某一个页面
     */
    public static void cancelTagByPage(Object object) {
        Logger.e("NetWorkUtils -> cancelTag -> %s", String.valueOf(object));
        if (null == object) return;
        // The whole string is the page key, and only the part before the first "@" is used for the
        // contains check on mapRequest's string form. For example, "com.x.FooActivity@3f2a" gives
        // "com.x.FooActivity", and a string without "@" is used whole.
        String tag = object.toString();
        if (!TextUtils.isEmpty(tag)) {
            String[] clsNameArray = tag.split("@");
            String clsName = "";
            if (clsNameArray.length > 0) {
                clsName = clsNameArray[0];
            }
            if (ourInstance.mapRequest.toString().contains(clsName)) {
                // The lookup uses the full string, so only requests recorded for that same object
                // string are cancelled, and each connection is removed from connectionMap as it is
                // cancelled.
                List<Integer> tagList = ourInstance.mapRequest.get(tag);

                if (null != tagList) {
                    for (int i = 0; i < tagList.size(); i++) {
                        HttpConnection httpConnection = ourInstance.connectionMap.remove(ourInstance.getTagKey(tagList.get(i), tag));
                        if (httpConnection != null) {
                            httpConnection.cancelCurrentRequest(tagList.get(i));
                        }
                    }
                }
                ourInstance.mapRequest.remove(tag);
            }
        }
    }


    /**
     * Builds the connectionMap key, so code 5 and page "P" give "5___P". The post method and both
     * cancel methods must build the key the same way.
     */
    public synchronized String getTagKey(int tag, String pageTag) {
        return tag + "___" + pageTag;
    }

    /**
     * Returns the current counter value and then advances the counter, so a counter of 1 returns 1
     * and leaves 2. The code is appended to the page's list, which is created on first use.
     */
    private synchronized Integer autoIncreaseRequestCode(String tag) {
        int oldCode = requestCode;
        requestCode++;
        oldCode = (oldCode == Integer.MAX_VALUE) ? initRequestCode : oldCode;
        if (!ourInstance.mapRequest.containsKey(tag)) {
            ourInstance.mapRequest.put(tag, new ArrayList<Integer>());
        }
        ourInstance.mapRequest.get(tag).add(oldCode);
        Logger.d("页面tag  -->  tag = " + tag + ",code = " + oldCode);
        return oldCode;
    }

    @NonNull
    public synchronized static <T> void post(final Context context, String url, Map<String, String> params, ISuccess<T> callBack, Constant.REQUEST_TYPE type, final Type typeToken) {
        if (context != null) {
            Logger.d("type = " + typeToken);
            // 接口调用
            Integer code = ourInstance.autoIncreaseRequestCode(context.toString());
            HttpRequestModel requestModel = new HttpRequestModel(code);
            HttpConnection httpConnection = new HttpConnection(null, requestModel);
            httpConnection.setCallBack(new HttpConnectionCallBack() {
                @Override
                public void onSuccess(int requestCode, JSONObject jsonArray, HeaderModel headerModel, HttpRequestModel requestModel) {
                    // For an Activity context, the header UI is shown before any callback runs.
                    if (context instanceof Activity) {
                        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, (Activity) context);
                    }

                    // A missing header fails with an empty HeaderModel. A nonzero state shows the
                    // header message on the current activity and fails with the received header.
                    if (null == headerModel) {
                        if (callBack != null) {
                            callBack.onFailed(new HeaderModel());
                        }
                    } else {
                        if (headerModel.getState() != 0) {
                            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                            if (callBack != null) {
                                callBack.onFailed(headerModel);
                            }
                        } else {
                            if (callBack != null) {
                                Object data = null;
                                // The result type is chosen by class name. JSONObject passes the
                                // body as received, String passes its text, and any other class is
                                // parsed by Gson, where a parse exception or null result becomes
                                // onFailed.
                                Class<T> entityClassType = (Class<T>) typeToken;

                                if (entityClassType.getName().equals(JSONObject.class.getName())) {
                                    callBack.onSuccess(requestCode, jsonArray, headerModel);
                                } else if (entityClassType.getName().equals(String.class.getName())) {
                                    callBack.onSuccess(requestCode, jsonArray.toString(), headerModel);
                                } else {
                                    try {
                                        Gson gson = new Gson();
                                        data = gson.fromJson(jsonArray.toString(), entityClassType);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Logger.e("解析错误", e);
                                    }
                                    if (data == null) {
                                        callBack.onFailed(headerModel);
                                    } else {
                                        callBack.onSuccess(requestCode, data, headerModel);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(VolleyError error, HttpRequestModel requestModel) {
                    // Network errors are shown through VolleyErrorUtil and reported to the
                    // callback with an empty HeaderModel.
                    VolleyErrorUtil.showError(context, error);
                    if (callBack != null) {
                        callBack.onFailed(new HeaderModel());
                    }
                }
            });
            httpConnection.request(code, 1, url, params, type);
            //添加到map
            Logger.e("NetWorkUtils -> addTag -> %s", String.valueOf(context));
            // The connection is stored after request is called, under the same code used to build
            // its request model.
            ourInstance.connectionMap.put(ourInstance.getTagKey(code, context.toString()), httpConnection);
        }
    }

    @NonNull
    public static <T> void post(final Context context, String url, Map<String, String> params, ISuccess<T> callBack) {
        // Uses the HTTP request type with the callback's entity class as the result type; callBack
        // must be non-null because getEntityClassType is called on it.
        ourInstance.post(context, url, params, callBack, Constant.REQUEST_TYPE.HTTP, callBack.getEntityClassType());
    }


    @NonNull
    public static <T> void postHttps(final Context context, String url, Map<String, String> params, ISuccess<T> callBack) {
        // Same as the plain overload but with the HTTPS request type.
        ourInstance.post(context, url, params, callBack, Constant.REQUEST_TYPE.HTTPS, callBack.getEntityClassType());
    }


}
