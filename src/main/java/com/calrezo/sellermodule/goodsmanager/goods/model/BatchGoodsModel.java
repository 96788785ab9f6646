/*
 * Sends the seller's batch goods requests: paged goods lists, batch tag add and remove, batch
 * group changes, batch recommend toggles and a single goods group change. Each request builds a
 * string parameter map and a request model keyed by a numeric command, then sends it through an
 * HttpConnection whose callback is this model. onSuccess switches on that same command. List
 * commands are parsed into BatchGoodsEntity and posted on EventBus. Batch-edit commands show
 * feedback and then post two refresh events. A non-zero header state or a transport failure posts
 * OnSaleGoodsEntityError, so subscribers can leave their loading state.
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
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.BatchGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.BatchGoodsRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnRefreshGoodsListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OnSaleGoodsEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.BatchGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.dialog.ClassifyDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 *批量操作模型
 */

public class BatchGoodsModel extends BaseGoodsModel {
    /**
     * The class has no fields, so one instance can issue many requests at once. Their replies are
     * told apart only by command number.
     */
    public BatchGoodsModel() {
        super();
    }
    /**
     * 获取标签列表(推荐商品列表)
     */
    public void getGooodsListOfRecommend(String recommendstatus, String keyword, PageModel mPageModel) {
        // Command 1000 is in onSuccess's list group, so a successful reply arrives on EventBus as
        // a BatchGoodsEntity.
        int command = 1000;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("recommendstatus", recommendstatus);   //商品所属推荐状态 选择推荐状态筛选 1全部商品 2未推荐 3已推荐
        // TextUtils.isEmpty is true for both null and "", so in either case the keyword key is
        // left out and the server gets an unfiltered search.
        if (!TextUtils.isEmpty(keyword)) {
            param.put("keyword", keyword);   //商品名称 搜索商品 可搜条形码 商品名称
        }
        // Without a PageModel neither paging key is sent. The ints become strings through + "", so
        // a page size of 20 is sent as "20".
        if (mPageModel != null) {
            param.put("pagesize", mPageModel.getPageSize() + "");  //每页展示的条数
            param.put("pagenum", mPageModel.getPageNum() + "");  //请求页
        }
        // The sort order is fixed here at "4". The main sales list request sends "5" instead.
        param.put("order", "4");   //商品排序
        conn.request(command, 1, "/newseller/42/goods/shoprecommendlist.do", param);
    }
    /**
     * 获取标签列表(主销区商品列表)
     */
    public void getGooodsListOfStarLeague(int type, String keyword, String tagid, PageModel mPageModel, String isbatchrecommend) {
        // Command 1021 shares the list case in onSuccess, so its reply has the same
        // BatchGoodsEntity type as the recommend list.
        int command = 1021;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        // The int state is sent as text, so type 9 is sent as "9". No range check is made here.
        param.put("goodstate", type + "");  //商品状态 1销售中  2历史商品 3押金商品 9库存商品
        if (!TextUtils.isEmpty(keyword)) {
            param.put("keyword", keyword);   //商品名称 搜索商品 可搜条形码 商品名称
        }
        if (!TextUtils.isEmpty(tagid)) {
            param.put("tagid", tagid); //标签id
        }
        if (mPageModel != null) {
            param.put("pagesize", mPageModel.getPageSize() + "");  //每页展示的条数
            param.put("pagenum", mPageModel.getPageNum() + "");  //请求页
        }
        // isbatchrecommend is sent only when non-empty. Otherwise the key is absent rather than
        // blank.
        if (!TextUtils.isEmpty(isbatchrecommend)) {
            param.put("isbatchrecommend", isbatchrecommend); //是否批量推荐
        }
        param.put("order", "5");   //商品排序
        conn.request(command, 1, "/portal/store/listmygoods.do", param);
    }
    /**
     * 根据商品ID列表批量操作商品分类以及标签
     */
    public void batchGoods(String goodsids, int type, String tagId) {    //0: 标签删除  1：标签追加
        // The command comes from the base class helper for the given type. A result of -1 marks a
        // type with no command.
        int command = getBatchGoodsCommand(type);
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("goodsids", goodsids);  //商品所属标签列表 多个逗号分隔
        param.put("tagid", tagId);   //要操作的标签 ID（type=1??则表示追加此标签）
        param.put("optype", type + "");  //标签添加类型 0: 标签删除  1：标签追加
        // For -1, the request model and connection are still built but request() is never called.
        // onSuccess and onFailure then never run, and no refresh events follow.
        if (command != -1) {
            conn.request(command, 1, "/portal/zy/store/batcheditgoods.do", param);
        }
    }

