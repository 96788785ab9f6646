/*
 * Loads goods categories at two levels from one category-list URL and tells them apart only by
 * request code: 3002 for the top level and 3004 for the children of a given category. onSuccess
 * parses the reply into ClassifyEntity or ClassifyTwoEntity by that code and posts it on the
 * default EventBus. A non-zero header state shows the header message as a toast in the current
 * activity, and a network failure shows the error there. Neither path posts an event.
 */
package com.calrezo.cloudshopmodule.commodity.model;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.commodity.model.entity.ClassifyEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.ClassifyTwoEntity;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ClassifyModel implements HttpConnectionCallBack {
    public void getData() {
        // The literal 3002 also appears in request() and in the switch in onSuccess. If one
        // changes without the others, the reply falls to the default branch and is dropped.
        HttpRequestModel httpRequestModel = new HttpRequestModel(3002);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // Only the first page of 20 top-level categories is requested.
        params.put("pagesize", "20");
        params.put("pagenum", "1");
        // 1 = POST
        httpConnection.request(3002, 1, ApiEnum.GOODS_CATEG_LIST.getUrl(), params);
    }

    /**
     * The parent id is sent under the key categoryid, and up to 200 children are fetched on page
     * 1.
     */
    public void getDataTwo(String pcategid) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(3004);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("categoryid", pcategid);
        params.put("pagesize", "200");
        params.put("pagenum", "1");
        httpConnection.request(3004, 1, ApiEnum.GOODS_CATEG_LIST.getUrl(), params);
    }

    @Override
    public void onSuccess(int requestcode, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        int state = headerModel.getState();
        if (state == 0) {
            // The request code selects the entity class. Codes other than 3002 and 3004 are
            // ignored without any event.
            switch (requestcode) {
                case 3002://一级分类
                    // The body is turned back into a JSON string and then parsed by JsonUtils into
                    // the entity class.
                    String result = jsonObject.toString();
                    ClassifyEntity classifyEntity = JsonUtils.parseJson(result, ClassifyEntity.class);
                    EventBus.getDefault().post(classifyEntity);
                    break;
                case 3004:
                    String result2 = jsonObject.toString();
                    ClassifyTwoEntity classifyEntity2 = JsonUtils.parseJson(result2, ClassifyTwoEntity.class);
                    EventBus.getDefault().post(classifyEntity2);
                    break;
                default:
                    break;
            }
        } else {
            // The server's header message is shown as given, and no event is posted, so listeners
            // do not hear about the failure.
            String msg = headerModel.getMsg();
            MyToast.show(ActivityManager.INSTANCE.getCurrentActivity(), msg);
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);
    }

}
