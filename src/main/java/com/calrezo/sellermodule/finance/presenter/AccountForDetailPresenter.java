/*
 * Shows one deposit record and opens its order page. onAttach reads the record from the view's
 * bundle and hands it to the view. A click builds the order-detail web URL from that record and
 * routes to WebActivity.
 */
package com.calrezo.sellermodule.finance.presenter;

import android.os.Bundle;
import android.view.View;

import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.finance.interfaces.IAccountForDetailView;
import com.calrezo.sellermodule.finance.network.FinanceNetWork;
import com.calrezo.sellermodule.finance.viewmodel.DepositDetailSchemaVM;
import com.calrezo.sellermodule.order.network.OrderNetWork;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

public class AccountForDetailPresenter extends SellerCommonPresenter<IAccountForDetailView> implements View.OnClickListener {

    private Bundle bundle;
    private DepositDetailSchemaVM detailSchemaVM;

    @Override
    public void onAttach() {
        bundle = view.getBundle();
        // The record must be stored under model_key. onClick relies on this field, so a click only
        // works after onAttach has run.
        detailSchemaVM = (DepositDetailSchemaVM) bundle.getSerializable("model_key");
        view.callBack(detailSchemaVM);
    }

    @Override
    public void onClick(View v) {
        // For order number A1 the query is ?ordersn=A1. It is appended to the order-detail path,
        // and webUrl then prefixes the wap host.
        String ordersn = "?ordersn=" + detailSchemaVM.getOrderSn();
        bundle = new Bundle();
        bundle.putString("url", FinanceNetWork.webUrl(OrderNetWork.PATH_WEB_ORDER_DETAIL + ordersn));
        PageRouterRequest.Builder builder = PageRouterRqBuilder.INSTANCE.getBuilder();
        PageRouterRequest rq = builder.alias(WebActivity.class.getName()).paramBundle(bundle).build();
        RootComponentJumping.INSTANCES.onJump(getContext(), rq);
    }

}
