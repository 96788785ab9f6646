/*
 * Uploads a path, a byte array or a File to the host the network framework maps to
 * HOST_UPLOAD_KEY, sending key and token as form fields. The path overload wraps the path in a
 * File. Byte arrays are first written to a temporary .jpg file and then follow the File route. The
 * handler always receives a ResponseInfo: 200 with parsed JSON on success, 200 with an error text
 * when the body is not JSON, and NETWORK_ERROR on failures.
 */
package com.calrezo.seller2.common.image.upload.storage;

import com.calrezo.seller2.common.image.upload.http.ResponseInfo;
import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传文件到上传主机（经框架的 UploadManager），把服务器原始返回交给 UpCompletionHandler。
 * key、token 作为表单参数一并提交。
 */
public class UploadManager {

    public void put(String path, String key, String token, UpCompletionHandler handler, Object options) {
        put(new File(path), key, token, handler, options);
    }

    public void put(byte[] data, String key, String token, final UpCompletionHandler handler, Object options) {
        File file = null;
        try {
            file = File.createTempFile("upload", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            final File tmp = file;
            // The handler is wrapped so the temporary file is deleted as soon as the upload
            // reports a result, before the caller's handler runs.
            put(file, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String k, ResponseInfo info, JSONObject response) {
                    tmp.delete();
                    handler.complete(k, info, response);
                }
            }, options);
        } catch (IOException e) {
            // On a write failure the partly written temporary file is removed, and the caller is
            // told at once with NETWORK_ERROR and a null response.
            if (file != null) {
                file.delete();
            }
            handler.complete(key, new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.getMessage()), null);
        }
    }

    public void put(File file, final String key, String token, final UpCompletionHandler handler, Object options) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("token", token);
        String url = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder()
                .getTargetHost(ApiConstants.HOST_UPLOAD_KEY);
        new com.cyvirel.baseframework.network.storage.storage.UploadManager().put(file.getAbsolutePath(), params, url,
                new com.cyvirel.baseframework.network.storage.storage.UploadManager.Callback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            handler.complete(key, new ResponseInfo(200, null), new JSONObject(response));
                        } catch (JSONException e) {
                            // A body that is not valid JSON gives status 200 with the parse
                            // message, which ResponseInfo classifies as a server error rather than
                            // OK.
                            handler.complete(key, new ResponseInfo(200, e.getMessage()), null);
                        }
                    }

                    @Override
                    public void onFailure(IOException e) {
                        // Both failure callbacks map to NETWORK_ERROR, so isNetworkBroken is true
                        // both for I/O errors and for errors reported by the framework.
                        handler.complete(key, new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.getMessage()), null);
                    }

                    @Override
                    public void onFailure(String errorMsg, String data) {
                        handler.complete(key, new ResponseInfo(ResponseInfo.NETWORK_ERROR, errorMsg), null);
                    }
                });
    }
}
