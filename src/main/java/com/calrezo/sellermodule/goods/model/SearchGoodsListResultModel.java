/*
 * Runs a keyword search over the seller's goods and posts the parsed result list on EventBus. The
 * request uses code 1013 with this object as the callback. onSuccess parses the body into
 * SearchGoodsResultListEntity, keeps the raw JSON on it and posts it, while codes 1003 and 1005
 * show the header message and post a new OnSaleGoodsViewModel. A non-zero header state posts
 * OnSaleGoodsEntityError.
 */
package com.calrezo.sellermodule.goods.model;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goods.model.entity.SearchGoodsResultListEntity;
import com.calrezo.sellermodule.goods.model.viewmodel.OnSaleGoodsViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchGoodsListResultModel extends BaseGoodsModel {
    public void getSearchGoodsResultList(String keyWord, PageModel pageModel) {
        HttpRequestModel hrm = new HttpRequestModel(1013);
        HttpConnection conn = new HttpConnection(this, hrm);
        Map<String, String> params = new HashMap<>();
        // Unlike the list requests in the other models, keyword is put even when it is null or
        // empty.
        params.put("keyword", keyWord);

        if (pageModel != null) {
            params.put("pagenum", pageModel.getPageNum() + "");
            params.put("pagesize", pageModel.getPageSize() + "");
        }
        conn.request(1013, 1, "/newseller/42/goods/searchmygoodslist.do", params);
    }

    @Override
    public void onSuccess(int what, JSONObject response, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        if (headerModel.getState() == 0) {
            if (response != null) {
                String data = response.toString();
                if (what == 1013) {
                    SearchGoodsResultListEntity searchGoodsResultListEntity = JsonUtils.parseJson(data, SearchGoodsResultListEntity.class);
                    // The raw response string is stored on the entity too, so subscribers get both
                    // the parsed fields and the full JSON text.
                    searchGoodsResultListEntity.setJsonData(data);
                    EventBus.getDefault().post(searchGoodsResultListEntity);
                }else if (what == 1003 || what == 1005) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    // A freshly built OnSaleGoodsViewModel is posted, not the inherited
                    // operateGoodsViewModel, so the event carries nothing from this request.
                    OnSaleGoodsViewModel onSaleGoodsViewModel = new OnSaleGoodsViewModel();
                    EventBus.getDefault().post(onSaleGoodsViewModel);
                }
            }
        } else {
            EventBus.getDefault().post(new OnSaleGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                    ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // A network failure only shows the error. It skips the inherited onFailure and posts no
        // OnSaleGoodsEntityError, so EventBus subscribers get no event.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), volleyError);
    }
}
