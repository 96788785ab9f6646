/*
 * Loads the shopping cart list and builds a map of price tiers for cart lists with promotions
 * before publishing the cart on EventBus. getShopCartData sends the optional supplier id to the
 * cart-list endpoint. onSuccess parses the response into a Cart and fills each CartList's section
 * map from its promotions' contents. It then posts either the Cart or a
 * GetShopCartGoodsAmountEntity wrapping it, chosen by the refresh flag given at construction.
 * Header errors and transport failures both show a message and post GetDataErrorEvent.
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
import com.calrezo.cloudshopmodule.common.utils.CalculateUtil;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Cart;
import com.calrezo.cloudshopmodule.shopcart.model.bean.CartList;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Contents;
import com.calrezo.cloudshopmodule.shopcart.model.bean.PromoActv;
import com.calrezo.cloudshopmodule.shopcart.model.entity.GetShopCartGoodsAmountEntity;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 购物列表页数据请求
 */

public class ShopCartRequestModel implements HttpConnectionCallBack {
    private static final int SHOP_CART_REQUEST = 998;
    /**
     * Refresh flag copied onto each parsed Cart. The value -1, set by the no-argument constructor,
     * selects the GetShopCartGoodsAmountEntity event instead of posting the Cart itself.
     */
    private int mRefreshFlag;


    public ShopCartRequestModel(int refreshFlag) {
        mRefreshFlag = refreshFlag;
    }

    public ShopCartRequestModel() {
        mRefreshFlag = -1;
    }

    /**
     * 获取购物列表数据
     *
     * @param supplierid
     */
    public void getShopCartData(String supplierid) {
        HttpRequestModel httpRequestModel = new HttpRequestModel(SHOP_CART_REQUEST);
        HttpConnection connection = new HttpConnection(this, httpRequestModel);
        Map<String, String> params = new HashMap<>();
        // A null supplierid leaves the key out, so the request goes out with an empty map.
        if (supplierid != null) {
            params.put("supplierid", supplierid);
        }
        connection.request(SHOP_CART_REQUEST, 1, ApiEnum.CART_LIST.getUrl(), params);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        Log.d("vivi", headerModel.toString());
        Log.d("vivi", jsonObject.toString());
        if (headerModel.getState() == 0) {
            Cart cart = JsonUtils.parseJson(jsonObject.toString(), Cart.class);
            // Any exception while building section maps is only printed. Cart lists already
            // processed keep their maps, the rest get none, and the cart is still posted. A
            // promotion with an empty contents list is skipped.
            try {
                for (CartList cartList : cart.getCartList()) {
                    if (cartList.getPromoActv() != null) {
                        List<PromoActv> promoActv = cartList.getPromoActv();
                        for (int k = 0; k < promoActv.size(); k++) {
                            PromoActv promoActv1 = cartList.getPromoActv().get(k);
                            if (promoActv1.getContents().isEmpty()) {
                                continue;
                            }
                            // Holds the upper bound of the previous tier, which becomes the lower
                            // bound of the next key; each promotion starts again from "0".
                            String zhebil = "0";
                            // 按区间下限的数值大小排序
                            Map<String, String> treemap = new TreeMap<>(new Comparator<String>() {
                                @Override
                                public int compare(String ob1, String ob2) {
                                    // Only the part before the first comma is compared,
                                    // numerically via CalculateUtil.getDouble. Two keys with equal
                                    // lower bounds therefore count as the same key, and a later
                                    // put replaces the earlier value.
                                    int result = 0;
                                    if (CalculateUtil.getDouble(ob1.split(",")[0]) > CalculateUtil.getDouble(ob2.split(",")[0])) {
                                        result = 1;
                                    } else if (CalculateUtil.getDouble(ob1.split(",")[0]) < CalculateUtil.getDouble(ob2.split(",")[0])) {
                                        result = -1;
                                    }
                                    return result;
                                }
                            });
                            // Each key is "lower,upper" and its value is the reduction of the tier
                            // below. Example with contents (fullPrice 100, reducedPrice 10) and
                            // (200, 30): t=0 puts "0,100"->"0" and sets the bound to 100; t=1 puts
                            // "100,200"->"10"; the step after the loop adds "200,200"->"30".
                            for (int t = 0; t < promoActv1.getContents().size(); t++) {
                                Contents contents = promoActv1.getContents().get(t);
                                if (t == 0) {
                                    treemap.put(zhebil + "," + contents.getFullPrice(), "0");
                                    zhebil = contents.getFullPrice();
                                } else {
                                    treemap.put(zhebil + "," + contents.getFullPrice(), promoActv1.getContents().get(t - 1).getReducedPrice());
                                    zhebil = contents.getFullPrice();
                                }
                            }
                            Contents contents = promoActv1.getContents().get(promoActv1.getContents().size() - 1);
                            // The closing entry uses the last fullPrice as both bounds and holds
                            // that tier's own reducedPrice, which no loop entry stores.
                            treemap.put(contents.getFullPrice() + "," + contents.getFullPrice(), contents.getReducedPrice());
                            // The tiers of the earlier promotions stay in the map.
                            treemap.putAll(cartList.getSectionMap());
                            // putAll runs after this promotion's entries, so where an earlier
                            // entry has an equal lower bound, its value replaces the new one. The
                            // merged map is then stored on the cart list.
                            cartList.setSectionMap(treemap);

                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("vivi", "进入购物车列表页加载的数据==" + cart.toString());

            // A flag other than -1 posts the Cart itself. -1 wraps it in
            // GetShopCartGoodsAmountEntity, so only subscribers for that wrapper type receive it.
            if (mRefreshFlag!=-1) {
                cart.setRefreshFlag(mRefreshFlag);
                EventBus.getDefault().post(cart);
            } else {
                //设置刷新标致位
                cart.setRefreshFlag(mRefreshFlag);
                GetShopCartGoodsAmountEntity getShopCartGoodsAmountEntity = new GetShopCartGoodsAmountEntity();
                getShopCartGoodsAmountEntity.setCart(cart);
                EventBus.getDefault().post(getShopCartGoodsAmountEntity);
            }

        } else {
            // Non-zero header states show the server's message and then post GetDataErrorEvent,
            // the same event onFailure posts.
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, new ErrorMsg(headerModel.getMsg()), ActivityManager.INSTANCE.getCurrentActivity());
            EventBus.getDefault().post(new GetDataErrorEvent());

        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        VolleyErrorUtil.showError(ActivityManager.INSTANCE.getCurrentActivity(), volleyError);
        EventBus.getDefault().post(new GetDataErrorEvent());
    }
}
