/*
 * Wraps two calls on the finance API service from RetrofitSingleton: fetching the store's tag list
 * and creating a new tag. Each returns the raw JSON reply as a Flowable passed through
 * DefaultTransformer. The URL and code constants pair each endpoint with a request tag for
 * callers.
 */
package com.calrezo.sellermodule.goodsmanager.publish.model;

import com.ea.net.transformer.DefaultTransformer;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.finance.request.FinanceApiInterface;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GoodsClassModel {
    public static final String URL = "/portal/zy/store/taglist.do";
    public static final String NEW_TAG_URL = "/portal/store/tagedit.do";
    public static final int CODE = 100;
    public static final int NEW_TAG = 200;

    public Flowable<JSONObject> getDataFromCloud() {
        return RetrofitSingleton.getInstance().getHttpApiService(FinanceApiInterface.class)
                .getDataFromCloud()
                .compose(new DefaultTransformer<JSONObject>());
    }

    public Flowable<JSONObject> createNewTag(String tagName) {
        Map<String, String> params = new HashMap<String, String>();
        // Operation type "1" goes with the tag name, which is sent exactly as given, whether empty
        // or null.
        params.put("optype", "1");
        params.put("tagname", tagName);
        return RetrofitSingleton.getInstance().getHttpApiService(FinanceApiInterface.class)
                .createNewTag(params)
                .compose(new DefaultTransformer<JSONObject>());
    }
}
