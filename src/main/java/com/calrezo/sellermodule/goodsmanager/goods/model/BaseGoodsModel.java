/*
 * Holds request helpers for goods lists, shelf operations, share info and tag changes, each
 * building a parameter map and sending it through HttpConnection with this object as the callback.
 * Helper methods turn a state or operation type into a command id, and any method that gets -1
 * back sends nothing. Two families exist side by side: operateGoods and getShareInfoGoods use the
 * zy store paths with goods ids, while operateGoods2 and getShareInfoGoods2 use the store paths
 * with product ids. onSuccess is empty here, so responses are ignored unless a subclass overrides
 * it. onFailure shows errors on the activity that is current when the failure arrives.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model;

import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseGoodsModel implements HttpConnectionCallBack {
    /**
     * State and operation codes. DELETE and STOCK share the value 3, and SHOP_ALL shares 4 with
     * REMOVE, so a switch case written for one also matches the other.
     */
    public static final int ON_SALE = 1;//在售
    public static final int SELL_OUT = 2;//售罄
    public static final int STOCK = 3;
    public static final int DELETE = 3;//已删除
    public static final int REMOVE = 4;
    public static final int SHELVES = 1;
    public static final int UNDERCARRIAGE = 2;

    public static final int SHOP_ALL = 4;
    /**
     * Set only by the single-item overloads of operateGoods and operateGoods2. The string
     * overloads leave it holding the last single item.
     */
    protected GoodsViewModel operateGoodsViewModel;//当前被操作的商品

    /**
     * Maps a list state to a command id. Example: ON_SALE (1) gives 1046 and REMOVE (4) gives
     * 1045. A state of 3 reaches the STOCK case and gives 1002, and any other value gives -1,
     * which stops getGoodsList from sending.
     */
    protected int getGoodsListCommand(int state) {
        int command = -1;
        switch (state) {
            case ON_SALE:
                command = 1046;
                break;
            case SELL_OUT:
                command = 1047;
                break;
            case STOCK:
                command = 1002;
                break;
            case REMOVE:
                command = 1045;
                break;
        }
        return command;
    }

    /**
     * Covers operation types 0 to 4. Any other type returns -1, so operateGoods sends nothing for
     * it.
     */
    protected int getOperateGoodsCommand(int operateGoodsType) {
        int command = -1;
        switch (operateGoodsType) {
            case 0:
            case 1:
                //0、1都是上架，所以用一套
                command = 1004;
                break;
            case 2:
                //2是下架
                command = 1003;
                break;
            case 3:
                //3是删除
                command = 1005;
                break;
            case 4:
                //4是移到仓库里
                command = 1006;
                break;
        }
        return command;
    }

    /**
     * Covers only types 0 to 3. Type 4 returns -1 here, so operateGoods2 sends no request for it,
     * although operateGoods does.
     */
    protected int getOperateGoodsCommand2(int operateGoodsType) {
        int command = -1;
        switch (operateGoodsType) {
            case 0:
            case 1:
                //0、1都是上架，所以用一套
                command = 1023;
                break;
            case 2:
                //2是下架
                command = 1022;
                break;
            case 3:
                //3是删除
                command = 1024;
                break;
        }
        return command;
    }

    /**
     * 批量上下架商品，可以直接操作上架和下架
     */

    protected int getBatchGoodsCommand(int operateGoodsType) {
        // The numbering differs from getOperateGoodsCommand. Example: batch type 1 gives 1003,
        // while operation type 1 gives 1004, and batch delete is type 2 rather than 3.
        int command = -1;
        switch (operateGoodsType) {
            case 0:
                //0是上架
                command = 1004;
                break;
            case 1:
                //1是下架
                command = 1003;
                break;
            case 2:
                //2是删除
                command = 1005;
                break;
        }
        return command;
    }

    /**
     * Returns the same ids as getBatchGoodsCommand for types 0 to 2, and -1 otherwise.
     */
    protected int getBatchGoodsCommand2(int operateGoodsType) {
        int command = -1;
        switch (operateGoodsType) {
            case 0:
                //0是上架
                command = 1004;
                break;
            case 1:
                //1是下架
                command = 1003;
                break;
            case 2:
                //2是删除
                command = 1005;
                break;
        }
        return command;
    }

    public void getGoodsList(int goodstate, String tagid, String keyWord, PageModel pageModel, String order) {
        // Resolved first so the same id goes into the request model and request(). The model and
        // connection are still built when the id is -1, but nothing is sent.
        int command = getGoodsListCommand(goodstate);
        HttpRequestModel requstModel = new HttpRequestModel(command);
        HttpConnection httpConnection = new HttpConnection(this, requstModel);
        Map<String, String> params = new HashMap();
        params.put("salestatus", "" + goodstate);
        // Unlike the order filter, tagid and keyword are put in without an emptiness check, so
        // null or empty values go into the map as they are.
        params.put("tagid", tagid);
        params.put("keyword", keyWord);
        if (!TextUtils.isEmpty(order)) {
            params.put("order", order);
        }
        if (pageModel != null) {
            params.put("pagenum", "" + pageModel.getPageNum());
            params.put("pagesize", "" + pageModel.getPageSize());
        }
        if (command != -1) {
            httpConnection.request(command, 1, "/newseller/42/goods/mygoodslist.do", params);

        }
    }

    /**
     * Example: operation type 2 gives command 1003, and the goods id is sent as goodsids with
     * optype 2. The item is stored first so that a subclass callback can tell which goods was
     * operated on.
     */
    public void operateGoods(GoodsViewModel goodsViewModel, int operateGoodsType) {
        operateGoodsViewModel = goodsViewModel;
        int command = getOperateGoodsCommand(operateGoodsType);
        HttpRequestModel requstModel = new HttpRequestModel(command);
        HttpConnection httpConnection = new HttpConnection(this, requstModel);
        Map<String, String> params = new HashMap();
        params.put("goodsids", goodsViewModel.getGoodsId());
        params.put("optype", "" + operateGoodsType);
        if (command != -1) {
            httpConnection.request(command, 1, "/portal/zy/store/pubgoods.do", params);

        }
    }

    /**
     * Takes a prebuilt goodsids string for several goods. The map holds it as given, and
     * operateGoodsViewModel is not changed.
     */
    public void operateGoods(String goodsIds, int operateGoodsType) {
        int command = getOperateGoodsCommand(operateGoodsType);
        HttpRequestModel requstModel = new HttpRequestModel(command);
        HttpConnection httpConnection = new HttpConnection(this, requstModel);
        Map<String, String> params = new HashMap();
        params.put("goodsids", goodsIds);
        params.put("optype", "" + operateGoodsType);
        if (command != -1) {
            httpConnection.request(command, 1, "/portal/zy/store/pubgoods.do", params);

        }
    }

    /**
     * Sends the product id under productlist to the store path, with ids from
     * getOperateGoodsCommand2 (1022 to 1024).
     */
    public void operateGoods2(GoodsViewModel goodsViewModel, int operateGoodsType) {
        operateGoodsViewModel = goodsViewModel;
        int command = getOperateGoodsCommand2(operateGoodsType);
        HttpRequestModel requstModel = new HttpRequestModel(command);
        HttpConnection httpConnection = new HttpConnection(this, requstModel);
        Map<String, String> params = new HashMap();
        params.put("productlist", goodsViewModel.getProductId());
        params.put("optype", "" + operateGoodsType);
        if (command != -1) {
            httpConnection.request(command, 1, "/portal/store/pubgoods.do", params);

        }
    }

    /**
     * Multi-product form of operateGoods2. The product id string is passed as it stands, and the
     * stored view model is left unchanged.
     */
    public void operateGoods2(String productIds, int operateGoodsType) {
        int command = getOperateGoodsCommand2(operateGoodsType);
        HttpRequestModel requstModel = new HttpRequestModel(command);
        HttpConnection httpConnection = new HttpConnection(this, requstModel);
        Map<String, String> params = new HashMap();
        params.put("productlist", productIds);
        params.put("optype", "" + operateGoodsType);
        if (command != -1) {
            httpConnection.request(command, 1, "/portal/store/pubgoods.do", params);

        }
    }

    /**
     * Always sends with id 1007. There is no -1 guard, since the id is fixed.
     */
    public void getShareInfoGoods(String goodsid) {
        HttpRequestModel requstModel = new HttpRequestModel(1007);
        HttpConnection httpConnection = new HttpConnection(this, requstModel);
        Map<String, String> params = new HashMap();
        params.put("goodsid", goodsid);
        httpConnection.request(1007, 1, "/portal/zy/store/shareinfo.do", params);
    }

    public void getShareInfoGoods2(String productid) {
        HttpRequestModel requstModel = new HttpRequestModel(1028);
        HttpConnection httpConnection = new HttpConnection(this, requstModel);
        Map<String, String> params = new HashMap();
        // The product id is sent under the key goodsid, the same key the zy store variant uses for
        // its goods id.
        params.put("goodsid", productid);
        httpConnection.request(1028, 1, "/portal/store/shareinfo.do", params);
    }

    /**
     * @param goodsId   商品id
     * @param goodsType 商品服务类型
     * @param tagId     分类id
     */
    public void modifyGoodsToClassifys(String goodsId, String goodsType, String tagId) {
        // Fixed id 1019. All three values are put in without null or emptiness checks.
        HttpRequestModel requstModel = new HttpRequestModel(1019);
        HttpConnection httpConnection = new HttpConnection(this, requstModel);
        Map<String, String> params = new HashMap();
        params.put("goodsid", goodsId);
        params.put("goodstype", goodsType);
        params.put("tagid", tagId);
        httpConnection.request(1019, 1, "/newseller/42/goods/updategoodstag.do", params);

    }

    /**
     * Empty, so every successful response, including ones for operations, is dropped unless a
     * subclass overrides this method.
     */
    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {

    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // Uses the activity that is current when the failure arrives rather than a stored context.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);
    }

    /**
     * A plain value with a setter and getter. It defaults to 0 and no other method of this class
     * reads it.
     */
    private int eventPage;

    public void setEventPage(int eventPage) {
        this.eventPage = eventPage;
    }

    public int getEventPage() {
        return eventPage;
    }
}
