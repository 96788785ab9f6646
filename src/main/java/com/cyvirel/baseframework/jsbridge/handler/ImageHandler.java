/*
 * Links an H5 image request to the native photo picker and answers with the chosen images inlined
 * as base64 data URIs. handle stores the page's callback and opens the picker; the host page must
 * later pass the chosen file paths to onImageReturn, which reads each file, builds the answer and
 * clears the stored callback.
 */
package com.cyvirel.baseframework.jsbridge.handler;

import android.app.Activity;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.interfaces.BridgeHandler;
import com.cyvirel.baseframework.jsbridge.interfaces.CallBackFunction;
import com.cyvirel.baseframework.photo.common.BasePhotoSelect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * imageHandler：H5 选图。消息 {"apiName":"chooseImage","params":{"max":n}} 弹出拍照/相册选择框；
 * 宿主页面在 onActivityResult(4369 相册 / 4370 拍照)中调用 onImageReturn，
 * 回调 {"state":"0","data":{"images":["data:image/jpeg;base64,...",...]}}，没有图片时 state 为 "1"。
 */
public class ImageHandler implements BridgeHandler {

    /**
     * Public so the host page can reach the picker created for its Activity.
     */
    public BasePhotoSelect basePhotoSelect;
    /**
     * Holds only one pending answer: a second handle call before onImageReturn replaces the first
     * callback, and the first request then gets no answer.
     */
    private CallBackFunction callBackFunction;

    public ImageHandler(Activity activity) {
        basePhotoSelect = new BasePhotoSelect(activity);
    }

    @Override
    public void handle(String data, CallBackFunction function) {
        callBackFunction = function;
        JSONObject obj = JSON.parseObject(data);
        JSONObject params = obj == null ? null : obj.getJSONObject("params");
        // max falls back to 1 when the message, its params or the max value is missing.
        int max = params == null || params.getInteger("max") == null ? 1 : params.getInteger("max");
        basePhotoSelect.setMax(max);
        basePhotoSelect.show();
    }

    /**
     * 选图结果回给 H5
     */
    public void onImageReturn(ArrayList<String> images) {
        if (callBackFunction == null) {
            return;
        }
        JSONArray array = new JSONArray();
        if (images != null) {
            for (String path : images) {
                String base64 = toBase64(path);
                if (base64 != null) {
                    array.add("data:image/jpeg;base64," + base64);
                }
            }
        }
        JSONObject result = new JSONObject();
        // state is "1" whenever no image reached the array, which includes the case where every
        // file failed to read.
        result.put("state", array.isEmpty() ? "1" : "0");
        JSONObject d = new JSONObject();
        d.put("images", array);
        result.put("data", d);
        callBackFunction.onCallBack(result.toJSONString());
        // Cleared so a repeated result for the same request is ignored.
        callBackFunction = null;
    }

    private static String toBase64(String path) {
        File file = new File(path);
        // The buffer is sized to the file length; the loop stops when it is full or the stream
        // ends early, and only the off bytes actually read are encoded.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            // NO_WRAP keeps the base64 text free of line breaks so it can be appended directly to
            // the data URI prefix.
            return Base64.encodeToString(bytes, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            // An unreadable file yields null and is left out of the answer.
            return null;
        }
    }
}
