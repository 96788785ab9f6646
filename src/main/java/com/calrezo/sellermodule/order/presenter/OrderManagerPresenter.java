/*
 * Requests the current shop's order statistics when the view attaches and hands the parsed
 * OrderCountInfoVM to the view. It registers with EventUtil at attach and unregisters at detach.
 * Between the two, onEvent forwards any OrderCountInfoVM posted elsewhere, such as by
 * NewOrderPresenter after a dispose. So the counts update both from its own request and from
 * broadcasts. It also routes to the platform order web page and to the search screen with a fixed
 * OrderSearchTargetParam.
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
import com.calrezo.sellermodule.order.model.OrderSearchTargetParam;
import com.calrezo.sellermodule.order.model.OrdercountModel;
import com.calrezo.sellermodule.order.network.OrderNetWork;
import com.calrezo.sellermodule.order.ui.activity.OrderWebActivity;
import com.calrezo.sellermodule.order.ui.activity.SearchOrderActivity;
import com.calrezo.sellermodule.order.utils.EventUtil;
import com.calrezo.sellermodule.order.viewmodel.OrderCountInfoVM;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class OrderManagerPresenter extends Presenter<IOrderManagerView> implements HttpConnectionCallBack {
    private IOrderManagerView view;
    private Bundle bundle;
    private Context context;
    private String shopId;

    @Override
    protected void onAttachView(IOrderManagerView view) {
        super.onAttachView(view);
        this.view = view;
        // Registration must be matched by the unregister in onDetachView.
        EventUtil.register(this);
        context = ActivityManager.INSTANCE.getCurrentActivity();

        // With no shop entity, no statistics request is sent, and only broadcast counts reach the
        // view.
        if (ShopIndexData.getInstance().getShopEntity(context) != null) {
            shopId = ShopIndexData.getInstance().getShopEntity(context).getShopId();
            OrderNetWork.orderDataStatistics(this, shopId);
        }

    }


    public void goToPlatformOrder() {
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(OrderNetWork.PATH_WEB_PLATFORM_ORDER));
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(OrderWebActivity.class.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    public void goToSearch() {
        bundle = new Bundle();
        // The search screen receives a serializable OrderSearchTargetParam built from "1" and "3"
        // under the "search_target_param" key.
        bundle.putSerializable("search_target_param", new OrderSearchTargetParam("1", "3"));
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest request = builder.alias(SearchOrderActivity.class.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), request);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // The cast assumes getContext() is an Activity.
        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, (Activity) getContext());
        // Only a non-null header with state 0 produces counts for the view.
        if (headerModel != null && headerModel.getState() == 0) {
            OrdercountModel ordercountModel = JsonUtils.parseJson(obj.toString(), OrdercountModel.class);
            OrderCountInfoVM infoVM = new OrderCountInfoVM(ordercountModel);
            view.callBack(infoVM);
        }

    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // A failure only shows the error and leaves the current counts in place.
        VolleyErrorUtil.showError(getContext(), error);

    }

    /**
     * Receives every posted OrderCountInfoVM while registered, including those NewOrderPresenter
     * posts with current item 0.
     */
    @Subscribe
    public void onEvent(OrderCountInfoVM countInfoVM) {
        view.callBack(countInfoVM);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Unregistering stops onEvent from reaching a view that has been detached.
        EventUtil.unregister(this);
    }
}
