/*
 * Shows a promotion details H5 page in a WebFragment and wires two JavaScript bridge handlers to
 * it. At creation it builds the page address from the H5 host and adds the EC domain and cookie to
 * the launch intent. It then passes the paramMap extra to the fragment and puts that map's title
 * entry on the toolbar. Through JsHandlerReceiver, registerJsHandler keeps the web view and
 * handler parameter in fields and adds the handlers by name, and unregisterJsHandler removes them.
 */
package com.cyvirel.esunny.mbl.product.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.WebFragment;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.databinding.ActivityOrderProductDetailBinding;
import com.cyvirel.esunny.mbl.handler.order.YsProductDetailDialogHandler;
import com.calrezo.commonframework.handler.OnBackHandler;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;

import java.util.HashMap;

public class WebWholeOrderSalePromotionActivity extends BaseCloudActivity implements WebFragment.JsHandlerReceiver {
    public static final String URL = "url";

    private ActivityOrderProductDetailBinding binding;
    private WebFragment webFragment;
    private BridgeWebView webView;
    private BridgeHandlerParam bridgeHandlerParam;
    private WebViewPresenter webViewPresenter;
    private String mUrl;
    /**
     * Captured in setNormalToolbar so that initFragment can set the title from paramMap; if it is
     * still null there, the exception is caught and only logged.
     */
    private NormalToolBarViewModel normalToolBarViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_product_detail;
    }

    @Override
    protected void setNormalToolbar(NormalToolBarViewModel normalToolBarViewModel) {
        super.setNormalToolbar(normalToolBarViewModel);
        this.normalToolBarViewModel = normalToolBarViewModel;

    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (ActivityOrderProductDetailBinding) binding;
    }

    public void initFragment() {
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        String h5Host = AppAssembly.getH5Host();
        mUrl = h5Host +"/yunshang/#/activity/details";
        bundle.putString(WebFragment.LOAD_URL, mUrl);
        // Domain and cookie go into the launch intent's extras, not into the fragment bundle.
        getIntent().putExtra("domain", AppAssembly.getECUrl());
        getIntent().putExtra("cookie", ConfigDao.getInstance().getCookie());
        HashMap<String, String> paramMap = null;
        try {
            // A missing extras bundle, a missing paramMap or a null toolbar model throws here. The
            // stack trace is printed, and paramMap, possibly null, is still passed on.
            paramMap = (HashMap<String, String>) getIntent().getExtras().getSerializable("paramMap");
            String title = paramMap.get("title");
            normalToolBarViewModel.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putSerializable("paramMap",paramMap);
        FragmentManager fm = this.getSupportFragmentManager();
        // A fragment found by this tag was restored with the activity. It is reused with this
        // activity as receiver, and the new fragment and bundle are dropped, so no second copy is
        // added.
        WebFragment restored = (WebFragment) fm.findFragmentByTag(WebFragment.class.getName());
        if (restored != null) {
            webFragment = restored;
            webFragment.setJsHandlerReceiver(this);
            return;
        }
        webFragment.setArguments(bundle);
        webFragment.setJsHandlerReceiver(this);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.h5_product_detail_layout, webFragment, WebFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void registerJsHandler(BridgeWebView bridgeWebView, BridgeHandlerParam bridgeHandlerParam) {
        this.webView = bridgeWebView;
        this.bridgeHandlerParam = bridgeHandlerParam;
        initBridgeWebView();
    }

    /**
     * Page titles are ignored, so the toolbar keeps the paramMap title.
     */
    @Override
    public void receiveTitle(String title) {
    }

    private void initBridgeWebView() {
        webViewPresenter = webView.getWebViewPresenter();
        // Both handlers are registered by name, and unregisterJsHandler removes the same two
        // names.
        webViewPresenter.registerHandler("specificationDialogHandler", new YsProductDetailDialogHandler(bridgeHandlerParam));
        webViewPresenter.registerHandler("historygoHandler",new OnBackHandler(bridgeHandlerParam));
    }

    @Override
    public void unregisterJsHandler(BridgeWebView bridgeWebView) {
        // The presenter is null until registerJsHandler has run, and in that case there is nothing
        // to remove.
        if (webViewPresenter != null) {
            webViewPresenter.unregisterHandler("specificationDialogHandler");
            webViewPresenter.unregisterHandler("historygoHandler");
        }
    }

}
