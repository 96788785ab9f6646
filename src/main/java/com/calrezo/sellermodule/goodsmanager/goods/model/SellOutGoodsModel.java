/*
 * Issues list and recommend requests for the seller's goods and routes each server reply, by
 * command number, to EventBus events and on-screen messages. Each request method builds a form
 * map, tags the HttpConnection with its own command (1001, 1021 or 1035), and onSuccess later
 * branches on that number. List replies (1001, 1047, 1021) are parsed into a SellOutGoodsEntity
 * after GoodsHelper is given the command. Operation replies (1005, 1019, 1022, 1024) show the
 * header message and post refresh events, some carrying the operateGoodsViewModel field inherited
 * from BaseGoodsModel. A non-zero header state or a network failure posts a
 * SellOutGoodsEntityError.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goodsmanager.goods.GoodsHelper;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SellOutGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SellOutGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.SellOutGoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.SellOutGoodsEventBus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SellOutGoodsModel extends BaseGoodsModel {

    /**
     * 获取商品列表
     */
    public void getGooodsListOfRecommend(String recommendStatus, String keyWord, PageModel pageModel, String order, String tagId) {
        // Command 1001 is the value onSuccess groups with 1047 and 1021 as list replies.
        HttpRequestModel httpRequestModel = new HttpRequestModel(1001);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);

        Map<String, String> requestBody = new HashMap<>();
        // recommendstatus is added unconditionally, unlike the optional keys below.
        requestBody.put("recommendstatus", recommendStatus);
        // TextUtils.isEmpty treats null and "" alike, so a blank keyword, order or tag id is
        // simply omitted rather than sent as an empty value.
        if (!TextUtils.isEmpty(keyWord)) {
            requestBody.put("keyword", keyWord);
        }
        if(!TextUtils.isEmpty(order)) {
            requestBody.put("order", order);
        }
        if(!TextUtils.isEmpty(tagId)) {
            requestBody.put("tagid", tagId);
        }
        // Paging is optional; numbers are sent as strings, e.g. pageSize 10 and pageNum 1 give
        // pagesize "10" and pagenum "1".
        if (pageModel != null) {
            requestBody.put("pagesize", pageModel.getPageSize() + "");
            requestBody.put("pagenum", pageModel.getPageNum() + "");
        }

        String uri = "/newseller/42/goods/shoprecommendlist.do";
        httpConnection.request(1001, 1, uri, requestBody);
    }

    /**
     * 获取商品列表
     */
    public void getEASelloutHelper(int goodstate, String keyWord, String tagId, PageModel pageModel, String order) {
        // Command 1021 lands in the same list branch of onSuccess as 1001, so both post a
        // SellOutGoodsEntity; only the command passed to GoodsHelper.setState differs.
        HttpRequestModel httpRequestModel = new HttpRequestModel(1021);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);

        Map<String, String> requestBody = new HashMap<>();
        // The int state is turned into a string, e.g. 2 becomes "2", and this list is sent to a
        // different path than the recommend list.
        requestBody.put("goodstate", goodstate + "");
        if (!TextUtils.isEmpty(keyWord)) {
            requestBody.put("keyword", keyWord);
        }
        if(!TextUtils.isEmpty(tagId)) {
            requestBody.put("tagid", tagId);
        }
        if(!TextUtils.isEmpty(order)) {
            requestBody.put("order", order);
        }
        if (pageModel != null) {
            requestBody.put("pagesize", pageModel.getPageSize() + "");
            requestBody.put("pagenum", pageModel.getPageNum() + "");
        }

        String uri = "/portal/store/listmygoods.do";
        httpConnection.request(1021, 1, uri, requestBody);
    }

    /**
     * 店铺推荐
     */
    public void recommendGooods(String goodsId, String opType, String goodstype) {
        // The reply to 1035 posts a SellOutGoodsEventBus and shows the header message as a toast.
        HttpRequestModel httpRequestModel = new HttpRequestModel(1035);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);

        Map<String, String> requestBody = new HashMap<>();
        // All three values are put as given, with no empty check.
        requestBody.put("goodsid", goodsId);
        requestBody.put("optype", opType);
        requestBody.put("goodstype", goodstype);

        String uri = "/newseller/42/goods/setgoodsrecommend.do";
        httpConnection.request(1035, 1, uri, requestBody);
    }

    @Override
    public void onSuccess(int command, JSONObject result, HeaderModel header, HttpRequestModel httpRequestModel) {
        if (header.getState() == 0) {
            if (result != null) {
                String mResult = result.toString();
                if (command == 1001 || command
                        == 1047 || command
                        == 1021) {
                    // setState runs before the entity is posted, so the command value is already
                    // in place when the post is made.
                    GoodsHelper.INSTANCES.setState(command);
                    SellOutGoodsEntity entity = JsonUtils.parseJson(mResult, SellOutGoodsEntity.class);
                    EventBus.getDefault().post(entity);
                } else if (command == 1005) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(header,
                            new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                    SellOutGoodsViewModel sellOutGoodsViewModel = new SellOutGoodsViewModel();
                    // The posted wrapper carries the inherited operateGoodsViewModel rather than
                    // data taken from the reply.
                    sellOutGoodsViewModel.setGoodsViewModel(operateGoodsViewModel);
                    EventBus.getDefault().post(sellOutGoodsViewModel);
                } else if (command == 1035) {
                    //推荐商品
                    EventBus.getDefault().post(new SellOutGoodsEventBus());
                    // Here the message is shown directly with MyToast instead of through
                    // HeaderUtils.
                    MyToast.show(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), header.getMsg());
                } else if (command == 1022 || command ==
                        1024) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(header,
                            new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                    // The refresh event wraps the same inherited view model together with the
                    // constant 2, and a GoodsClassifyEntity is posted after it.
                    OnRefreshGoodsListEntity entity = new OnRefreshGoodsListEntity(operateGoodsViewModel, 2);
                    EventBus.getDefault().post(entity);
                    EventBus.getDefault().post(new GoodsClassifyEntity());
                } else if (command == 1019) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(header,
                            new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                    // Command 1019 only shows the header message and posts the GoodsClassifyEntity
                    // signal, without a list refresh event.
                    EventBus.getDefault().post(new GoodsClassifyEntity());
                }
            }
        } else {
            EventBus.getDefault().post(new SellOutGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(header,
                    new ErrorMsg(header.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // The base handler runs first, then the error event is posted and the Volley error is
        // shown.
        super.onFailure(volleyError, httpRequestModel);
        EventBus.getDefault().post(new SellOutGoodsEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), volleyError);
    }

}
