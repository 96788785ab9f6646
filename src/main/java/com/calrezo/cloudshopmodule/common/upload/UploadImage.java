/*
 * Uploads one or several local files to the upload host and reports the outcome through a
 * two-method Callback. A single lazily created instance reads the upload address from the network
 * layer's URL builder once, when it is built, so a later environment switch does not change
 * uploadUrl. Each call builds its params and hands the files to a new UploadManager. It then
 * parses the server reply with ZUploadCallback.handleData before choosing success or failure.
 */
package com.calrezo.cloudshopmodule.common.upload;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.network.storage.storage.UploadManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传图片类，支持上传单个或多个文件。
 */
public class UploadImage {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile UploadImage uploadImage;
    /**
     * 上传的路径
     */
    private String uploadUrl;



    private UploadImage() {
        IUrlBuilder iUrlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        // Reads the upload host entry; if the builder is this module's UrlBuilder, the -1 part has
        // no effect on the result.
        uploadUrl = iUrlBuilder.getTargetHost(ApiConstants.HOST_UPLOAD_KEY, -1);
    }

    public static UploadImage getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each building an instance.
        if (uploadImage == null) {
            synchronized (UploadImage.class) {
                if (uploadImage == null) {
                    uploadImage = new UploadImage();
                }
            }
        }
        return uploadImage;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    /**
     * 上传单个文件
     *
     * @param filePath 文件地址
     * @param pixal    图片像素
     * @param cb       上传回调
     */
    public void upload(String filePath, String pixal, final Callback cb) {
        Map<String, String> params = new HashMap<String, String>();
        // The pixel parameter is sent only for a non-empty value; null or "" sends an empty params
        // map.
        if (!TextUtils.isEmpty(pixal)) {
            params.put("pixel", pixal);
        }
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(filePath, params, uploadUrl, new UploadManager.Callback() {
            @Override
            public void onFailure(IOException e) {
                // cb may be null; every callback invocation is guarded, so an upload without a
                // callback does not throw.
                if(cb != null){
                    cb.onFailure();
                }
            }

            @Override
            public void onResponse(String response) throws IOException {
                List<UploadResult> list = ZUploadCallback.handleData(response);
                // Success needs a non-null, non-empty list whose first item reports isSuccess "0".
                // A null parse result, for example from a non-"0" state or unparsable JSON, goes
                // to onFailure. Items after the first are not checked.
                if(list != null && list.size()>0 && "0".equals(list.get(0).getIsSuccess())){
                    if(cb != null){
                        cb.onSuccess(list);
                    }
                }else {
                    if(cb != null){
                        cb.onFailure();
                    }
                }
            }
        });
    }

    /**
     * 上传多个文件
     */
    public void uploadList(List<String> filePaths, String pixal, final Callback cb) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(pixal)) {
            params.put("pixel", pixal);
        }
        new UploadManager().put(filePaths, params, uploadUrl, new UploadManager.Callback() {
            @Override
            public void onFailure(IOException e) {
                if(cb != null){
                    cb.onFailure();
                }
            }

            @Override
            public void onResponse(String response) throws IOException {
                List<UploadResult> list = ZUploadCallback.handleData(response);
                // Unlike the single upload, every item must report "0". The first item that does
                // not triggers one onFailure and returns, so onSuccess never receives a partly
                // failed list; results "0", "1", "0" stop at index 1.
                if(list != null && list.size()>0){
                    int size = list.size();
                    for(int i = 0;i<size;i++){
                        if(!"0".equals(list.get(i).getIsSuccess())){
                            if(cb != null){
                                cb.onFailure();
                            }
                            return;
                        }
                    }

                    if(cb != null){
                        cb.onSuccess(list);
                    }
                }else {
                    if(cb != null){
                        cb.onFailure();
                    }
                }
            }
        });
    }

    public interface Callback {
        void onSuccess(List<UploadResult> results);

        void onFailure();
    }

}
