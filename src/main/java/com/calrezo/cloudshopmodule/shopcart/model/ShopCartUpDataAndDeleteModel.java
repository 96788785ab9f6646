/*
 * Sends a single cart change or deletion and republishes the cart the server returns.
 * upDataAndDelete sends goods, supplier, spec, action and, except for deletion, amount to the
 * update endpoint with this object as callback. On header state 0, onSuccess parses a Cart and
 * rebuilds each cart list's section map of promotion price tiers. It then stamps the refresh flag
 * from the constructor and posts the Cart. Other states and transport failures post
 * GetDataErrorEvent and show a message.
 */
package com.calrezo.cloudshopmodule.shopcart.model;

import android.util.Log;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.cloudshopmodule.commodity.model.event.GetDataErrorEvent;
import com.calrezo.cloudshopmodule.common.http.api.ApiEnum;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Cart;
import com.calrezo.cloudshopmodule.shopcart.model.bean.CartList;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Contents;
import com.calrezo.cloudshopmodule.shopcart.model.bean.PromoActv;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 购物车列表更新操作
 */

public class ShopCartUpDataAndDeleteModel implements HttpConnectionCallBack {
    private static final int SHOP_CART_REQUEST_UPDATA = 999;
    /**
     * Copied onto each posted Cart; the no-argument constructor sets -1. Unlike
     * ShopCartRequestModel, the value does not change which event type is posted.
     */
    private int mRefreshFlag;

    public ShopCartUpDataAndDeleteModel(int refreshFlag) {
        mRefreshFlag = refreshFlag;
    }

    public ShopCartUpDataAndDeleteModel() {
        mRefreshFlag = -1;
    }
    public void upDataAndDelete(String goodsid, String supplierid, String specid,
                                String amount,String action){
        HttpRequestModel httpRequestModel = new HttpRequestModel(SHOP_CART_REQUEST_UPDATA);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsid);
        params.put("supplierid", supplierid);
        params.put("specid", specid);
        /**在去删除操作时没有amount参数**/
        if (!action.equals("2")){
            params.put("amount", amount);
        }
        params.put("action", action);
        // The literal 999 is the same value as SHOP_CART_REQUEST_UPDATA, the code the
        // HttpRequestModel is built with.
        connection.request(999, 1, ApiEnum.UPDATE_CART.getUrl(), params);


    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        Log.d("vivi",headerModel.toString());
        if (headerModel.getState()==0){
            Cart cart = JsonUtils.parseJson(jsonObject.toString(), Cart.class);
            // As in ShopCartRequestModel, any exception while building section maps is only
            // printed, and the cart is still posted. A promotion with a null or empty contents
            // list is skipped.
            try {
                for (CartList cartList : cart.getCartList()) {
                    if (cartList.getPromoActv() != null ) {
                        List<PromoActv> promoActv = cartList.getPromoActv();
                        // One map per cart list, shared by all its promotions. It uses plain
                        // TreeMap string ordering rather than a numeric comparator, so a key such
                        // as "100,200" sorts before "50,100". A later promotion's equal key
                        // overwrites an earlier one's value.
                        Map<String, String> treemap = new TreeMap<>();
                        for (int k = 0; k < promoActv.size(); k++) {
                            PromoActv promoActv1 = cartList.getPromoActv().get(k);
                            if (promoActv1.getContents() == null || promoActv1.getContents().isEmpty()) {
                                continue;
                            }
                            // Each promotion restarts from lower bound "0". With contents
                            // (fullPrice 50, reducedPrice 5) and (150, 20), the loop puts
                            // "0,50"->"0" and "50,150"->"5", and the line after it adds
                            // "150,150"->"20".
                            String zhebil = "0";
                            for (int t = 0; t < promoActv1.getContents().size(); t++) {
                                Contents contents = promoActv1.getContents().get(t);
                                if (t == 0) {
                                    treemap.put(zhebil + "," + contents.getFullPrice(), "0");
                                    zhebil = contents.getFullPrice();
                                } else {
                                    treemap.put(zhebil + "," + contents.getFullPrice(), promoActv1.getContents().get(t-1).getReducedPrice());
                                    zhebil = contents.getFullPrice();
                                }
                            }
                            Contents contents = promoActv1.getContents().get(promoActv1.getContents().size() - 1);
                            treemap.put(contents.getFullPrice() + "," + contents.getFullPrice(), contents.getReducedPrice());

                        }
                        // Set even when every promotion was skipped, in which case the cart list
                        // is given an empty map.
                        cartList.setSectionMap(treemap);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("vivi", "更新购物车列表页加载的数据==" + cart.toString());
            // The flag is set on the Cart whichever constructor was used, and the Cart itself is
            // the event posted on success.
            cart.setRefreshFlag(mRefreshFlag);
            EventBus.getDefault().post(cart);

        }else{
            EventBus.getDefault().post(new GetDataErrorEvent());
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel,new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());

        }

    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);
        EventBus.getDefault().post(new GetDataErrorEvent());

    }
}
