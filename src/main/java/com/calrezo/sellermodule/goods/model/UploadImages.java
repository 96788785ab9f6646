/*
 * Uploads the local image files behind a list of goods photos and, once every upload it started
 * has succeeded, hands the caller a JSON array that describes all photos in list order. upload()
 * starts one UploadManager request per existing file not yet in uploadedImgMap. Each request posts
 * ProgressEvents by list position and records its result in the map on success. The counters
 * target and current are changed under the instance lock and decide whether upload() or the last
 * response calls onSuccess. A rejected or failed upload calls onFail instead.
 */
package com.calrezo.sellermodule.goods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.network.storage.listener.ProgressListener;
import com.cyvirel.baseframework.network.storage.storage.UploadManager;
import com.calrezo.sellermodule.common.upload.UploadResult;
import com.calrezo.sellermodule.common.upload.ZUploadCallback;
import com.calrezo.sellermodule.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goods.model.event.ProgressEvent;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadImages {

    private List<GoodsPhotoEntity> goodsPhotoEntityList;
    /**
     * Never cleared, so a path recorded by one call is skipped by later calls and its earlier
     * result is reused in getPhotoParams.
     */
    private Map<String, UploadResult> uploadedImgMap = Collections.synchronizedMap(new HashMap<String, UploadResult>()); // 已经上传的文件路径,UploadResult
    private Map<String, String> params = new HashMap<>();
    /**
     * Replaced on every upload call; the request callbacks read this field when they fire, so they
     * report to the most recent caller.
     */
    private Callback cb;
    /**
     * target counts the uploads started by this call (plus one while they are still being started)
     * and current counts their successes. onSuccess fires when they are equal.
     */
    private volatile int target, current;

    public interface Callback {
        void onSuccess(String json);

        void onFail(int position);
    }

    public UploadImages() {
        params.put("pixel", "300*300");
    }

    /**
     * Example: three photos, two with local files not yet uploaded and one already recorded.
     * target goes 1, 2, 3 in the loop and falls to 2 after it, so onSuccess fires on the second
     * success, or here if both finished while the loop ran.
     */
    public void upload(List<GoodsPhotoEntity> goodsPhotoEntityList, Callback cb) {
        current = 0;
        // One extra while uploads are still being started, so onSuccess cannot fire early.
        target = 1;
        this.goodsPhotoEntityList = goodsPhotoEntityList;
        this.cb = cb;
        // A null or empty list skips the loop; target then falls from 1 to 0, which equals
        // current, and onSuccess is called at once.
        if (goodsPhotoEntityList != null && goodsPhotoEntityList.size() > 0) {
            int length = goodsPhotoEntityList.size();
            for (int i = 0; i < length; i++) {
                GoodsPhotoEntity entity = goodsPhotoEntityList.get(i);
                String logoUrl = entity.getLogoUrll();
                // Null paths and already recorded paths are left out of both counters.
                if (logoUrl == null || uploadedImgMap.containsKey(logoUrl)) {
                    continue;
                }
                File file = new File(logoUrl);
                // A path with no file on disk is neither uploaded nor counted; getPhotoParams then
                // falls back to the entity's firsturl and lasturl.
                if (file != null && file.exists()) {
                    // Raised before the request starts, so a response that arrives at once still
                    // sees this file counted.
                    synchronized (this) {
                        target++;
                    }
                    uploadOne(i, file);
                }
            }
        }

        boolean done;
        synchronized (this) {
            target--;
            done = current == target;
        }
        if (done && cb != null) {
            cb.onSuccess(getPhotoParams());
        }
    }

    /**
     * 执行上传，并将图片已经上传成功的路径存入uploadedImgMap
     */
    private void uploadOne(final int position, final File file) {
        UploadManager manager = new UploadManager();
        manager.put(file, params, new ProgressListener() {
            @Override
            public void onPreExecute(long contentLength) {
            }

            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done) {
                ProgressEvent event;
                if (done) {
                    event = new ProgressEvent(position, 100);
                } else {
                    // Integer percent computed in long: 512 of 2048 bytes gives 51200 / 2048 = 25.
                    event = new ProgressEvent(position, (int) (currentBytes * 100 / contentLength));
                }
                EventBus.getDefault().post(event);
            }
        }, new UploadManager.Callback() {
            @Override
            public void onFailure(String errorMsg, String data) {
                if (cb != null) {
                    cb.onFail(position);
                }
            }

            @Override
            public void onResponse(String json) throws IOException {
                List<UploadResult> data = ZUploadCallback.handleData(json);
                // If handleData yields null, neither callback runs and the counters stay as they
                // are.
                if (data != null) {
                    UploadResult result = data.get(0);
                    // Only the first result is read, and the string 0 in isSuccess marks success;
                    // because the literal comes first, a null value counts as failure.
                    if ("0".equals(result.getIsSuccess())) {
                        boolean done;
                        // Same monitor as synchronized(this) in upload, so recording, counting and
                        // the comparison cannot interleave with its target changes.
                        synchronized (UploadImages.this) {
                            uploadedImgMap.put(file.getAbsolutePath(), result);
                            current++;
                            done = current == target;
                        }
                        if (done && cb != null) {
                            cb.onSuccess(getPhotoParams());
                        }
                    } else {
                        ProgressEvent event = new ProgressEvent(position, 0);
                        EventBus.getDefault().post(event);
                        if (cb != null) {
                            cb.onFail(position);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置图片参数:[{"photoid":"","sortid":0}] 或 [{"firsturl":"","lasturl":"","sortid":0}]
     */
    private String getPhotoParams() {
        // Stays null if the list is null or a JSONException interrupts the loop, and the callback
        // then receives null.
        String params = null;
        if (goodsPhotoEntityList != null) {
            try {
                JSONArray json = new JSONArray();
                int length = goodsPhotoEntityList.size();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = new JSONObject();
                    GoodsPhotoEntity entity = goodsPhotoEntityList.get(i);
                    String photoId = entity.getPhotoId();
                    // A non-empty photoId takes priority. Otherwise a recorded upload for logoUrl
                    // supplies firsturl and lasturl, then the entity's own pair if both parts are
                    // non-empty; failing both, the object carries only sortid.
                    if (TextUtils.isEmpty(photoId)) {
                        String logoUrl = entity.getLogoUrll();
                        UploadResult value = uploadedImgMap.get(logoUrl);
                        if (value != null) {
                            jsonObject.put("firsturl", value.getPrefixDomain());
                            jsonObject.put("lasturl", value.getMaterialId());
                        } else {
                            String firsturl = entity.getFirsturl();
                            String lasturl = entity.getLasturl();
                            if (!TextUtils.isEmpty(firsturl) && !TextUtils.isEmpty(lasturl)) {
                                jsonObject.put("firsturl", firsturl);
                                jsonObject.put("lasturl", lasturl);
                            }
                        }
                    } else {
                        jsonObject.put("photoid", photoId);
                    }
                    // sortid is the list index, not the entity's sort field; a list of [photo with
                    // id, uploaded file, neither] yields photoid at 0, firsturl and lasturl at 1,
                    // and only sortid at 2.
                    jsonObject.put("sortid", i);
                    json.put(jsonObject);
                }
                params = json.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return params;
    }
}
