/*
 * Maps goods states and operation types to integer request commands, builds form parameters and
 * sends them through HttpConnection with this object as the callback, so each response comes back
 * tagged with its command. The list, operation and share methods all follow one path: pick a
 * command, build HttpRequestModel and HttpConnection, fill a HashMap, then send. The list and
 * operation calls send only when the command is not -1; the share calls use fixed commands and
 * always send. onSuccess is empty here, so a subclass must override it to use any result. The
 * GoodsViewModel overloads also record their item in a shared field.
 */
package com.calrezo.sellermodule.goods.model;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsViewModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseGoodsModel implements HttpConnectionCallBack {


    /**
     * Holds the item last passed to the GoodsViewModel forms of operateGoods or operateGoods2; the
     * String-id overloads leave it unchanged, so it may still refer to an earlier call or be null.
     */
    protected GoodsViewModel operateGoodsViewModel;

    /**
     * 获取所有在售的商品
     */
    public static final int ON_SALE = 1;
    /**
     * 获取所有停售的商品
     */
    public static final int SELL_OUT = 2;


    /**
     * Maps a list filter to a command: ON_SALE (1) gives 1000, SELL_OUT (2) gives 1001, STOCK (3)
     * gives 1002, and any other value gives -1, which getGoodsList treats as "send nothing".
     */
    protected int getGoodsListCommand(int state) {
        int command = -1;
        switch (state) {
            case ON_SALE:
                command = 1000;
                break;
            case SELL_OUT:
                command = 1001;
                break;
            // STOCK shares the value 3 with DELETE, so this case matches either constant.
            case STOCK:
                command = 1002;
                break;
            default:
                break;
        }
        return command;
    }


    /**
     * 状态(SHELVES=上架;UNDERCARRIAGE=下架;STOCK=进货)
     *
     * @param type
     * @return
     */
    protected int getOperateGoodsCommand(int type) {
        // Types 0 and 1 both give 1004, 2 gives 1003, 3 gives 1005 and 4 gives 1006. Example:
        // operateGoods(ids, SHELVES) passes 1 and is sent as 1004, while UNDERCARRIAGE passes 2
        // and is sent as 1003.
        int command = -1;
        switch (type) {
            case 0:
            case 1:
                command = 1004;
                break;
            case 2:
                command = 1003;
                break;
            case 3:
                command = 1005;
                break;
            case 4:
                command = 1006;
                break;
            default:
                break;
        }
        return command;
    }

    /**
     * 状态(SHELVES=上架;UNDERCARRIAGE=下架;STOCK=进货)
     *
     * @param type
     * @return
     */
    protected int getOperateGoodsCommand2(int type) {
        // Same shape as getOperateGoodsCommand but in the 1022-1024 range: 0 or 1 gives 1023, 2
        // gives 1022, 3 gives 1024. REMOVE (4) has no case here and yields -1, so operateGoods2
        // sends nothing for it.
        int command = -1;
        switch (type) {
            case 0:
            case 1:
                command = 1023;
                break;
            case 2:
                command = 1022;
                break;
            case 3:
                command = 1024;
                break;
            default:
                break;
        }
        return command;
    }

    /**
     * 状态(SHELVES=上架;UNDERCARRIAGE=下架;STOCK=进货)
     *
     * @param type
     * @return
     */
    protected int getBatchGoodsCommand(int type) {
        // Batch types start at 0: 0 gives 1004, 1 gives 1003, 2 gives 1005, anything else -1. The
        // command numbers are shared with getOperateGoodsCommand, so BatchGoodsModel.onSuccess
        // handles a 1004 response the same way whichever mapping produced it.
        int command = -1;
        switch (type) {
            case 0:
                command = 1004;
                break;
            case 1:
                command = 1003;
                break;
            case 2:
                command = 1005;
                break;
            default:
                break;
        }
        return command;
    }

    /**
     * 状态(0=非推荐到原品联盟;1=推荐到原品联盟;2=不在原品联盟,但是用户原品联盟tag下)
     *
     * @param type
     * @return
     */
    protected int getBatchGoodsCommand2(int type) {
        // Produces exactly the same mapping as getBatchGoodsCommand (0 to 1004, 1 to 1003, 2 to
        // 1005); only the meaning of the input differs, as the recommendation status described
        // above.
        int command = -1;
        switch (type) {
            case 0:
                command = 1004;
                break;
            case 1:
                command = 1003;
                break;
            case 2:
                command = 1005;
                break;
            default:
                break;
        }
        return command;
    }

    /**
     * 获取商品列表数据
     * goodstate == 1 在售的
     * goodstate == 2 停售的
     *
     * @param goodstate
     * @param tagid
     * @param keyWord
     */
    public void getGoodsList(int goodstate, String tagid, String keyWord, PageModel pageModel) {
        // An unknown goodstate yields -1; the request and connection objects are still built
        // below, but nothing is sent.
        int command = getGoodsListCommand(goodstate);
        HttpRequestModel requestModel = new HttpRequestModel(command);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        // salestatus carries the raw goodstate, not the command derived from it.
        params.put("salestatus", goodstate + "");
        // tagid and keyword are stored even when null or empty, unlike the list calls in
        // BatchGoodsModel, which leave out empty values.
        params.put("tagid", tagid);
        params.put("keyword", keyWord);
        // Paging is optional; with a null pageModel the request carries no pagenum or pagesize.
        if (pageModel != null) {
            params.put("pagenum", pageModel.getPageNum() + "");
            params.put("pagesize", pageModel.getPageSize() + "");
        }

        if (command != -1) {
            connection.request(command, 1,
                    "/newseller/42/goods/mygoodslist.do", params);
        }
    }

    /**
     * 可售可停状态（状态(SHELVES=上架;UNDERCARRIAGE=下架;STOCK=进货)）
     */
    public static final int SHELVES = 1;
    /**
     * SHELVES and UNDERCARRIAGE reuse the values 1 and 2 of ON_SALE and SELL_OUT, but they are
     * sent as optype, not as a list filter.
     */
    public static final int UNDERCARRIAGE = 2;
    /**
     * 商品的状态操作
     * 状态(SHELVES=上架;UNDERCARRIAGE=下架;STOCK=进货;DELETE=连同;REMOVE = 删除)
     */
    public static final int STOCK = 3;
    /**
     * DELETE has the same value as STOCK, so a receiver of 3 cannot tell which was meant;
     * getOperateGoodsCommand maps 3 to 1005.
     */
    public static final int DELETE = 3;
    /**
     * REMOVE (4) maps to 1006 in getOperateGoodsCommand but has no command in
     * getOperateGoodsCommand2.
     */
    public static final int REMOVE = 4;

    /**
     * 商品的状态操作
     *
     * @param operateGoodsViewModel
     * @param type
     */
    public void operateGoods(GoodsViewModel operateGoodsViewModel, int type) {
        // The field is assigned before the command check, so it changes even when type is unmapped
        // and no request goes out.
        this.operateGoodsViewModel = operateGoodsViewModel;
        int command = getOperateGoodsCommand(type);
        HttpRequestModel requestModel = new HttpRequestModel(command);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        // Sends this one item's id as goodsids; the String overload below takes an id string that
        // the caller has already built.
        params.put("goodsids", operateGoodsViewModel.getGoodsId());
        params.put("optype", type + "");
        if (command != -1) {
            connection.request(command, 1,
                    "/portal/zy/store/pubgoods.do", params);
        }
    }

    /**
     * 商品的状态操作
     *
     * @param goodsIds
     * @param type
     */
    public void operateGoods(final String goodsIds, int type) {
        int command = getOperateGoodsCommand(type);
        HttpRequestModel requestModel = new HttpRequestModel(command);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", goodsIds);
        params.put("optype", type + "");
        if (command != -1) {
            connection.request(command, 1,
                    "/portal/zy/store/pubgoods.do", params);
        }
    }

    /**
     * 商品的状态操作
     *
     * @param operateGoodsViewModel
     * @param type                  状态(SHELVES=上架;UNDERCARRIAGE=下架;STOCK=进货)
     */
    public void operateGoods2(GoodsViewModel operateGoodsViewModel, final int type) {
        // Same flow as operateGoods, but keyed by product id under productlist and sent to the
        // other pubgoods path with the 1022-1024 commands.
        this.operateGoodsViewModel = operateGoodsViewModel;
        int command = getOperateGoodsCommand2(type);
        HttpRequestModel requestModel = new HttpRequestModel(command);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("productlist", operateGoodsViewModel.getProductId());
        params.put("optype", type + "");
        if (command != -1) {
            connection.request(command, 1,
                    "/portal/store/pubgoods.do", params);
        }
    }

    /**
     * 商品的状态操作
     *
     * @param productIds
     * @param type
     */
    public void operateGoods2(final String productIds, int type) {
        int command = getOperateGoodsCommand2(type);
        HttpRequestModel requestModel = new HttpRequestModel(command);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("productlist", productIds);
        params.put("optype", type + "");
        if (command != -1) {
            connection.request(command, 1,
                    "/portal/store/pubgoods.do", params);
        }
    }

    /**
     * 获取商品的分享信息
     */
    public void getShareInfoGoods(String goodsId) {
        // Uses the fixed command 1007, so the request is always sent, whatever goodsId holds.
        HttpRequestModel requestModel = new HttpRequestModel(1007);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        connection.request(1007, 1,
                "/portal/zy/store/shareinfo.do", params);
    }

    /**
     * 获取商品的分享信息
     */
    public void getShareInfoGoods2(String goodsId) {
        // Same request as getShareInfoGoods, but tagged 1028 and sent to the other shareinfo path,
        // so onSuccess can tell the two responses apart.
        HttpRequestModel requestModel = new HttpRequestModel(1028);
        HttpConnection connection = new HttpConnection(this, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        connection.request(1028, 1,
                "/portal/store/shareinfo.do", params);
    }

    /**
     * Left empty: responses reach this class tagged with their command, and a subclass such as
     * BatchGoodsModel must override this to act on them. Without an override, a successful call
     * has no visible effect.
     */
    @Override
    public void onSuccess(int command, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel requestModel) {

    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel requestModel) {
        // Shows the Volley error against the application context of whichever activity
        // ActivityManager reports as current.
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity().getApplicationContext(), error);
    }
}
