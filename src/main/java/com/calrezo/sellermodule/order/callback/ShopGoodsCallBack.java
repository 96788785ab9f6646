/*
 * Handles the shop order-search response and turns each order into an OrderShopItemSearchVm for
 * the view. On success it tells the view that refresh and load-more have ended. Only when the
 * header is present with state 0 does it read isLast and orderList, map each order, and pass the
 * rows, the last-page flag and the view's first-page flag to onRefreshLists. A JSON error or a
 * network failure reports one fixed failure message instead.
 */
package com.calrezo.sellermodule.order.callback;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.calrezo.sellermodule.order.interfaces.IViewSearchOrderResult;
import com.calrezo.sellermodule.order.model.OrderShopItemSearch;
import com.calrezo.sellermodule.order.viewmodel.OrderShopItemSearchVm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopGoodsCallBack implements HttpConnectionCallBack {
    private boolean isRefreshing;
    private boolean isLastPage;
    private IViewSearchOrderResult iViewSearchOrderResult;

    public ShopGoodsCallBack(IViewSearchOrderResult iViewSearchOrderResult, boolean isRefreshing, boolean isLastPage) {
        this.isRefreshing = isRefreshing;
        this.isLastPage = isLastPage;
        this.iViewSearchOrderResult = iViewSearchOrderResult;

    }

    @Override
    public void onSuccess(int i, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        iViewSearchOrderResult.refreshComplete();
        iViewSearchOrderResult.loadComplete();
        isRefreshing = false;
        // With a null header or a non-zero state, the method returns silently after the completion
        // calls, and the view gets no data and no failure message.
        if (headerModel != null) {
            if (headerModel.getState() == 0) {
                try {
                    if (obj.has("isLast")) {
                        // An isLast of 1 marks the last page and 0 means more pages follow. When
                        // the key is absent, the page is treated as the last one.
                        isLastPage = obj.getInt("isLast") == 1 ? true : false;
                    } else {
                        isLastPage = true;
                    }
                    // A missing orderList throws JSONException, which is caught below and reported
                    // as failure.
                    JSONArray objArray = obj.getJSONArray("orderList");
                    List<OrderShopItemSearch> ordersArrayList = JsonUtils.parseJsonList(objArray.toString(), new TypeToken<List<OrderShopItemSearch>>() {
                    }.getType());
                    List<OrderShopItemSearchVm> ordersVmArrayList = new ArrayList<OrderShopItemSearchVm>();
                    for (OrderShopItemSearch orderShopItemSearch : ordersArrayList) {
                        // Each view model is built from the order's serial number, then gets time,
                        // address, amount, receiver name, mobile, status and order number. No
                        // goods images are read, unlike the platform search.
                        OrderShopItemSearchVm vm = new OrderShopItemSearchVm(orderShopItemSearch.getSerialNumber());
                        vm.setOrderTime(orderShopItemSearch.getOrderTime());
                        vm.setReceiverAddress(orderShopItemSearch.getReceiverAddress());
                        vm.setTotalAmount(orderShopItemSearch.getTotalAmount());
                        vm.setReceiverName(orderShopItemSearch.getReceiverName());
                        vm.setReceiverMobile(orderShopItemSearch.getReceiverMobile());
                        vm.setOrderStatus(orderShopItemSearch.getOrderStatus());
                        vm.setOrderSN(orderShopItemSearch.getOrderSN());
                        ordersVmArrayList.add(vm);
                    }
                    // The first-page flag comes from the view, not from this callback.
                    iViewSearchOrderResult.onRefreshLists(ordersVmArrayList, isLastPage, iViewSearchOrderResult.isFirstPage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    iViewSearchOrderResult.onRefreshListsFail("获取数据失败");
                }
            }
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {

        // Here loadComplete runs before refreshComplete, the reverse of the order in onSuccess,
        // and then the failure message is sent.
        iViewSearchOrderResult.loadComplete();
        iViewSearchOrderResult.refreshComplete();
        iViewSearchOrderResult.onRefreshListsFail("获取数据失败");
    }
}
