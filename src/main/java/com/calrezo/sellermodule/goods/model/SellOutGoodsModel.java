/*
 * Fetches the recommended-goods list and sets or clears a goods recommendation, posting results on
 * EventBus. It calls the same endpoints as OnSaleGoodsModel but under codes 1001 and 1035, so
 * onSuccess turns replies into SellOutGoodsEntity and SellOutGoodsEventBus instead. A non-zero
 * header state and a network failure both post SellOutGoodsEntityError and show the message.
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
import com.calrezo.sellermodule.goods.model.entity.SellOutGoodsEntity;
import com.calrezo.sellermodule.goods.model.entity.SellOutGoodsEntityError;
import com.calrezo.sellermodule.goods.model.viewmodel.SellOutGoodsViewModel;
import com.calrezo.sellermodule.goods.view.interfaces.SellOutGoodsEventBus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SellOutGoodsModel extends  BaseGoodsModel {
    /*
    获取整个推荐商品列表
     */
    public void getGooodsListOfRecommend(String recommendStatus,String keyWord,PageModel pageModel){
        // Code 1001 keeps this reply apart from OnSaleGoodsModel's call to the same endpoint under
        // 1000. keyword and paging are optional in the same way.
        HttpRequestModel hrm = new HttpRequestModel(1001);
        HttpConnection conn = new HttpConnection(this, hrm);
        Map<String ,String> params = new HashMap<>();
        params.put("recommendstatus",recommendStatus);
        if(!TextUtils.isEmpty(keyWord))
            params.put("keyword",keyWord);
        if(pageModel!=null){
            params.put("pagesize",pageModel.getPageSize()+"");
            params.put("pagenum",pageModel.getPageNum()+"");
        }
        conn.request(1001, 1,"/newseller/42/goods/shoprecommendlist.do",params);
    }

    // 推荐商品 卖出的
    public void recommendGooods(String goodsId, String opType,String goodstype) {
        HttpRequestModel hrm = new HttpRequestModel(1035);
        HttpConnection conn = new HttpConnection(this, hrm);
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        params.put("optype", opType);
        // goodstype is always put here, even when null or empty, unlike OnSaleGoodsModel's
        // overload, which leaves it out.
        params.put("goodstype", goodstype);
        conn.request(1035, 1, "/newseller/42/goods/setgoodsrecommend.do", params);
    }

    @Override
    public void onSuccess(int what, JSONObject response, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // A zero state with a null response posts nothing, including for 1035, whose branch does
        // not read the body.
        if(headerModel.getState()==0){
            if(response!=null){
                String data = response.toString();
                if(what==1001){
                    SellOutGoodsEntity leaseGoodsEntity = JsonUtils.parseJson(data, SellOutGoodsEntity.class);
                    EventBus.getDefault().post(leaseGoodsEntity);
                }else if (what == 1005) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    // The inherited operateGoodsViewModel is wrapped in a new
                    // SellOutGoodsViewModel, so subscribers of that type receive it after the
                    // header message is shown.
                    SellOutGoodsViewModel sellOutGoodsViewModel = new SellOutGoodsViewModel();
                    sellOutGoodsViewModel.setGoodsViewModel(operateGoodsViewModel);
                    EventBus.getDefault().post(sellOutGoodsViewModel);
                } else if (what == 1035) {
                    // The refresh event goes out before the toast, which shows the server message
                    // through the current activity's application context.
                    EventBus.getDefault().post(new SellOutGoodsEventBus());
                    MyToast.show(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(),headerModel.getMsg());
                }
            }
        }else{
            EventBus.getDefault().post(new SellOutGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                    ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // The inherited failure handling runs first, then the same error event as a non-zero
        // header state.
        super.onFailure(volleyError, httpRequestModel);
        EventBus.getDefault().post(new SellOutGoodsEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), volleyError);
    }
}
