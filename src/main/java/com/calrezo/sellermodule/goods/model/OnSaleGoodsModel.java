/*
 * Sends seller goods requests (pin to top, recommend or unrecommend, price-increase lookup and
 * update, recommended and store goods lists, one-tap recommend) and turns each reply into an
 * EventBus event. Each request method builds a parameter map, opens an HttpConnection with this
 * object as the callback, and passes a numeric code that onSuccess later branches on. A zero
 * header state with a body goes by code to a parsed entity, a refresh event or a toast. Any
 * non-zero state posts OnSaleGoodsEntityError and shows the header message, and onFailure posts
 * the same error after the inherited handling.
 */
package com.calrezo.sellermodule.goods.model;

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
import com.calrezo.sellermodule.goods.model.entity.IncreaseInfoEntity;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsOfRecommendEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.OnSaleGoodsShareEntity;
import com.calrezo.sellermodule.goods.view.interfaces.RecommendEventBus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OnSaleGoodsModel extends BaseGoodsModel {
    /*
    置顶商品
     */
    public void gooodsTop(String shopId, String goodsId) {
        // The same code 1015 goes to the request model and the request call, so the reply lands in
        // the 1015/1020 branch of onSuccess, which posts a plain OnRefreshGoodsListEntity and
        // toasts the server message.
        HttpRequestModel hrm = new HttpRequestModel(1015);
        HttpConnection conn = new HttpConnection(this, hrm);
        Map<String, String> params = new HashMap<>();
        params.put("shopid", shopId);
        params.put("goodsid", goodsId);
        conn.request(1015, 1, "/newseller/42/goods/goodstop.do", params);
    }

    /**
     * 推荐/取消推荐 商品
     *
     * @param goodsId    商品id
     * @param opType     操作类型
     */
    public void recommendGooods(String goodsId, String opType) {
        // Passing null for goodstype makes the three-argument overload leave that key out of the
        // request.
        recommendGooods(goodsId, opType, null);
    }

    /**
     * 推荐/取消推荐 商品
     *
     * @param goodsId    商品id
     * @param opType     操作类型
     * @param goodstype  推荐类型，为空时不传
     */
    public void recommendGooods(String goodsId, String opType, String goodstype) {
        HttpRequestModel hrm = new HttpRequestModel(1020);
        HttpConnection conn = new HttpConnection(this, hrm);
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        params.put("optype", opType);

        // TextUtils.isEmpty is true for both null and "", so either value leaves out goodstype;
        // for example ("g1", "1", "") sends only goodsid and optype.
        if (!TextUtils.isEmpty(goodstype)) {
            params.put("goodstype", goodstype);
        }
        conn.request(1020, 1, "/newseller/42/goods/setgoodsrecommend.do", params);
    }

    /**
     * 获取 增价信息
     */
    public void getIncreaseInfo(String productId){
        // The reply to code 1025 is parsed as IncreaseInfoEntity and posted, so the caller listens
        // on EventBus rather than getting a return value.
        HttpRequestModel hrm = new HttpRequestModel(1025);
        HttpConnection conn = new HttpConnection(this, hrm);

        Map<String, String> params = new HashMap<>();
        params.put("productid", productId);

        conn.request(1025, 1, "/newseller/43/goods/selectproductincreaseinfo.do", params);
    }
    /**
     * 更新 增价信息
     */
    public void updateGoodsPrice(String productId, String increaserate){
        // increaserate is sent as given, with no check here. On success, code 1026 shows the
        // header message and posts OnSaleGoodsRefreshGoodsListEntity, not
        // OnRefreshGoodsListEntity, so only subscribers of that type refresh.
        HttpRequestModel hrm = new HttpRequestModel(1026);
        HttpConnection conn = new HttpConnection(this, hrm);

        Map<String, String> params = new HashMap<>();
        params.put("productid", productId);
        params.put("increaserate", increaserate);

        conn.request(1026, 1, "/newseller/43/goods/updategoodsprice.do", params);
    }

    /*
获取整个推荐商品列表
 */
    public void getGooodsListOfRecommend(String recommendStatus, String keyWord, PageModel pageModel) {
        HttpRequestModel hrm = new HttpRequestModel(1000);
        HttpConnection conn = new HttpConnection(this, hrm);
        Map<String, String> params = new HashMap<>();
        params.put("recommendstatus", recommendStatus);
        // A null or empty keyword is left out, so no keyword filter reaches the server.
        if (!TextUtils.isEmpty(keyWord))
            params.put("keyword", keyWord);
        // Paging is optional: with a null pageModel neither pagesize nor pagenum is sent.
        // Otherwise the ints become strings, e.g. size 20 and page 1 give "20" and "1".
        if (pageModel != null) {
            params.put("pagesize", pageModel.getPageSize() + "");
            params.put("pagenum", pageModel.getPageNum() + "");
        }
        conn.request(1000, 1, "/newseller/42/goods/shoprecommendlist.do", params);
    }

    /*
    获取星盟商品列表
     */
    public void getGooodsListOfStarLeague(int goodstate, String keyWord, String tagId, PageModel pageModel) {
        HttpRequestModel hrm = new HttpRequestModel(1021);
        HttpConnection conn = new HttpConnection(this, hrm);
        Map<String, String> params = new HashMap<>();
        // goodstate is sent as its decimal string. Replies under 1021 share the 1000 branch and
        // are parsed as OnSaleGoodsEntity, so subscribers get the same type from both list
        // requests.
        params.put("goodstate", goodstate + "");
        if (!TextUtils.isEmpty(keyWord))
            params.put("keyword", keyWord);
        if (!TextUtils.isEmpty(tagId))
            params.put("tagid", tagId);
        if (pageModel != null) {
            params.put("pagesize", pageModel.getPageSize() + "");
            params.put("pagenum", pageModel.getPageNum() + "");
        }
        conn.request(1021, 1, "/portal/store/listmygoods.do", params);
    }

    /**
     * 一键设置推荐
     */
    public void automaticSetting(){
        HttpRequestModel  hrm = new HttpRequestModel(1034);
        HttpConnection conn = new HttpConnection(this, hrm);
        // The endpoint takes no parameters, so an empty map is sent; success posts a
        // RecommendEventBus.
        Map<String, String> params = new HashMap<>();
        conn.request(1034,1,"/newseller/42/goods/autosetrecommend.do",params);
    }

    @Override
    public void onSuccess(int what, JSONObject response, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Only state 0 counts as success. A zero state with a null response posts nothing at all,
        // even for codes such as 1015 whose branch never reads the body.
        if (headerModel.getState() == 0) {
            if (response != null) {
                String data = response.toString();
                // Codes 1003, 1005, 1007, 1017, 1022, 1024 and 1028 are handled below, though no
                // request method in this class sends them.
                if (what == 1000 || what == 1021) {
                    OnSaleGoodsEntity leaseGoodsEntity = JsonUtils.parseJson(data, OnSaleGoodsEntity.class);
                    EventBus.getDefault().post(leaseGoodsEntity);
                } else if (what == 1017) {
                    OnSaleGoodsOfRecommendEntity onSaleGoodsOfRecommendEntity = JsonUtils.parseJson(data, OnSaleGoodsOfRecommendEntity.class);
                    EventBus.getDefault().post(onSaleGoodsOfRecommendEntity);
                } else if (what == 1003 || what == 1005) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    // The inherited operateGoodsViewModel goes into the refresh event with 1 here
                    // and with 2 in the 1022/1024 branch, so subscribers can tell the two groups
                    // apart.
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity(operateGoodsViewModel, 1));
                } else if (what == 1022 || what == 1024) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity(operateGoodsViewModel, 2));
                } else if (what == 1015 || what == 1020) {
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                    MyToast.show(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(),headerModel.getMsg());
                } else if (what == 1007) {
                    OnSaleGoodsShareEntity onSaleGoodsShareEntity = JsonUtils.parseJson(data, OnSaleGoodsShareEntity.class);
                    EventBus.getDefault().post(onSaleGoodsShareEntity);
                }else if(what==1034){
                    EventBus.getDefault().post(new RecommendEventBus());
                }else if (what == 1028) {
                    OnSaleGoodsShareEntity onSaleGoodsShareEntity = JsonUtils.parseJson(data, OnSaleGoodsShareEntity.class);
                    EventBus.getDefault().post(onSaleGoodsShareEntity);
                } else if (what == 1025) {
                    IncreaseInfoEntity increaseInfoEntity = JsonUtils.parseJson(data, IncreaseInfoEntity.class);
                    EventBus.getDefault().post(increaseInfoEntity);
                } else if (what == 1026) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    EventBus.getDefault().post(new OnSaleGoodsRefreshGoodsListEntity());
                }
            }
        } else {
            // This error event is the same for every code, so subscribers cannot tell from it
            // which request failed; the server message is then shown on the current activity.
            EventBus.getDefault().post(new OnSaleGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                    ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // The inherited failure handling runs first. The same OnSaleGoodsEntityError as a non-zero
        // header state follows, so subscribers see one error path for both.
        super.onFailure(volleyError, httpRequestModel);
        EventBus.getDefault().post(new OnSaleGoodsEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), volleyError);
    }
}
