/*
 * Fetches the store's goods tag list and creates new tags, with the caller's callback receiving
 * each response tagged CODE or NEW_TAG.
 */
package com.calrezo.sellermodule.goods.model;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;

import java.util.HashMap;
import java.util.Map;

public class GoodsClassModel {
    public static final int CODE = 100;
    /**
     * NEW_TAG is 200, so a shared callback can tell creation responses apart from list responses
     * (100).
     */
    public static final int NEW_TAG = CODE + 100;
    public static final String URL = "/portal/zy/store/taglist.do";
    public static final String NEW_TAG_URL = "/portal/store/tagedit.do";

    /**
     * 得到商品分类的数据
     */
    public void getDataFromCloud(HttpConnectionCallBack callBack) {
        HttpRequestModel requestModel = new HttpRequestModel(URL);
        HttpConnection connection = new HttpConnection(callBack, requestModel);
        // The list request sends no parameters and passes null instead of an empty map.
        connection.request(CODE, 1, URL, null);
    }

    /**
     * 新建商品分类
     */
    public void createNewTag(HttpConnectionCallBack callBack, String newTag) {
        HttpRequestModel requestModel = new HttpRequestModel(NEW_TAG_URL);
        HttpConnection connection = new HttpConnection(callBack, requestModel);
        Map<String, String> params = new HashMap<>();
        // optype is fixed at 1 for this call, and the tag name is sent exactly as given, with no
        // empty or duplicate check.
        params.put("optype", "1");
        params.put("tagname", newTag);
        connection.request(NEW_TAG, 1, NEW_TAG_URL, params);
    }
}
