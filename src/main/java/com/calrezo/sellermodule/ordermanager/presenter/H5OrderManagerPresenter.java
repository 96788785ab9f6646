/*
 * Drives the order-manager screen. When a view attaches, it looks up the current shop and asks the
 * model for that shop's order counts, with itself as the callback. It then tells the view to build
 * its first page with order type "0". A reply with header state 0 is parsed into an order-count
 * model, wrapped in a view model and handed back to the view; any other state shows the server's
 * message as a toast. It also opens the order search screen when the view asks.
 */
package com.calrezo.sellermodule.ordermanager.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.order.model.OrdercountModel;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;
import com.calrezo.sellermodule.ordermanager.model.H5OrderManageModel;
import com.calrezo.sellermodule.ordermanager.view.activity.OrderSearchActivity;
import com.calrezo.sellermodule.ordermanager.view.interfaces.H5OrderMangeView;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;

import org.json.JSONObject;

public class H5OrderManagerPresenter extends Presenter<H5OrderMangeView> implements HttpConnectionCallBack{

    /**
     * Created in onCreate and used in onAttachView, so onCreate has to run before a view attaches.
     */
    private H5OrderManageModel h5OrderManageModel;

    public static final String SEARCH_ORDER_TYPE_KEY = "search_order_type_key";

    private H5OrderMangeView h5OrderManagerView;

    private Context context;

    private String shopId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        h5OrderManageModel = new H5OrderManageModel();

    }

    @Override
    protected void onAttachView(H5OrderMangeView view) {
        super.onAttachView(view);
        this.h5OrderManagerView = view;
        // The context is whichever activity is in front at attach time; it is reused later for
        // toasts.
        context = ActivityManager.INSTANCE.getCurrentActivity();
        if (ShopIndexData.getInstance().getShopEntity(context) != null) {
            shopId = ShopIndexData.getInstance().getShopEntity(context).getShopId();
        }
        // Without a shop id no count request is sent, so the view never receives count data and
        // its title popup never opens.
        if (!TextUtils.isEmpty(shopId)) {
            h5OrderManageModel.requestCountData(this, shopId);
        }
        // Runs whether or not counts were requested, so the list page appears before any reply
        // arrives.
        h5OrderManagerView.initFragment("0");
    }

    @Override
    public void onSuccess(int what, JSONObject response, HeaderModel header, HttpRequestModel httpRequestModel) {
        if (header.getState() == 0) {
            String json = response.toString();
            OrdercountModel ordercountModel = JsonUtils.parseJson(json, OrdercountModel.class);
            OrderCountInfoVM orderCountInfoVm = new OrderCountInfoVM(ordercountModel);
            h5OrderManagerView.filledCountData(orderCountInfoVm);
        } else {
            MyToast.show(context, header.getMsg());
        }
    }

    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel model) {

    }

    public void jumpToOrderSearchActivity(){
        SearchUtils.jump(getContext(), OrderSearchActivity.class.getName(), null);
    }

}
