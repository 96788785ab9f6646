/*
 * Fetches store info, tags and package listings for goods management, edits tags, and turns each
 * server reply into an EventBus event. Each request method builds an HttpRequestModel and
 * HttpConnection with this object as the callback, and sends a command number that onSuccess
 * matches to choose a branch. A nonzero header state or a transport failure posts
 * StockGoodsEntityError and shows the server or Volley message. Callers never get a return value;
 * subscribers see results only through the posted events.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.base.store.StoreInfo;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.StockGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.dialog.ClassifyDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsManagerModel extends BaseGoodsModel {
    /**
     * 获取店铺信息
     *
     */
    public void storeInfo() {
        // The same command number is given to the request model, to request() and to the onSuccess
        // branch that handles the reply, so all three must change together.
        HttpRequestModel httpRequestModel = new HttpRequestModel(1016);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // No parameters go into the map, so the request is told apart by its path alone.
        connection.request(1016, 1, "/portal/store/storeinfo.do", params);
    }
    /**
     * 一键上架套餐商品
     *
     */
    public void oneKeyShelvesGoods() {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1027);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // packageid is fixed at "1", so a caller cannot choose which package is listed.
        params.put("packageid", "1");
        connection.request(1027, 1, "/newseller/42/goods/batchaddselfpackagegoods.do", params);
    }

    /**
     * 获取商品分类列表
     */
    public void getGoodsClassify() {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1011);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        httpConnection.request(1011, 1, "/portal/zy/store/taglist.do", params);
    }

    /**
     * 新增商品分类
     *
     * @param tagName   分类名称
     */
    public void addGoodsClassify(String tagName) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1008);
        HttpConnection httpConnection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // optype is a fixed "1" sent with the tag name. The reply is parsed into a
        // GoodsClassifyEntity in the 1008 branch.
        params.put("optype", "1");
        params.put("tagname", tagName);
        httpConnection.request(1008, 1, "/portal/store/tagedit.do", params);
    }
    /**
     * 修改商品分类
     *
     * @param goodsid       销售商品ID
     * @param goodstype     商品类型
     * @param tagid         分类标签ID
     */
    public void modifyGoodsToClassify(String goodsid,String goodstype,String tagid) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1019);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // None of the three arguments is checked, so a null or empty value goes into the map as it
        // is.
        params.put("goodsid", goodsid);
        params.put("goodstype", goodstype);
        params.put("tagid", tagid);
        connection.request(1019, 1, "/newseller/42/goods/updategoodstag.do", params);
    }
    @Override
    public void onSuccess(int command, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Only state 0 counts as success. If the state is 0 but jsonObject is null, no event is
        // posted at all, so a subscriber waiting on this reply hears nothing.
        if (headerModel.getState() == 0) {
            if (null != jsonObject) {
                String jsonString = jsonObject.toString();
                if (command == 1016) {
                    //是否提交审核
                    try {
                        // The storeInfo field is pulled out as a string first, so that an absent
                        // or empty value can be caught before parsing. One of the JsonUtils calls
                        // in this block can throw JSONException.
                        String storeInfo = JsonUtils.getValueByName(jsonString,"storeInfo");
                        if(!TextUtils.isEmpty(storeInfo)){
                            StoreInfo storeInfos= JsonUtils.parseJson(storeInfo, StoreInfo.class);
                            EventBus.getDefault().post(storeInfos);
                        }else{
                            // With no storeInfo in the reply, a StoreInfo with licenseAuditStatus
                            // "0" is posted instead. Subscribers therefore receive a StoreInfo in
                            // both cases.
                            StoreInfo info=new StoreInfo();
                            info.setLicenseAuditStatus("0");
                            EventBus.getDefault().post(info);
                        }

                    } catch (JSONException e) {
                        // When the reply cannot be read, the stack trace is printed and the error
                        // event is posted on this path.
                        e.printStackTrace();
                        EventBus.getDefault().post(new StockGoodsEntityError());
                    }
                }else if (command == 1011) {
                    //获取商品分类列表
                    GoodsClassifyListEntity goodsClassifyListEntities = JsonUtils.parseJson(jsonString, GoodsClassifyListEntity.class);
                    // The list entity is parsed from the whole reply string, not from a sub-field.
                    EventBus.getDefault().post(goodsClassifyListEntities);
                }else if (command == 1019) {//修改商品分类
                    // The server message is shown first. Next the tag list is requested again, so
                    // a fresh GoodsClassifyListEntity comes back through the 1011 branch. An empty
                    // GoodsClassifyEntity is posted after that request is sent.
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
                    // Starts a new 1011 request. Its reply is handled by the 1011 branch of this
                    // same method.
                    getGoodsClassify();
                    EventBus.getDefault().post(new GoodsClassifyEntity());
                }else if (command == 1008) {//新增商品分类
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
                    GoodsClassifyEntity goodsClassifyEntity = JsonUtils.parseJson(jsonString, GoodsClassifyEntity.class);
                    EventBus.getDefault().post(goodsClassifyEntity);
                }else if (command == 1027) {
                    // A success dialog opens on the current activity. Then goods lists are asked
                    // to refresh through OnRefreshGoodsListEntity.
                    ClassifyDialog commonDialog=new ClassifyDialog(ActivityManager.INSTANCE.getCurrentActivity());
                    commonDialog.showSuccessDialog();
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                }
            }
        } else {
            // The error event is posted before the toast. It carries no command number, so
            // subscribers cannot tell which request failed.
            EventBus.getDefault().post(new StockGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());//发送吐司
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // The base handling runs first, then the same error event that a nonzero header state
        // posts, then the Volley error text through the current activity's application context.
        super.onFailure(error, httpRequestModel);
        EventBus.getDefault().post(new StockGoodsEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(),error);
    }
}
