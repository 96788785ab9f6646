/*
 * Manages goods tags (groups): adding, renaming, deleting and reordering them, and fetching tag
 * lists in several goods-type and sort combinations. Each call sends a request keyed by a command
 * number, and the reply returns to this object's onSuccess. There, most list commands are parsed
 * into their own entity class and posted on EventBus, so a screen subscribes to the class that
 * matches the goodstype and datatype pair it asked for. Edit commands show the server header
 * message and post GoodsClassifyEntity and/or ShopInfoEntity as reload signals. A non-zero header
 * state posts OperateGoodsClassifyEntityError, while a transport failure only shows an error
 * message.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model;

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
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityHistoricalAll;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityHistoricalSellOut;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityRecommendOne;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityRecommendThree;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityRecommendTwo;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntityStockAll;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfHistoricalEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfOnSaleEntity1;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfOnSaleEntity2;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfSelloutEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListOfStockEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OperateGoodsClassifyEntityError;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The class has no fields and implements the connection callback itself, so all reply routing
 * rests on the command numbers chosen below.
 */
public class GoodsClassifyModel implements HttpConnectionCallBack {

    public GoodsClassifyModel() {
    }

    /*
    根据商品模式和排序来返回不同的命令
    @param goodstype  商品模式：1？自贸商品 2？传统商品
    @param datatype  排序 1？销售速率 2？拣货率 3？推荐值 4？商品名称（正序）
     */
    private int getClassifyGoodsCommand(String goodstype, String datatype) {
        // -1 stays the result for a null or empty goodstype, for an unknown goodstype, and for any
        // unmatched datatype.
        int command = -1;     //默认的命令
        // Mapping for goodstype "1": datatype 1–4 give 1030, 1033, 1042, 1043. For "2": 1029,
        // 1031, 1032, 1041. For "3": 1038, 1039, 1040. For example, ("2", "3") gives 1032, which
        // onSuccess parses as GoodsClassifyListOfStockEntity.
        if (!TextUtils.isEmpty(goodstype)) {  //根据返回值来切换命令
            if (goodstype.equals("1")) {    //自贸商品
                if (!TextUtils.isEmpty(datatype)) {
                    if (datatype.equals("1")) {
                        command = 1030;
                    } else if (datatype.equals("2")) {
                        command = 1033;
                    } else if (datatype.equals("3")) {
                        command = 1042;
                    } else if (datatype.equals("4")) {
                        command = 1043;
                    }
                }
            } else if (goodstype.equals("2")) {      //传统商品
                // "x".equals(datatype) is false for null, so a null datatype yields -1 here just
                // as the isEmpty guard does in the first branch.
                if ("1".equals(datatype)) {    //选择排序方式"售价从低到高"
                    command = 1029;
                } else if ("2".equals(datatype)) {  //选择排序方式"售价从高到低"
                    command = 1031;
                } else if ("3".equals(datatype)) {  //选择排序方式"库存从少到多"
                    command = 1032;
                } else if ("4".equals(datatype)) {  //选择排序方式"商品名称（正序）"
                    command = 1041;
                }
            } else if (goodstype.equals("3")) {    //押金商品
                if ("1".equals(datatype)) {
                    command = 1038;
                } else if ("2".equals(datatype)) {
                    command = 1039;
                } else if ("3".equals(datatype)) {
                    command = 1040;
                }
            }
        }
        return command;
    }
    /**
     * 改变商品的排序方式
     */
    public void sortGoodsClassify( String tagsort) {
        // A 1012 reply shows no message. It only posts an empty GoodsClassifyEntity so the tag
        // screen reloads.
        int command = 1012;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("tagsort", tagsort);      //商品所属标签的商品排序 逗号分隔，PS：按此顺序进行存储
        conn.request(command, 1, "/portal/goods/tagsort.do", param);
    }

