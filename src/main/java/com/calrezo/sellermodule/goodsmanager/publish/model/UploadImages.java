/*
 * Uploads the local images of a goods photo list and, once every upload it started has succeeded,
 * reports a JSON photo array in the form sent as picurl. upload starts one UploadManager put for
 * each new local file and counts them in target. Each successful response stores its result in
 * uploadedImgMap and increments current, and the callback fires when current reaches target.
 * Progress and failures are posted per list position on the EventBus as ProgressEvent.
 * uploadedImgMap outlives each call, so files uploaded earlier are skipped and their results
 * reused.
 */
package com.calrezo.sellermodule.goodsmanager.publish.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.storage.listener.ProgressListener;
import com.cyvirel.baseframework.network.storage.storage.UploadManager;
import com.google.gson.reflect.TypeToken;
import com.calrezo.sellermodule.common.upload.UploadResult;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.event.ProgressEvent;

import java.io.File;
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
     * Keyed by absolute file path; entries are never removed, so results are cached for the life
     * of this object.
     */
    private Map<String, UploadResult> uploadedImgMap = new HashMap<>();

    /**
     * Both counters are reset at the start of each upload call; current counts successful
     * responses and target counts the uploads started.
     */
    private volatile int current;
    private volatile int target;

    private Map<String, String> params;

    private Callback cb;

    public UploadImages() {
        params = new HashMap<>();
        // Every upload sends this same pixel parameter.
        params.put("pixel", "300*300");
    }

    public void upload(final List<GoodsPhotoEntity> goodsPhotoEntityList, Callback cb) {
        current = 0;
        target = 0;
        this.goodsPhotoEntityList = goodsPhotoEntityList;
        this.cb = cb;

        if (goodsPhotoEntityList != null && goodsPhotoEntityList.size() > 0) {
            int size = goodsPhotoEntityList.size();

            for (int i = 0; i < size; i++) {
                String path = goodsPhotoEntityList.get(i).getLogoUrll();
                // Skips entries with no local path, paths already in the map, and paths that do
                // not name an existing file, so those photos are not uploaded again.
                if (path == null || uploadedImgMap.containsKey(path)) {
                    continue;
                }

                File file = new File(path);
                if (file == null || !file.exists()) {
                    continue;
                }

                uploadOne(i, file);
                target++;
            }
        }

        // When nothing needs uploading, for example when every path is missing or already
        // uploaded, success is reported at once with the built array.
        if (target == 0) {
            if (cb != null) {
                cb.onSuccess(getPhotoParams());
            }
        }
    }

    private void uploadOne(final int position, final File file) {
        UploadManager manager = new UploadManager();
        manager.put(file, params, new ProgressListener() {
            @Override
            public void onPreExecute(long contentLength) {

            }

            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done) {
                ProgressEvent progressEvent;
                if (done) {
                    progressEvent = new ProgressEvent(position, 100);
                } else {
                    // Percentage from bytes: 512 of 2048 bytes gives 25; when done is set the
                    // value is forced to 100.
                    progressEvent = new ProgressEvent(position, (int) ((currentBytes * 100)/contentLength));
                }

                EventBus.getDefault().post(progressEvent);
            }
        }, new UploadManager.Callback() {
            @Override
            public void onFailure(String code, String message) {
                // A failed upload resets that position's progress to 0 and reports the position;
                // current does not advance, so onSuccess is not called for this batch.
                EventBus.getDefault().post(new ProgressEvent(position, 0));
                if (cb != null)
                    cb.onFail(position);
            }

            @Override
            public void onResponse(String result) {
                // Only the first parsed result is checked, and an isSuccess value of "0" counts as
                // success.
                List<UploadResult> uploadResultList = JsonUtils.parseJsonList(result, new TypeToken<List<UploadResult>>() {}.getType());
                if (uploadResultList != null) {
                    UploadResult uploadResult = uploadResultList.get(0);
                    if ("0".equals(uploadResult.getIsSuccess())) {
                        uploadedImgMap.put(file.getAbsolutePath(), uploadResult);

                        current++;
                        // Fires only when the last started upload succeeds; with 3 uploads started
                        // it fires on the third success.
                        if (current == target) {
                            if (cb != null) {
                                cb.onSuccess(getPhotoParams());
                            }
                        }
                    } else {
                        ProgressEvent progressEvent = new ProgressEvent(position, 0);
                        EventBus.getDefault().post(progressEvent);

                        if (cb != null)
                            cb.onFail(position);
                    }
                }
            }
        });
    }

    /**
     * Builds one object per entry in list order. An entry with a photo id sends that id. Otherwise
     * a stored upload result supplies firsturl and lasturl, or the entity's own URLs are used when
     * both are non-empty; failing both, the object holds only sortid. sortid here is the list
     * index. A null list gives null.
     */
    private String getPhotoParams() {
        String json = null;
        if (goodsPhotoEntityList != null) {
            try {
                JSONArray photoJSONArray = new JSONArray();
                int size = goodsPhotoEntityList.size();
                for (int i = 0; i < size; i++) {
                    JSONObject object = new JSONObject();
                    GoodsPhotoEntity goodsPhotoEntity = goodsPhotoEntityList.get(i);

                    if (TextUtils.isEmpty(goodsPhotoEntity.getPhotoId())) {
                        String localPath = goodsPhotoEntity.getLogoUrll();

                        UploadResult uploadResult = uploadedImgMap.get(localPath);
                        if (uploadResult != null) {
                            object.put("firsturl", uploadResult.getPrefixDomain());
                            object.put("lasturl", uploadResult.getMaterialId());
                        } else {
                            String firsturl = goodsPhotoEntity.getFirsturl();
                            String lasturl = goodsPhotoEntity.getLasturl();
                            if (!TextUtils.isEmpty(firsturl) && !TextUtils.isEmpty(lasturl)) {
                                object.put("firsturl", firsturl);
                                object.put("lasturl", lasturl);
                            }
                        }
                    } else {
                        object.put("photoid", goodsPhotoEntity.getPhotoId());
                    }
                    object.put("sortid", i);
                    photoJSONArray.put(object);
                }
                json = photoJSONArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    /**
     * onSuccess receives the JSON photo array string; onFail receives the list position of the
     * photo whose upload failed.
     */
    public interface Callback {
        public void onSuccess(String picurl);
        public void onFail(int position);
    }
}
