/*
 * Wraps the announcement endpoints as Flowables: list, add, delete, and a visibility toggle that
 * hideAnnouncement and showAnnouncement both send to the same hideAnnouncement endpoint, told
 * apart only by optype. Each method returns the composed Flowable unsubscribed, and the class
 * keeps no state.
 */
package com.calrezo.sellermodule.shopsetting.shopannouncement.model;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShopAnnouncementModel {
    /**
     * 获取公告列表
     */
    public Flowable<JSONObject> getAnnouncementList() {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .announcementList()
                .compose(new DefaultTransformer<>());
    }

    /**
     * 添加公告
     */
    public Flowable<Object> addAnnouncement(String newContent) {
        // The addOrUpdateAnnouncement endpoint is used with only the new content, no id.
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .addOrUpdateAnnouncement(newContent)
                .compose(new DefaultTransformer<>());
    }

    /**
     * 删除公告
     *
     * @param announcementId 为null时，则提交空，表示全部删除
     */
    public Flowable<Object> deleteAnnouncement(String announcementId) {
        // The id, null included, is passed straight to the endpoint without a map.
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .deleteAnnouncement(announcementId)
                .compose(new DefaultTransformer<>());
    }

    /**
     * 隐藏公告
     *
     * @param announcementId 为null时，则提交空，表示全部隐藏
     */
    public Flowable<Object> hideAnnouncement(String announcementId) {
        Map<String, String> params = new HashMap<>();
        // Both null and an empty id omit the announcementid key entirely.
        if (!TextUtils.isEmpty(announcementId))
            params.put("announcementid", announcementId);
        // optype 2 marks a hide request; showAnnouncement sends 1 to the same endpoint.
        params.put("optype", "2");
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .hideAnnouncement(params)
                .compose(new DefaultTransformer<>());
    }

    /**
     * 显示公告
     *
     * @param announcementId 为null时，则提交空，表示全部显示
     */
    public Flowable<Object> showAnnouncement(String announcementId) {
        Map<String, String> params = new HashMap<>();
        // Same rule as hideAnnouncement: an empty id leaves the key out.
        if (!TextUtils.isEmpty(announcementId))
            params.put("announcementid", announcementId);
        params.put("optype", "1");
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .hideAnnouncement(params)
                .compose(new DefaultTransformer<>());
    }
}
