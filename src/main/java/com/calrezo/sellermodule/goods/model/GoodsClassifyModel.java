/*
 * Sends the store's product-category (tag) requests and turns their replies into EventBus posts.
 * Each public method builds an HttpRequestModel and HttpConnection with this object as the
 * callback, fills a parameter map and calls request with a command number and a path. onSuccess
 * then picks the entity type by that command number, so a request and its branch in onSuccess must
 * use the same number. A header state of 0 leads to a parsed entity or a plain marker entity,
 * while any other state posts OperateGoodsClassifyEntityError and shows the header message. No
 * fields are kept, so the calls do not depend on each other or on their order.
 */
package com.calrezo.sellermodule.goods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListOfHistoricalEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListOfOnSaleEntity1;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListOfOnSaleEntity2;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListOfSelloutEntity;
import com.calrezo.sellermodule.goods.model.entity.GoodsClassifyListOfStockEntity;
import com.calrezo.sellermodule.goods.model.entity.OperateGoodsClassifyEntityError;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 产品分类
 */
public class GoodsClassifyModel implements HttpConnectionCallBack {

    /**
     * 该方法返回产品分类下具体的产品类型
     * @param goodstype 1(商品)或2(服务)
     * @param datatype 数据类型
     * @return 请求命令，无法匹配时为-1
     */
    private int getClassifyGoodsCommand(String goodstype, String datatype) {
        // Stays -1 for any pair not listed below. For example, goodstype "1" with datatype "3"
        // enters the "1" branch, matches neither datatype and returns -1, while goodstype "2" with
        // datatype "3" gives 1032. The TextUtils.isEmpty checks run before equals, so a null or
        // empty argument also yields -1 without throwing.
        int command = -1;
        if (!TextUtils.isEmpty(goodstype)) {
            if (goodstype.equals("1")){
                if (!TextUtils.isEmpty(datatype)) {
                    if (datatype.equals("1")){
                        command = 1030; //商品在售
                    } else if (datatype.equals("2")){
                        command = 1033; //商品历史
                    }
                }
            } else if (goodstype.equals("2")){
                if (!TextUtils.isEmpty(datatype)) {
                    if (datatype.equals("1")) {
                        command = 1029; //服务在售
                    } else if (datatype.equals("2")){
                        command = 1031; //服务已出售
                    } else if (datatype.equals("3")){
                        command = 1032; //服务库存
                    }
                }
            }
        }
        return command;
    }

