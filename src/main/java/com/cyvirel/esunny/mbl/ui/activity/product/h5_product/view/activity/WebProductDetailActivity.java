/*
 * Hosts the H5 product detail page in a WebFragment and wires the page's JS bridge calls to native
 * handlers. The attached WebProductDetailPresenter calls initFragment with dpid, storeState and
 * whs. These become a paramMap in the fragment's arguments, next to a load URL built from the H5
 * host. Through WebFragment.JsHandlerReceiver, registerJsHandler receives the BridgeWebView so
 * three handlers can be registered, and unregisterJsHandler removes them. The toolbar view model
 * kept from setNormalToolbar is what receiveTitle writes to.
 */
package com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.cyvirel.baseframework.jsbridge.handler.ImageHandler;
import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.WebFragment;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.databinding.ActivityOrderProductDetailBinding;
import com.cyvirel.esunny.mbl.handler.order.YsProductDetailDialogHandler;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.presenter.WebProductDetailPresenter;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.interfaces.IWebProductDetailView;
import com.calrezo.commonframework.handler.OnBackHandler;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;

import java.util.HashMap;

/**
 * 商品详情
 */
@RequiresPresenter(WebProductDetailPresenter.class)
public class WebProductDetailActivity extends BaseCloudActivity<WebProductDetailPresenter>
        implements IWebProductDetailView, WebFragment.JsHandlerReceiver {

    private WebFragment webFragment;
    public static final String URL = "url";
    private String mUrl;
    private ActivityOrderProductDetailBinding binding;
    private NormalToolBarViewModel normalToolBarViewModel;
    private WebViewPresenter webViewPresenter;
    private BridgeWebView webView;
    private BridgeHandlerParam bridgeHandlerParam;

    @Override
    public int getLayoutId() {
        // The layout must hold the h5_product_detail_layout container that initFragment adds the
        // fragment into.
        return R.layout.activity_order_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setNormalToolbar(NormalToolBarViewModel toolbarViewModel) {
        super.setNormalToolbar(toolbarViewModel);
        // Kept so that receiveTitle can set the toolbar title later.
        normalToolBarViewModel = toolbarViewModel;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        mUrl = getIntent().getStringExtra(URL);
        binding = (ActivityOrderProductDetailBinding) viewDataBinding;
        showAuthroizedIcon();
    }

    @Override
    public void initFragment(String dpid, String storeState, String whs) {
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        // The load URL is always the H5 host plus the fixed goods details route; the page
        // identifies the product through paramMap.
        mUrl = AppAssembly.getH5Host() + "/yunshang/#/goods/Details";
        bundle.putString(WebFragment.LOAD_URL, mUrl);
        // Domain and cookie go onto this activity's own intent as extras, not into the fragment
        // bundle.
        getIntent().putExtra("domain", AppAssembly.getECUrl());
        getIntent().putExtra("cookie", ConfigDao.getInstance().getCookie());
        HashMap<String, String> paramMap = new HashMap<>();
        // dpid is left out of the map when it is empty, while storeState and whs are always
        // present and default to an empty string. For example, dpid null, storeState "1" and whs
        // null give {storeState=1, whs=}.
        if (!TextUtils.isEmpty(dpid)) {
            paramMap.put("dpid", dpid);
        }
        String storeState2, whs2;//checkNull
        storeState2 = TextUtils.isEmpty(storeState) ? "" : storeState;
        whs2 = TextUtils.isEmpty(whs) ? "" : whs;

        paramMap.put("storeState", storeState2);
        paramMap.put("whs", whs2);
        bundle.putSerializable("paramMap", paramMap);
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may already hold a WebFragment
        // under this tag. That fragment is reused with its earlier arguments, so the new bundle is
        // dropped. The receiver is set again so that callbacks reach this activity instance.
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
        // commitAllowingStateLoss does not throw if state has already been saved, but the add can
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void registerJsHandler(BridgeWebView webView, BridgeHandlerParam bridgeHandlerParam) {
        this.webView = webView;
        // Both fields must be set before initBridgeWebView runs, because it reads them.
        this.bridgeHandlerParam = bridgeHandlerParam;
        initBridgeWebView();
    }

    private void initBridgeWebView() {
        //注册js调用的方法
        webViewPresenter = webView.getWebViewPresenter();
        // These handler names are the ones unregisterJsHandler removes, so a renamed or added
        // handler has to change in both places.
        webViewPresenter.registerHandler("specificationDialogHandler", new YsProductDetailDialogHandler(bridgeHandlerParam));
        webViewPresenter.registerHandler("imageHandler", new ImageHandler(this));
        webViewPresenter.registerHandler("historygoHandler", new OnBackHandler(bridgeHandlerParam));
    }

    @Override
    public void unregisterJsHandler(BridgeWebView webView) {
        // webViewPresenter is set only by initBridgeWebView, so this null check covers an
        // unregister that comes before any register.
        if (webViewPresenter != null) {
            webViewPresenter.unregisterHandler("specificationDialogHandler");
            webViewPresenter.unregisterHandler("imageHandler");
            webViewPresenter.unregisterHandler("historygoHandler");
        }
    }

    @Override
    public void receiveTitle(String title) {
        // The title passed in by the page is not used; the toolbar always shows the fixed title.
        normalToolBarViewModel.setTitle("商品详情");
    }
}
