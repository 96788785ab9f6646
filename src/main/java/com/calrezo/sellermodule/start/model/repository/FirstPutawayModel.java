/*
 * Wraps two calls on the service from getHttpApiService. requestData fetches one page of goods for
 * a package, and requestPutawayData submits an optype for a package. Both pass their arguments as
 * a string map and apply DefaultTransformer to the result.
 */
package com.calrezo.sellermodule.start.model.repository;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.start.model.entities.FirstPutawayEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * 首次上架数据接口
 */

public class FirstPutawayModel {
    /**
     * The paging values are passed through unchanged as strings. The returned FirstPutawayEntity
     * carries isLast, which a caller can check before asking for the next pagenum.
     */
    public Flowable<FirstPutawayEntity> requestData(String packageid, String order, String pagesize, String pagenum) {
        Map<String, String> params = new HashMap<>();
        params.put("packageid", packageid);
        params.put("order", order);
        params.put("pagesize", pagesize);
        params.put("pagenum", pagenum);
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class).noVicePackageGoodsList(params)
                .compose(new DefaultTransformer<FirstPutawayEntity>());
    }

    /**
     * The response is typed only as Object, so callers get no typed body from this Flowable.
     */
    public Flowable<Object> requestPutawayData(String packageid, String optype) {
        Map<String, String> params = new HashMap<>();
        params.put("packageid", packageid);
        params.put("optype", optype);
        return RetrofitSingleton.getInstance().getHttpApiService(MainApiInterface.class).singlePackageGoodsEdit(params)
                .compose(new DefaultTransformer<>());
    }
}
