/*
 * Fetches the shop's ad list and toggles one ad through MainApiInterface, returning Flowables. The
 * fetch takes no parameters, while the update sends an ad id and a new state as optional form
 * fields.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.request;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListItemReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListReqEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ReqShopAdManagerModel {
    /**
     * 获取广告列表
     */
    public Flowable<ShopAdListReqEntity> getAdState() {
        // Answers with the whole ad list, which the presenter uses both for the preview and for
        // the switch states.
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .getADSwitchState()
                .compose(new DefaultTransformer<>());
    }

    /**
     * 更新广告列表
     * @param adtype 广告id
     * @param operationtype 状态
     */
    public Flowable<ShopAdListItemReqEntity> updateAdState(String adtype,String operationtype) {
        // A null or empty adtype or operationtype is dropped from the map, so a call with both
        // empty posts an empty parameter map.
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(adtype)) {
            params.put("adtype", adtype);
        }

        if (!TextUtils.isEmpty(operationtype)) {
            params.put("operationtype", operationtype);
        }

        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class)
                .updateADSwitchState(params)
                .compose(new DefaultTransformer<>());
    }

}
