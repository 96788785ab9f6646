package com.calrezo.seller2.common.image;

import com.calrezo.seller2.common.image.upload.http.ResponseInfo;
import com.calrezo.seller2.common.image.upload.storage.UpCompletionHandler;
import com.calrezo.seller2.common.image.upload.storage.UploadManager;
import com.calrezo.seller2.common.listener.ImageUploaderListener;

import java.io.File;

import org.json.JSONObject;

/**
 * 七牛图片上传
 *
 */
public class ImageUpLoader {
    private static ImageUpLoader imageUploader;
    private ImageUploaderListener listener;
    private StringBuffer keys = new StringBuffer();
    /**
     * Shared by every upload. Success calls onUploadComplete; only network or server errors call
     * onUploadFail. Other failures and a null info produce no callback.
     */
    private UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info != null) {
                if (info.isOK()) {
                    if (listener != null) {
                        listener.onUploadComplete(key, info, response);
                    }
                } else {
                    if (info.isNetworkBroken() || info.isServerError()) {
                        if (listener != null) {
                            listener.onUploadFail(key, info, response);
                        }
                    }
                }
            }
        }
    };

    private ImageUpLoader() {
    }

    /**
     * Lazily created single instance.
     */
    public static ImageUpLoader getInstance() {
        if (imageUploader == null) {
            imageUploader = new ImageUpLoader();
        }
        return imageUploader;
    }

    public void qiniuUpload(String path, ImageUploaderListener listener) {
        // The listener is one field, so each call replaces it and pending uploads report to the
        // newest listener.
        this.listener = listener;
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, "", "", upCompletionHandler, null);
    }

    public void qiniuUpload(byte[] data, ImageUploaderListener listener) {
        this.listener = listener;
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(data, "", "", upCompletionHandler, null);
    }

    public void qiniuUpload(File file, ImageUploaderListener listener) {
        this.listener = listener;
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(file, "", "", upCompletionHandler, null);
    }

    /**
     * 多张图片上传
     */
    public void qiniuUpload(File[] files, ImageUploaderListener listener) {
        this.listener = listener;
        // A null or empty array sets the listener but uploads nothing, so no callback follows.
        if (files != null && files.length > 0) {
            UploadManager uploadManager = new UploadManager();
            for (File file : files) {
                // Null entries are skipped; the rest each get their own callback through the
                // shared handler.
                if (file != null) {
                    uploadManager.put(file, "", "", upCompletionHandler, null);
                }
            }
        }
    }

    /**
     * 继续上传
     */
    public void goOnUpload() {

    }

    /**
     * 取消上传
     */
    public void cancelUpload() {

    }

    /**
     * 所有图片上传完成
     */
    public void completeUpload() {

    }
}