    /**
     * 商品标签添加接口
     */
    public void addGoodsClassify( String tagname) {
        // A 1008 reply takes the same case as 1014. It shows the header message, parses a
        // GoodsClassifyEntity, then posts ShopInfoEntity, so adding a tag fires the same events as
        // fetching the group list.
        int command = 1008;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("optype", "1");   //标签添加类型 1 增加 2 修改 3删除
        param.put("tagname", tagname);  //标签名称
        conn.request(command, 1, "/portal/store/tagedit.do", param);
    }
    /**
     * 商品标签编辑接口
     */
    public void editGoodsClassify(String tagid, String tagname) {
        // A 1009 reply shows the header message, then posts an empty GoodsClassifyEntity.
        int command = 1009;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("tagid", tagid);  //标签id
        param.put("optype", "2");   //标签添加类型 1 增加 2 修改 3删除
        param.put("tagname", tagname);  //标签名称
        conn.request(command, 1, "/portal/store/tagedit.do", param);
    }
    /**
     * 商品标签删除接口
     */
    public void deleteGoodsClassify(String tagid, String tagname) {
        // A 1010 reply shows the header message and posts ShopInfoEntity, with no
        // GoodsClassifyEntity.
        int command = 1010;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("tagid", tagid);  //标签id
        param.put("optype", "3");   //标签添加类型 1 增加 2 修改 3删除
        param.put("tagname", tagname);  //标签名称
        conn.request(command, 1, "/portal/store/tagedit.do", param);
    }
    /**
     * 标签删除接口
     */
    public void deleteAllGoodsClassify(String tagid) {
        // This reuses 1010 on a different endpoint, so onSuccess handles both deletes identically
        // and can't tell them apart.
        int command = 1010;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("tagid", tagid);
        conn.request(command, 1, "/newseller/42/goods/taggoodsdelete.do", param);
    }
    
