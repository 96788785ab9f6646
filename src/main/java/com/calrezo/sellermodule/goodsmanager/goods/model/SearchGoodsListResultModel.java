/*
 * Sends a keyword search for the seller's goods and turns the server's reply into EventBus events
 * for the UI. getSearchGoodsResultList tags its request with command 1013, and onSuccess uses that
 * same number to recognise the reply, parse it into a SearchGoodsResultListEntity and post it.
 * onSuccess also handles replies for commands 1003 and 1005 by showing the header message and
 * posting refresh events. A non-zero header state posts an OnSaleGoodsEntityError, while a
 * transport failure only shows the Volley error.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model;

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
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SearchGoodsResultListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.OnSaleGoodsViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchGoodsListResultModel extends BaseGoodsModel {

    public void getSearchGoodsResultList(String keyword, PageModel pageModel) {
        // The command 1013 given here and to request() must match the value onSuccess checks, or
        // the reply is never parsed into a result entity.
        HttpRequestModel httpRequestModel = new HttpRequestModel(1013);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("keyword", keyword);
        // Without a page model the paging keys are left out entirely; with one, the numbers become
        // strings, e.g. page 3 of size 20 sends pagenum "3" and pagesize "20".
        if (pageModel != null) {
            requestBody.put("pagenum", pageModel.getPageNum() + "");
            requestBody.put("pagesize", pageModel.getPageSize() + "");
        }
        String url = "/newseller/42/goods/searchmygoodslist.do";
        httpConnection.request(1013, 1, url, requestBody);
    }

    @Override
    public void onSuccess(int command, JSONObject result, HeaderModel header, HttpRequestModel httpRequestModel) {
        // State 0 marks success; with state 0 but a null result nothing is posted at all.
        if (header.getState() == 0) {
            if (result != null) {
                String data = result.toString();
                if (command == 1013) {
                    SearchGoodsResultListEntity resultEntity = JsonUtils.parseJson(data, SearchGoodsResultListEntity.class);
                    // The raw JSON text is kept on the entity alongside the parsed fields before
                    // it is posted.
                    resultEntity.setJsonData(data);
                    EventBus.getDefault().post(resultEntity);
                } else if (command == 1003 || command == 1005) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(header,
                            new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                    // Both events are empty new instances, so they act only as signals for
                    // subscribers to reload.
                    EventBus.getDefault().post(new OnSaleGoodsViewModel());
                    EventBus.getDefault().post(new GoodsClassifyEntity());
                }
            }
        } else {
            EventBus.getDefault().post(new OnSaleGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(header,
                    new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // Only the Volley error is shown here; unlike the header-error path, no error event is
        // posted.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), volleyError);
    }
}
