/*
 * Adds batch-editing calls to the base goods requests: listing goods by recommend status or by
 * goods state and tag, batch shelf and recommendation changes, and batch or single re-tagging.
 * Every call uses this object as its callback, and onSuccess routes each response by command. List
 * commands are parsed into BatchGoodsEntity and posted on the default EventBus. Edit commands show
 * a success dialog or the header message, then post two refresh events. A non-zero header state or
 * a network failure posts OnSaleGoodsEntityError, so subscribers learn of both kinds of failure
 * through one event.
 */
package com.calrezo.sellermodule.goods.model;

import android.text.TextUtils;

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
import com.calrezo.sellermodule.goods.model.entity.BatchGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.BatchGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goods.view.ui.activity.BatchGoodsActivity;
import com.calrezo.sellermodule.goods.view.ui.dialog.ClassifyDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BatchGoodsModel extends BaseGoodsModel {


    /**
     * 获取商品列表数据
     *
     * @param recommendStatus
     * @param keyWord
     */
    public void getGooodsListOfRecommend(String recommendStatus, String keyWord, PageModel mPageModel) {
        // Reuses command 1000, the same number as the on-sale list, so onSuccess parses this
        // response into BatchGoodsEntity like any other list.
        HttpRequestModel request = new HttpRequestModel(1000);
        HttpConnection connection = new HttpConnection(this, request);
        Map<String, String> params = new HashMap<>();
        params.put("recommendstatus", recommendStatus);
        // Keyword, tag and batch-recommend filters are added only when non-empty, so an empty
        // string means "no filter" and never becomes an empty-valued parameter.
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        if (mPageModel != null) {
            params.put("pagesize", mPageModel.getPageSize() + "");
            params.put("pagenum", mPageModel.getPageNum() + "");
        }


        connection.request(1000, 1, "/newseller/42/goods/shoprecommendlist.do", params);
    }

    /**
     * 批量编辑上线所有联盟的商品
     *
     * @param goodstate
     * @param keyWord
     * @param tagId
     */
    public void getGooodsListOfStarLeague(int goodstate, String keyWord, String tagId, PageModel mPageModel, String isbatchrecommend) {
        // Command 1021 is one of the list commands in onSuccess, so results arrive as a
        // BatchGoodsEntity event.
        HttpRequestModel request = new HttpRequestModel(1021);
        HttpConnection connection = new HttpConnection(this, request);
        Map<String, String> params = new HashMap<>();
        // Here the raw state is sent under goodstate, whereas getGoodsList sends it as salestatus.
        params.put("goodstate", "" + goodstate);
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        if (!TextUtils.isEmpty(tagId)) {
            params.put("tagid", tagId);
        }
        if (mPageModel != null) {
            params.put("pagesize", mPageModel.getPageSize() + "");
            params.put("pagenum", mPageModel.getPageNum() + "");
        }
        if (!TextUtils.isEmpty(isbatchrecommend)) {
            params.put("isbatchrecommend", isbatchrecommend);
        }
        connection.request(1021, 1, "/portal/store/listmygoods.do", params);
    }


    /**
     * 批量编辑  状态(SHELVES=上架;UNDERCARRIAGE=下架;STOCK=进货;DELETE=删除)
     *
     * @param goodsids
     * @param type
     */
    public void batchGoods(final String goodsids, int type, String tagId) {
        // Example: batchGoods("12,15", 0, tag) maps type 0 to 1004; on a successful response
        // onSuccess shows the ClassifyDialog success dialog and posts both refresh events. Types
        // outside 0-2 give -1, and nothing is sent.
        int command = getBatchGoodsCommand(type);
        HttpRequestModel requestModel = new HttpRequestModel(command);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", goodsids);
        params.put("tagid", tagId);
        // optype carries the caller's type unchanged, not the derived command.
        params.put("optype", type + "");
        if (command != -1) {
            connection.request(command, 1,
                    "/portal/zy/store/batcheditgoods.do", params);
        }
    }

    /**
     * 原品精选批量编辑  状态
     * 状态(0=非推荐到原品联盟;
     * 1=推荐到原品联盟;
     * 2=不在原品联盟,但是用户原品联盟tag下)
     *
     * @param goodsids
     * @param type
     * @param tagId
     */
    public void batchGoods2(final String goodsids, int type, String tagId) {
        // Uses the same 1003-1005 commands as batchGoods, so both paths share one success branch;
        // only the endpoint and the isadd parameter differ.
        int command = getBatchGoodsCommand2(type);
        HttpRequestModel requestModel = new HttpRequestModel(command);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", goodsids);
        // The recommendation status travels as isadd; this request has no optype.
        params.put("isadd", type + "");
        params.put("tagid", tagId);
        if (command != -1) {
            connection.request(command, 1,
                    "/portal/goods/batcheditgoods.do", params);
        }
    }

    /**
     * 批量分类  operationpage 上架状态(0=所有商品，1=在售商品，2=停售商品，3=屏蔽商品)
     *
     * @param goodsids
     * @param operationpage
     * @param tagId
     */
    public void batchGoodsClassify(String goodsids, int operationpage, String tagId) {
        // Command 1036 falls in the edit branch of onSuccess, so success shows the header message
        // instead of the dialog, then posts the refresh events.
        HttpRequestModel requestModel = new HttpRequestModel(1036);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", goodsids);
        params.put("operationpage", operationpage + "");
        params.put("tagid", tagId);
        connection.request(1036, 1, "/newseller/42/goods/batchupdatetag.do", params);
    }

    /**
     * 原品精选批量编辑 批量推荐 operationpage 上架状态(0=所有商品，1=在售商品，2=停售商品，3=屏蔽商品) goodsids 商品ID串，多个以逗号隔开
     *
     * @param goodsids
     * @param operationpage
     * @param optype        1=移库2=推荐3=不推荐
     */
    public void batchGoodsRecommend(String goodsids, int operationpage, String optype) {
        // 1037 follows the same success path as 1036; optype is passed through as the caller's
        // string without any check.
        HttpRequestModel requestModel = new HttpRequestModel(1037);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", goodsids);
        params.put("operationpage", operationpage + "");
        params.put("optype", optype);
        connection.request(1037, 1, "/newseller/42/goods/batchrecommend.do", params);
    }

    /**
     * 单个商品分类编辑接口
     *
     * @param goodsId
     * @param goodsType
     * @param tagId
     */
    public void modifyGoodsToClassify(String goodsId, String goodsType, String tagId) {
        // Command 1019 appears in neither branch of onSuccess, so a successful state-0 response
        // posts no event; only a non-zero state or a failure reaches the UI.
        HttpRequestModel requestModel = new HttpRequestModel(1019);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        params.put("goodstype", goodsType);
        params.put("tagid", tagId);
        connection.request(1019, 1, "/newseller/42/goods/updategoodstag.do", params);
    }

    @Override
    public void onSuccess(int command, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel requestModel) {
        // State 0 is the only success state; any other value is shown to the user and posted as an
        // error event, even when a body is present.
        if (headerModel.getState() == 0) {
            // A null body with state 0 falls through silently: no entity, refresh or error event
            // is posted.
            if (jsonObject != null) {
                final String result = jsonObject.toString();
                // 1001 and 1002 are the commands getGoodsList uses for SELL_OUT and STOCK, so an
                // inherited list call is parsed here as well.
                if (command == 1000 || command == 1021 || command == 1017 || command == 1001 || command == 1002) {
                    BatchGoodsEntity batchGoodsEntity = JsonUtils.parseJson(result, BatchGoodsEntity.class);
                    EventBus.getDefault().post(batchGoodsEntity);
                } else if (command == 1004 || command == 1003 || command == 1005 ||
                        command == 1023 || command == 1022 || command == 1024 || command == 1036 || command == 1037) {

                    // 1004 (a batch type 0 or shelf operation) and 1023 (operateGoods2 with type 0
                    // or 1) show the success dialog. The dialog is attached to the static
                    // BatchGoodsActivity.mBatchGoodsActivity reference, not to the current
                    // activity.
                    if (command == 1004 || command == 1023) {
                        ClassifyDialog mClassifyDialog = new ClassifyDialog(BatchGoodsActivity.mBatchGoodsActivity);
                        mClassifyDialog.showSuccessDialog();
                    } else {
                        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                    }
                    // Both refresh events go out after every handled edit command, whichever
                    // message was shown, so subscribers of either entity type are notified.
                    EventBus.getDefault().post(new BatchGoodsRefreshGoodsListEntity());
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                }
            }
        } else {
            // Same error event as onFailure, so subscribers handle server-rejected and
            // network-failed requests alike.
            EventBus.getDefault().post(new OnSaleGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel requestModel) {
        // super shows the Volley error; the event posted next then notifies subscribers of the
        // failure.
        super.onFailure(error, requestModel);
        EventBus.getDefault().post(new OnSaleGoodsEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), error);
    }
}
