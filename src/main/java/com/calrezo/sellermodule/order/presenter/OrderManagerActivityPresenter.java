/*
 * Requests the order statistics for the current shop when the view attaches. onSuccess turns each
 * successful reply into an OrderCountInfoVM and passes it to the view. It does not check
 * requestCode, since the statistics call is the only request this presenter sends. It also opens
 * the platform order web page and the search screen.
 */
package com.calrezo.sellermodule.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.order.interfaces.IOrderManagerView;
import com.calrezo.sellermodule.order.model.OrdercountModel;
import com.calrezo.sellermodule.order.network.OrderNetWork;
import com.calrezo.sellermodule.order.ui.activity.OrderWebActivity;
import com.calrezo.sellermodule.order.ui.activity.SearchOrderActivity;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.search.view.utils.SearchUtils;

import org.json.JSONObject;

public class OrderManagerActivityPresenter extends Presenter<IOrderManagerView> implements HttpConnectionCallBack {
    private IOrderManagerView view;
    private Context context;
    private String shopId;
    /**
     * Bundle key under which goToSearch stores the search type.
     */
    public static final String SEARCH_ORDER_TYPE_KEY = "search_order_type_key";
    private Bundle bundle ;
    @Override
    protected void onAttachView(IOrderManagerView view) {
        // The base class gets the view before the local reference is kept.
        super.onAttachView(view);
        this.view = view;
        // The current activity is used only for the shop lookup below.
        context = ActivityManager.INSTANCE.getCurrentActivity();

        // With no shop entity, no statistics request is sent and the view gets no counts.
        if (ShopIndexData.getInstance().getShopEntity(context) != null) {
            shopId = ShopIndexData.getInstance().getShopEntity(context).getShopId();
            OrderNetWork.orderDataStatistics(this, shopId);
        }

    }


    public void goToPlatformOrder() {
        bundle = new Bundle();
        // The web page URL is built from the platform order path.
        bundle.putString("url", FinanceNetWork.webUrl(OrderNetWork.PATH_WEB_PLATFORM_ORDER));
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(OrderWebActivity.class.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void goToSearch(String type) {
        bundle = new Bundle();
        bundle.putString(SEARCH_ORDER_TYPE_KEY,type);
        // Navigation goes through SearchUtils.jump, not the page router used in goToPlatformOrder.
        SearchUtils.jump(getContext(),SearchOrderActivity.class.getName(),bundle);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // The cast assumes getContext() is an Activity.
        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, (Activity) getContext());
        // The counts are parsed and delivered only for a non-null header with state 0.
        if (headerModel != null && headerModel.getState() == 0) {
            OrdercountModel ordercountModel = JsonUtils.parseJson(obj.toString(), OrdercountModel.class);
            OrderCountInfoVM infoVM = new OrderCountInfoVM(ordercountModel);
            view.callBack(infoVM);
        }

    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // A failure only shows the error; nothing is retried.
        VolleyErrorUtil.showError(getContext(), error);

    }
}
