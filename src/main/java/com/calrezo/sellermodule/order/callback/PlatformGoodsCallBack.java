/*
 * Handles the platform order-search response and turns each order into an
 * OrderPlatformItemSearchVm for the view. On success it first tells the view that refresh and
 * load-more have ended. Only when the header is present with state 0 does it read isLast and
 * orderList, map each order, and call onRefreshLists with the rows, the last-page flag and the
 * view's first-page flag. A JSON error or a network failure reports one fixed failure message
 * instead.
 */
package com.calrezo.sellermodule.order.callback;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.calrezo.sellermodule.order.interfaces.IViewSearchOrderResult;
import com.calrezo.sellermodule.order.model.OrderPlatformItemSearch;
import com.calrezo.sellermodule.order.model.OrderSearchGoods;
import com.calrezo.sellermodule.order.viewmodel.OrderPlatformItemSearchVm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformGoodsCallBack implements HttpConnectionCallBack {
    private boolean isRefreshing;
    private boolean isLastPage;
    private IViewSearchOrderResult iViewSearchOrderResult;

    public PlatformGoodsCallBack(IViewSearchOrderResult iViewSearchOrderResult, boolean isRefreshing, boolean isLastPage) {
        this.isRefreshing = isRefreshing;
        this.isLastPage = isLastPage;
        this.iViewSearchOrderResult = iViewSearchOrderResult;
    }

    @Override
    public void onSuccess(int i, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        isRefreshing = false;
        iViewSearchOrderResult.refreshComplete();
        iViewSearchOrderResult.loadComplete();
        // With a null header or a non-zero state, the method returns after the completion calls,
        // and the view gets neither data nor a failure message.
        if (headerModel != null) {
            if (headerModel.getState() == 0) {
                try {
                    if (obj.has("isLast")) {
                        // An isLast of 1 means this is the last page, and any other number, such
                        // as 0, means more pages follow. A missing key counts as the last page, so
                        // paging stops.
                        isLastPage = obj.getInt("isLast") == 1 ? true : false;
                    } else {
                        isLastPage = true;
                    }
                    // getJSONArray throws JSONException when orderList is missing or is not an
                    // array, and the catch then reports failure.
                    JSONArray objArray = obj.getJSONArray("orderList");
                    List<OrderPlatformItemSearch> ordersArrayList = JsonUtils.parseJsonList(objArray.toString(), new TypeToken<List<OrderPlatformItemSearch>>() {
                    }.getType());
                    List<OrderPlatformItemSearchVm> ordersVmArrayList = new ArrayList<OrderPlatformItemSearchVm>();
                    for (OrderPlatformItemSearch model : ordersArrayList) {
                        OrderPlatformItemSearchVm vm = new OrderPlatformItemSearchVm();
                        vm.setOrderSN(model.getOrderSN());
                        vm.setOrderTime(model.getOrderTime());
                        // The goods count comes from the number of goods images, so three image
                        // entries give 3. The image URLs added below come from the goods list
                        // instead.
                        vm.setGoodsCount(model.getGoodsImages().size());
                        vm.setTotalAmount(model.getTotalAmount());
                        vm.setDeliveryFee(model.getDeliveryFee());
                        for(OrderSearchGoods orderSearchGoods : model.getOrderSearchGoods()){
                            // Each goods entry adds one logo URL to the list the view model
                            // already holds.
                            vm.getGoodsImages().add(orderSearchGoods.getGoodsLogoUrl());
                        }
                        ordersVmArrayList.add(vm);
                    }
                    // The first-page flag is read back from the view instead of being kept in this
                    // callback.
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
        iViewSearchOrderResult.refreshComplete();
        iViewSearchOrderResult.loadComplete();
        iViewSearchOrderResult.onRefreshListsFail("获取数据失败");
    }
}
