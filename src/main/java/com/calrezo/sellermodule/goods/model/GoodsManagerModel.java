/*
 * Serves the goods-management screen: it loads the store's audit record and the tag list, adds a
 * tag, moves a goods item to another tag, and shelves a fixed package in one step. Each request
 * method sends a numbered command with this object as the callback, and onSuccess chooses how to
 * handle the reply by that number, posting entities on EventBus. Changing a goods item's tag
 * (1019) starts a fresh tag-list request (1011) from inside onSuccess, so both replies come back
 * through the same method. A failing header state and a network failure both post
 * StockGoodsEntityError.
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
import com.calrezo.commonframework.common.base.store.StoreInfo;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goods.model.entity.StockGoodsEntityError;
import com.calrezo.sellermodule.goods.view.ui.activity.GoodsManagerActivity2;
import com.calrezo.sellermodule.goods.view.ui.dialog.ClassifyDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 商品管理的页面数据
 */

public class GoodsManagerModel extends BaseGoodsModel {

    /**
     * 获取商家是否审核总的记录信息
     */
    public void storeInfo() {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1016);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        // No parameters are sent. The reply's storeInfo value decides which StoreInfo onSuccess
        // posts.
        Map<String, String> params = new HashMap<>();
        connection.request(1016, 1, "/portal/store/storeinfo.do", params);
    }

    /**
     * 一键上架商品
     */
    public void oneKeyShelvesGoods() {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1027);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // packageid is fixed at "1", so this method always asks for the same package to be
        // shelved.
        params.put("packageid", "1");
        connection.request(1027, 1, "/newseller/42/goods/batchaddselfpackagegoods.do", params);
    }

    /**
     * 获取产品类型分类
     */
    public void getGoodsClassify() {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1011);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // Sends the same request as GoodsClassifyModel, but here the 1011 reply is handled by this
        // class's onSuccess and posted as GoodsClassifyListEntity.
        connection.request(1011, 1, "/portal/zy/store/taglist.do", params);
    }

    /**
     * @param tagname 标签名
     * @Description 添加商品标签
     */
    public void addGoodsClassify(String tagname) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1008);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("optype", "1");
        params.put("tagname", tagname);
        // The 1008 reply shows the server message and then posts the parsed GoodsClassifyEntity.
        connection.request(1008, 1, "/portal/store/tagedit.do", params);
    }

    /**
     * 修改产品标签
     */
    public void modifyGoodsToClassify(String goodsid, String goodstype, String tagid) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1019);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // All three values are put into the map without empty checks.
        params.put("goodsid", goodsid);
        params.put("goodstype", goodstype);
        params.put("tagid", tagid);
        connection.request(1019, 1, "/newseller/42/goods/updategoodstag.do", params);
    }

    @Override
    public void onSuccess(int command, JSONObject response, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        if (headerModel.getState() == 0) {
            if (response != null) {
                String result = response.toString();
                if (command == 1016) {
                    try {
                        // JsonUtils.getValueByName can throw JSONException. In that case it is
                        // printed and StockGoodsEntityError is posted instead of a StoreInfo.
                        String data = JsonUtils.getValueByName(result, "storeInfo");
                        // An empty or missing storeInfo value is treated as a store with no audit
                        // record yet. The default object posted then has license audit status "0",
                        // and its other fields are whatever a new StoreInfo holds.
                        if (!TextUtils.isEmpty(data)) {
                            StoreInfo storeInfo = JsonUtils.parseJson(data, StoreInfo.class);
                            EventBus.getDefault().post(storeInfo);
                        } else {
                            //没有审核状态时的初始状态
                            StoreInfo storeInfo = new StoreInfo();
                            storeInfo.setLicenseAuditStatus("0");
                            EventBus.getDefault().post(storeInfo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new StockGoodsEntityError());
                    }
                } else if (command == 1011) {
                    GoodsClassifyListEntity goodsClassifyListEntity = JsonUtils.parseJson(result, GoodsClassifyListEntity.class);
                    EventBus.getDefault().post(goodsClassifyListEntity);
                } else if (command == 1019) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    // Starts a new 1011 tag-list request. Its reply arrives later through this
                    // same method and posts a GoodsClassifyListEntity, separately from the empty
                    // GoodsClassifyEntity posted next.
                    getGoodsClassify();
                    EventBus.getDefault().post(new GoodsClassifyEntity());
                } else if (command == 1008) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    GoodsClassifyEntity goodsClassifyEntity = JsonUtils.parseJson(result, GoodsClassifyEntity.class);
                    EventBus.getDefault().post(goodsClassifyEntity);
                } else if (command == 1027) {
                    // The dialog is built on the static activity reference
                    // GoodsManagerActivity2.mGoodsManagerActivity2, so this branch depends on that
                    // field having been set.
                    ClassifyDialog dialog = new ClassifyDialog(GoodsManagerActivity2.mGoodsManagerActivity2);
                    dialog.showSuccessDialog();
                    // Posted after the dialog is shown, telling listeners to reload the goods
                    // list.
                    EventBus.getDefault().post(new OnRefreshGoodsListEntity());
                }
            }
        } else {
            // Any non-zero header state posts StockGoodsEntityError before the message is shown,
            // whatever the command was.
            EventBus.getDefault().post(new StockGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                    ActivityManager.INSTANCE.getCurrentActivity());
        }

    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // The base handling runs first. The error entity is then posted, and only after that is
        // the Volley error shown.
        super.onFailure(error, httpRequestModel);
        EventBus.getDefault().post(new StockGoodsEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), error);
    }

}