    /**
     * 商品分类排序
     */
    public void sortGoodsClassify(String tagsort) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1012);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("tagsort", tagsort);
        // tagsort is put into the map as given, with no empty check, unlike the optional filters
        // of the two-argument list request below.
        connection.request(1012, 1, "/portal/goods/tagsort.do", params);
    }

    /**
     * 添加产品分类
     */
    public void addGoodsClassify(String tagname) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1008);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // Add, edit and delete all post to the same tagedit.do path and differ only in optype ("1"
        // here, "2" in edit, "3" in delete) and in their command numbers.
        params.put("optype", "1");
        params.put("tagname", tagname);
        connection.request(1008, 1, "/portal/store/tagedit.do", params);
    }

    /**
     * 编辑产品分类
     */
    public void editGoodsClassify(String tagid, String tagname) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1009);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("tagid", tagid);
        params.put("optype", "2");
        params.put("tagname", tagname);
        connection.request(1009, 1, "/portal/store/tagedit.do", params);
    }

    /**
     * 删除产品分类
     */
    public void deleteGoodsClassify(String tagid, String tagname) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1010);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("tagid", tagid);
        params.put("optype", "3");
        // Delete sends tagname together with tagid, just as edit does.
        params.put("tagname", tagname);
        connection.request(1010, 1, "/portal/store/tagedit.do", params);
    }

    /**
     * 产品分类列表
     */
    public void getGoodsClassify() {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1011);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // No parameters are sent, so the request carries no goodstype or datatype filter. The
        // reply is parsed into GoodsClassifyListEntity under command 1011.
        connection.request(1011, 1, "/portal/zy/store/taglist.do", params);
    }

    public void getGoodsClassify(String goodstype,String datatype) {
        // When the pair has no mapping, command is -1 and the request is still sent. onSuccess has
        // no -1 branch, so a successful reply then posts nothing.
        int command = getClassifyGoodsCommand(goodstype, datatype);
        HttpRequestModel httpRequestModel = new HttpRequestModel(command);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // Empty or null filters are left out of the map rather than being sent as empty strings.
        if (!TextUtils.isEmpty(goodstype)) {
            params.put("goodstype", goodstype);
        }
        if (!TextUtils.isEmpty(datatype)) {
            params.put("datatype", datatype);
        }
        connection.request(command, 1, "/portal/zy/store/taglist.do", params);
    }

    /**
     * 产品分类详细信息
     */
    public void getClassifyOfGoodsList() {
        HttpRequestModel httpRequestModel = new HttpRequestModel(1008);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        connection.request(1014, 1, "/portal/store/goodstaglist.do", params);
    }

    @Override
    public void onSuccess(int command, JSONObject response, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // State 0 is the only success case. A null response with state 0 falls through both checks
        // and posts nothing.
        if (headerModel.getState() == 0) {
            if (response != null) {
                String result = response.toString();
                // Commands 1029 to 1033 are the five filtered-list variants chosen by
                // getClassifyGoodsCommand. Each maps to its own list entity class, so subscribers
                // can tell the lists apart by type alone.
                if (command == 1011) {
                    GoodsClassifyListEntity goodsClassifyListEntity = JsonUtils.parseJson(result, GoodsClassifyListEntity.class);
                    EventBus.getDefault().post(goodsClassifyListEntity);
                } else if (command == 1029) {
                    GoodsClassifyListOfOnSaleEntity1 goodsClassifyListEntity = JsonUtils.parseJson(result
                            , GoodsClassifyListOfOnSaleEntity1.class);
                    EventBus.getDefault().post(goodsClassifyListEntity);
                } else if (command == 1030) {
                    GoodsClassifyListOfOnSaleEntity2 goodsClassifyListEntity = JsonUtils.parseJson(result
                            , GoodsClassifyListOfOnSaleEntity2.class);
                    EventBus.getDefault().post(goodsClassifyListEntity);
                } else if (command == 1031) {
                    GoodsClassifyListOfSelloutEntity goodsClassifyListEntity = JsonUtils.parseJson(result
                            , GoodsClassifyListOfSelloutEntity.class);
                    EventBus.getDefault().post(goodsClassifyListEntity);
                } else if (command == 1032) {
                    GoodsClassifyListOfStockEntity goodsClassifyListEntity = JsonUtils.parseJson(result
                            , GoodsClassifyListOfStockEntity.class);
                    EventBus.getDefault().post(goodsClassifyListEntity);
                } else if (command == 1033) {
                    GoodsClassifyListOfHistoricalEntity goodsClassifyListEntity = JsonUtils.parseJson(result
                            , GoodsClassifyListOfHistoricalEntity.class);
                    EventBus.getDefault().post(goodsClassifyListEntity);
                } else if (command == 1009
                        || command == 1010
                        || command == 1012) {
                    // Sort (1012) posts without showing the header message. Edit (1009) and delete
                    // (1010) show the message first.
                    if(command != 1012) {
                        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                                ActivityManager.INSTANCE.getCurrentActivity());
                    }
                    //编辑、删除和排序分类
                    GoodsClassifyEntity goodsClassifyEntity = new GoodsClassifyEntity();
                    // This GoodsClassifyEntity is newly built and empty, not parsed from the
                    // reply, so it only signals that the change succeeded.
                    EventBus.getDefault().post(goodsClassifyEntity);
                } else if (command == 1008 || command == 1014) {
                    HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                            ActivityManager.INSTANCE.getCurrentActivity());
                    // Add and the goods list by tag (1014) are the replies parsed into the posted
                    // entity.
                    GoodsClassifyEntity goodsClassifyEntity = JsonUtils.parseJson(result
                            , GoodsClassifyEntity.class);
                    EventBus.getDefault().post(goodsClassifyEntity);
                }
            }
        } else {
            // The error entity is posted before the message is shown, and the same error type is
            // used whichever command failed.
            EventBus.getDefault().post(new OperateGoodsClassifyEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()),
                    ActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // Only shows the network error. No entity is posted on EventBus here, so subscribers
        // receive no event when the request fails at the network level.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), error);
    }
}
