/*
 * Wraps the two story endpoints of MainApiInterface as Flowables. One uploads the story text with
 * a comma-joined image list, and the other fetches the saved story. Each call gets the service
 * from RetrofitSingleton and applies DefaultTransformer.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.request;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.MyStoryEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class MyStoryModel {

    /**
     * 上传我的故事
     */
    public Flowable<Object> uploadMyStory(String myStory, String sImgLists) {
        // Both keys are always sent, even when a value is null or empty; picurl carries paths the
        // caller has already joined.
        Map<String, String> params = new HashMap<>();
        params.put("content", myStory);
        params.put("picurl", sImgLists);

        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .uploadMyStory(params)
                .compose(new DefaultTransformer<>());
    }

    /**
     * 请求网络获取我的故事
     */

    public Flowable<MyStoryEntity.MyStoryBean> requestMyStory() {
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .requestMyStory()
                .compose(new DefaultTransformer<>());
    }

}
