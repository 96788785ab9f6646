/*
 * Called by UploadManager: onPreExecute once with the total length, then onProgress after each
 * written chunk.
 */
package com.cyvirel.baseframework.network.storage.listener;

/**
 * 上传进度
 */
public interface ProgressListener {

    void onPreExecute(long contentLength);

    void onProgress(long currentBytes, long contentLength, boolean done);
}
