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
    private StringBuffer keys = new StringBuffer();

    /**
     * Handler bound to one upload's listener. Success calls onUploadComplete; any other failure
     * calls onUploadFail. A null info produces no callback.
     */
    private UpCompletionHandler handlerFor(final ImageUploaderListener uploadListener) {
        return new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info == null || uploadListener == null) {
                    return;
                }
                if (info.isOK()) {
                    uploadListener.onUploadComplete(key, info, response);
                } else {
                    uploadListener.onUploadFail(key, info, response);
                }
            }
        };
    }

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
        // Each upload reports to the listener passed with its own call.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, "", "", handlerFor(listener), null);
    }

    public void qiniuUpload(byte[] data, ImageUploaderListener listener) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(data, "", "", handlerFor(listener), null);
    }

    public void qiniuUpload(File file, ImageUploaderListener listener) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(file, "", "", handlerFor(listener), null);
    }

    /**
     * 多张图片上传
     */
    public void qiniuUpload(File[] files, ImageUploaderListener listener) {
        // A null or empty array uploads nothing, so no callback follows.
        if (files != null && files.length > 0) {
            UploadManager uploadManager = new UploadManager();
            for (File file : files) {
                // Null entries are skipped; the rest each get their own callback through the
                // handler bound to this call's listener.
                if (file != null) {
                    uploadManager.put(file, "", "", handlerFor(listener), null);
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