    /**
     * 获取商品标签列表
     */
    public void getGoodsClassify() {
        // The parameter map is sent empty. The reply is parsed as GoodsClassifyListEntity.
        int command = 1011;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        conn.request(command, 1, "/portal/zy/store/taglist.do", param);
    }
    /**
     * 根据销售状态，历史商品，或者库存 获取商品标签列表
     */
    public void getGoodsClassify(String goodstype, String datatype) {
        // Unlike the batch model, nothing checks for -1 here, so request() is still called with
        // -1. A successful reply then falls to the default case and posts nothing, while a
        // non-zero state still posts the error event.
        int command = getClassifyGoodsCommand(goodstype, datatype);
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        // Each key is sent only when non-empty, so a null goodstype sends neither the key nor a
        // usable command.
        if (!TextUtils.isEmpty(goodstype)) {
            param.put("goodstype", goodstype);    //商品状态？自贸商品还是传统商品 1？自贸商品 2？传统商品 3？押金商品
        }
        if (!TextUtils.isEmpty(datatype)) {
            param.put("datatype", datatype);  //排序 1？销售速率 2？拣货率 3？推荐值 4？商品名称（正序）
        }
        // This uses the same endpoint as the no-argument overload. Only the command decides which
        // entity class the reply is parsed into.
        conn.request(command, 1, "/portal/zy/store/taglist.do", param);
    }
    /**
     * 商品列表分组的接口
     */
    public void getClassifyOfGoodsList() {
        // The request model carries 1008 while request() is given 1014. onSuccess handles 1014 in
        // the 1008 case.
        int command = 1008;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        // request() gets 1014 while the model was built with 1008. Both values share one case in
        // onSuccess, so the reply is handled the same either way.
        conn.request(1014, 1, "/portal/store/goodstaglist.do", param);
    }
    @Override
    public void onSuccess(int command, JSONObject response, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // State 0 with a null response does nothing. Any other state takes the error branch.
        if (headerModel.getState() == 0) {
            if (response != null) {
                String result = response.toString();
                switch (command) {    //商品标签和分组
                    case 1011:   //获取标签列表
                        GoodsClassifyListEntity goodsClassifyListEntity = JsonUtils.parseJson(result, GoodsClassifyListEntity.class);
                        EventBus.getDefault().post(goodsClassifyListEntity);
                        break;
                    case 1012:  //排序标签
                    case 1009:   //编辑标签
                        // 1012 and 1009 share this case, and only 1009 shows the server message.
                        if (command != 1012) {
                            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                        }
                        // This entity is constructed empty, not parsed, so subscribers get a
                        // reload signal with no data.
                        EventBus.getDefault().post(new GoodsClassifyEntity());
                        break;
                    // Each sort command has its own entity class, and the class names don't follow
                    // one pattern. For example, a ("2", "2") request arrives as
                    // GoodsClassifyListOfSelloutEntity, so subscribers must match by class.
                    case 1029:   //销售中商品模块:售价从低到高
                        GoodsClassifyListOfOnSaleEntity1 goodsClassifyListOfOnSaleEntity1 = JsonUtils.parseJson(result, GoodsClassifyListOfOnSaleEntity1.class);
                        EventBus.getDefault().post(goodsClassifyListOfOnSaleEntity1);
                        break;
                    case 1030:    //销售中商品模块:集如果：明日热卖>今日特价>普通
                        GoodsClassifyListOfOnSaleEntity2 goodsClassifyListOfOnSaleEntity2 = JsonUtils.parseJson(result, GoodsClassifyListOfOnSaleEntity2.class);
                        EventBus.getDefault().post(goodsClassifyListOfOnSaleEntity2);
                        break;
                    case 1031:   //销售中商品模块:售价从高到低
                        GoodsClassifyListOfSelloutEntity goodsClassifyListOfSelloutEntity = JsonUtils.parseJson(result, GoodsClassifyListOfSelloutEntity.class);
                        EventBus.getDefault().post(goodsClassifyListOfSelloutEntity);
                        break;
                    case 1032:   //销售中商品模块:库存从少到多
                        GoodsClassifyListOfStockEntity goodsClassifyListOfStockEntity = JsonUtils.parseJson(result, GoodsClassifyListOfStockEntity.class);
                        EventBus.getDefault().post(goodsClassifyListOfStockEntity);
                        break;
                    case 1033:  //历史商品列表:集如果：明日热卖>今日特价>普通
                        GoodsClassifyListOfHistoricalEntity goodsClassifyListOfHistoricalEntity = JsonUtils.parseJson(result, GoodsClassifyListOfHistoricalEntity.class);
                        EventBus.getDefault().post(goodsClassifyListOfHistoricalEntity);
                        break;
                    // Commands 1038–1040 come only from goodstype "3", with datatype 1, 2 and 3.
                    case 1038:
                        GoodsClassifyListEntityRecommendOne goodsClassifyListEntityRecommendOne = JsonUtils.parseJson(result, GoodsClassifyListEntityRecommendOne.class);
                        EventBus.getDefault().post(goodsClassifyListEntityRecommendOne);
                        break;
                    case 1039:
                        GoodsClassifyListEntityRecommendTwo goodsClassifyListEntityRecommendTwo = JsonUtils.parseJson(result, GoodsClassifyListEntityRecommendTwo.class);
                        EventBus.getDefault().post(goodsClassifyListEntityRecommendTwo);
                        break;
                    case 1040:
                        GoodsClassifyListEntityRecommendThree goodsClassifyListEntityRecommendThree = JsonUtils.parseJson(result, GoodsClassifyListEntityRecommendThree.class);
                        EventBus.getDefault().post(goodsClassifyListEntityRecommendThree);
                        break;
                    case 1041:  //传统商品库存按照字母顺序重新排序
                        GoodsClassifyListEntityStockAll goodsClassifyListEntityStockAll = JsonUtils.parseJson(result, GoodsClassifyListEntityStockAll.class);
                        EventBus.getDefault().post(goodsClassifyListEntityStockAll);
                        break;
                    case 1042:
                        GoodsClassifyListEntityHistoricalSellOut goodsClassifyListEntityHistoricalSellOut = JsonUtils.parseJson(result, GoodsClassifyListEntityHistoricalSellOut.class);
                        EventBus.getDefault().post(goodsClassifyListEntityHistoricalSellOut);
                        break;
                    case 1043:
                        GoodsClassifyListEntityHistoricalAll goodsClassifyListEntityHistoricalAll = JsonUtils.parseJson(result, GoodsClassifyListEntityHistoricalAll.class);
                        EventBus.getDefault().post(goodsClassifyListEntityHistoricalAll);
                        break;
                    // Here the server message is shown before parsing, then both the parsed entity
                    // and ShopInfoEntity are posted.
                    case 1014:
                    case 1008:    //获取商品分组接口  1014与1008命令相同
                        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());     //判断接口是否返回303错误,有的话就跳转回登陆界面
                        GoodsClassifyEntity goodsClassifyEntity = JsonUtils.parseJson(result, GoodsClassifyEntity.class);
                        EventBus.getDefault().post(goodsClassifyEntity);
                        EventBus.getDefault().post(new ShopInfoEntity());
                        break;
                    // No body is parsed for a delete. ShopInfoEntity alone tells screens to
                    // reload.
                    case 1010:  //删除标签请求成功
                        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());     //判断接口是否返回303错误,有的话就跳转回登陆界面
                        EventBus.getDefault().post(new ShopInfoEntity());
                        break;
                    // This also catches command -1 from an unmatched goodstype and datatype pair.
                    default:
                        break;
                }
            }
        } else {
            // The error event is posted before the header message is shown.
            EventBus.getDefault().post(new OperateGoodsClassifyEntityError());     //请求数据出错 商品标签界面
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());     //判断接口是否返回303错误,有的话就跳转回登陆界面
        }
    }
    @Override
    public void onFailure(VolleyError error, HttpRequestModel model) {
        // There is no super call and no error event here, so screens waiting on
        // OperateGoodsClassifyEntityError hear nothing on a transport failure.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), error);     //访问异常提醒
    }
}
