/*
 * Callback that UploadManager calls when a put finishes, passing the key, the status, and the
 * parsed JSON or null.
 */
package com.calrezo.seller2.common.image.upload.storage;

import com.calrezo.seller2.common.image.upload.http.ResponseInfo;

import org.json.JSONObject;

/**
 * 上传完成回调（主线程）
 */
public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}
