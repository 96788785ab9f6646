/*
 * Two callbacks for the outcome of an image upload; each receives the key, the ResponseInfo status
 * and the server's JSON.
 */
package com.calrezo.seller2.common.listener;

import com.calrezo.seller2.common.image.upload.http.ResponseInfo;

import org.json.JSONObject;

/**
 * 图片上传结果
 */
public interface ImageUploaderListener {

    void onUploadComplete(String key, ResponseInfo info, JSONObject response);

    void onUploadFail(String key, ResponseInfo info, JSONObject response);
}