    /**
     * 根据商品ID列表批量加入，批量删除
     */
    public void batchGoods2(String goodsids, int type, String tagId) {    //0: 删除;  1：加入
        // The same -1 rule applies here, through getBatchGoodsCommand2.
        int command = getBatchGoodsCommand2(type);
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("goodsids", goodsids);  //商品所属标签列表 多个逗号分隔
        // The type is sent under isadd here, whereas batchGoods sends the same int under optype.
        param.put("isadd", type + "");  //标签添加类型 0: 删除;  1：追加
        param.put("tagid", tagId);   //要操作的标签 ID（type=1??则表示追加此标签）
        if (command != -1) {
            conn.request(command, 1, "/portal/goods/batcheditgoods.do", param);
        }
    }
    /**
     * 批量修改标签:明日热卖->今日特价->明日预告
     */
    public void batchGoodsClassify(String goodsids, int type, String tagId) {
        // Command 1036 is in the edit group, so success shows the header message and posts both
        // refresh events.
        int command = 1036;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("goodsids", goodsids);  //商品所属标签列表 多个逗号分隔
        param.put("operationpage", type + "");  //操作页面 1:销售中的标签列表   2:历史商品标签列表 3:库存商品标签列表
        param.put("tagid", tagId);   //标签组 Id 若值为 0 则表示移除分组标签。
        conn.request(command, 1, "/newseller/42/goods/batchupdatetag.do", param);
    }
    /**
     * 批量操作是否推荐
     */
    public void batchGoodsRecommend(String goodsids, int type, String optype) {    //0=>取消推荐   1=>推荐
        // Command 1037 follows the same edit-group path as 1036.
        int command = 1037;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("goodsids", goodsids);  //商品id,多个逗号分隔
        param.put("operationpage", type + "");  //操作页面 1:销售中的标签列表   2:历史商品标签列表 3:库存商品标签列表 4=>推荐页面操作
        // optype is sent as given, with no conversion or empty check, unlike the int parameters.
        param.put("optype", optype);   //0取消推荐 1推荐
        conn.request(command, 1, "/newseller/42/goods/batchrecommend.do", param);
    }
    //修改商品分组
    public void modifyGoodsToClassify(String goodsid, String goodstype, String tagid) {
        // Command 1019 has no case in onSuccess. A successful reply falls to default and posts
        // nothing, and only a non-zero header state produces feedback.
        int command = 1019;
        HttpRequestModel mHttpRequestModel = new HttpRequestModel(command);
        HttpConnection conn = new HttpConnection(this, mHttpRequestModel);
        Map<String, String> param = new HashMap<>();
        param.put("goodsid", goodsid);  //商品id
        param.put("goodstype", goodstype);  //商品模式  1-销售中商品 2-历史商品 3-库存商品 4-推荐商品
        param.put("tagid", tagid);  //标签Id （0或者不传时，移除商品的标签）
        conn.request(command, 1, "/newseller/42/goods/updategoodstag.do", param);
    }

    @Override
    public void onSuccess(int command, JSONObject response, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // Header state 0 means success. With state 0 and a null response, nothing is posted or
        // shown.
        if (headerModel.getState() == 0) {
            if (response != null) {
                String result = response.toString();
                switch (command) {    //商品列表操作
                    case 1000:
                    case 1046:
                    case 1021:
                    case 1017:
                    case 1001:
                    case 1047:
                    case 1002:
                    case 1045:
                        // All eight list commands post the same class, so a subscriber can't tell
                        // from the event type which request produced it.
                        BatchGoodsEntity batchGoodsEntity = JsonUtils.parseJson(result, BatchGoodsEntity.class);
                        EventBus.getDefault().post(batchGoodsEntity);
                        break;
                    
                    case 1004:  //批量转移商品:从销售中、库存中、历史商品中转移到分组商品列表中
                    case 1003: //根据商品ID列表批量操作商品标签
                    case 1005: //批量加入，移除推荐列表中
                    case 1023:
                    case 1022:
                    case 1024:
                    case 1036:
                    case 1037:
                        // Only 1004 and 1023 show the success dialog, and it is built on
                        // BatchGoodsActivity.mBatchGoodsActivity rather than the current activity;
                        // none is shown once that screen is destroyed.
                        // The other commands show the header message instead.
                        if (command == 1004 || command == 1023){
                            if (BatchGoodsActivity.mBatchGoodsActivity != null) {
                                ClassifyDialog classifyDialog = new ClassifyDialog(BatchGoodsActivity.mBatchGoodsActivity);   //批量操作商品,增加分类成功
                                classifyDialog.showSuccessDialog();
                            }
                        } else{
                            // The header message is shown even though the state is 0, on whichever
                            // activity is current.
                            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
                        }
                        // Both refresh events are posted for every edit command, whether the
                        // dialog, the header message or nothing was shown.
                        EventBus.getDefault().post(new BatchGoodsRefreshGoodsListEntity());
                        EventBus.getDefault().post(new OnRefreshGoodsListEntity());       //刷新分组商品列表
                        break;
                    default:
                        break;
                }
            }
        } else {
            // The error event goes out before the header message, so subscribers reset even if
            // showing the message has side effects.
            EventBus.getDefault().post(new OnSaleGoodsEntityError());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
        }
    }
    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // The base class handling runs first, then the error event, then the network error message
        // on the application context.
        super.onFailure(error, httpRequestModel);
        EventBus.getDefault().post(new OnSaleGoodsEntityError());
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), error);     //访问异常提醒
    }

}
