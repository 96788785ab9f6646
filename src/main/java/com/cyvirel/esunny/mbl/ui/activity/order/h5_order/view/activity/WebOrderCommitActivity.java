/*
 * Shows an order-confirmation web page inside a WebFragment and connects that page's JavaScript
 * bridge to native handlers for payment, calendar, notifications, going back and reading order
 * goods. initFragment builds the page URL from the H5 host and adds the fragment, or reuses one
 * the fragment manager restored. registerJsHandler receives the bridge web view, keeps its
 * presenter and registers the handlers; unregisterJsHandler removes them by the same names. The
 * order parameters must reach transmitData before registerJsHandler runs, because the goods
 * handler takes the entity value current at registration. Sticky address events are turned into
 * JSON and pushed to the page through the stored web view presenter.
 */
package com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.WebFragment;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.handler.order.YsGetOrderGoodsHandler;
import com.cyvirel.esunny.mbl.handler.order.YsOrderCalendarHandler;
import com.cyvirel.esunny.mbl.handler.order.YsOrderPayDialogHandler;
import com.cyvirel.esunny.mbl.handler.order.viewobject.ObtainAddressViewObject;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.model.entity.WebOrderCommitParamsEntity;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.presenter.WebOrderCommitPresenter;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.interfaces.FinishCurrentActivityListener;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.interfaces.IWebOrderCommitView;
import com.calrezo.commonframework.common.base.vm.interfaces.OnWebViewLoadFinishListener;
import com.calrezo.commonframework.handler.NotificationCenterHandler;
import com.calrezo.commonframework.handler.OnBackHandler;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.utils.BridgeHandlerParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(WebOrderCommitPresenter.class)
public class WebOrderCommitActivity extends BaseCloudActivity<WebOrderCommitPresenter> implements IWebOrderCommitView,WebFragment.JsHandlerReceiver,OnWebViewLoadFinishListener,FinishCurrentActivityListener
{

    private WebFragment webFragment;
    private NormalToolBarViewModel viewModel;
    /**
     * Intent extra key for a page URL; initView reads it, but initFragment builds its own URL.
     */
    public   static final String URL = "url";
    private String mUrl;
    private BridgeHandlerParam bridgeHandlerParam;
    private BridgeWebView webView;
    /**
     * Null until registerJsHandler runs, so both the address event handler and unregisterJsHandler
     * check it first.
     */
    private WebViewPresenter webViewPresenter;
    /**
     * Order parameters from transmitData, captured by the goods handler when the handlers are
     * registered.
     */
    private WebOrderCommitParamsEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registering here delivers any sticky address event at once, while webViewPresenter is
        // still null, so that event is dropped by the null check in onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_web_order_commit;
    }

    @Override
    protected void setNormalToolbar(NormalToolBarViewModel viewModel)
    {
        super.setNormalToolbar(viewModel);
        // Kept so receiveTitle can later set the toolbar title.
        this.viewModel = viewModel;
    }

    @Override
    public void initView(ViewDataBinding binding)
    {
       mUrl = getIntent().getStringExtra(URL);
    }

    @Override
    public void initFragment()
    {
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        String h5Host = AppAssembly.getH5Host();
        // Replaces whatever initView read from the URL extra, so the loaded page is always the
        // confirm-order route on the current H5 host.
        mUrl = h5Host + "/yunshang/#/shopping/confirmOrder";
        bundle.putString(WebFragment.LOAD_URL, mUrl);
        // These go on the activity's intent, not the fragment bundle, so code that needs the
        // domain and cookie has to read them from the activity intent.
        getIntent().putExtra("domain", AppAssembly.getECUrl());
        getIntent().putExtra("cookie", ConfigDao.getInstance().getCookie());
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragment under this tag, and
        // adding another would stack two web views in the container.
        WebFragment restored = (WebFragment) fm.findFragmentByTag(WebFragment.class.getName());
        if (restored != null) {
            webFragment = restored;
            // The listeners are set again so they point at this activity instance, and the early
            // return skips the add transaction.
            webFragment.setJsHandlerReceiver(this);
            webFragment.setOnWebViewLoadFinishListener(this);
            return;
        }
        webFragment.setArguments(bundle);
        webFragment.setJsHandlerReceiver(this);
        webFragment.setOnWebViewLoadFinishListener(this);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.h5_order_commit_layout, webFragment, WebFragment.class.getName());
        // Commits even after state was saved; the addition can then be lost if the state is later
        // restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void transmitData(WebOrderCommitParamsEntity entity)
    {
        this.entity = entity;
    }

    @Override
    public void registerJsHandler(BridgeWebView bridgeWebView, BridgeHandlerParam bridgeHandlerParam)
    {
        // Both values are stored before initBridgeWebView, which reads them from the fields.
        this.webView = bridgeWebView;
        this.bridgeHandlerParam = bridgeHandlerParam;

        initBridgeWebView();
    }

    private void initBridgeWebView()
    {
        webViewPresenter = webView.getWebViewPresenter();
        webViewPresenter.registerHandler("payDialogHandler", new YsOrderPayDialogHandler(bridgeHandlerParam,this));
        webViewPresenter.registerHandler("calendarHandler", new YsOrderCalendarHandler(bridgeHandlerParam));
        webViewPresenter.registerHandler("notificationCenterHandler", new NotificationCenterHandler(bridgeHandlerParam));
        webViewPresenter.registerHandler("historygoHandler", new OnBackHandler(bridgeHandlerParam));
        // Takes the entity field's value now; if transmitData has not run yet, the handler gets
        // null.
        webViewPresenter.registerHandler("getOrderGoodsHandler", new YsGetOrderGoodsHandler(bridgeHandlerParam, entity));
    }
    /**
     * Sticky delivery hands over the most recent address event posted, even one posted before this
     * activity registered.
     */
    @Subscribe(sticky = true)
    public void onEvent(ObtainAddressViewObject viewObject)
    {
        if (viewObject != null)
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("addressNo",viewObject.getAddressNo());
            jsonObject.put("province",viewObject.getProvince());
            jsonObject.put("city",viewObject.getCity());
            jsonObject.put("area",viewObject.getArea());
            jsonObject.put("address",viewObject.getAddress());
            jsonObject.put("uid",viewObject.getUid());
            jsonObject.put("tel",viewObject.getTel());
            jsonObject.put("mtel",viewObject.getMtel());
            jsonObject.put("contact",viewObject.getContact());
            jsonObject.put("isdefault",viewObject.getIsdefault());

            // The address fields are wrapped by BridgeHandlerParser under the name
            // getShippingAddress and sent to the page's shippingAddressHandler.
            JSONObject json = BridgeHandlerParser.parseParam("getShippingAddress", jsonObject);
            // Events that arrive before the bridge is set up are not queued; they are simply
            // skipped.
            if (webViewPresenter!=null) {
                webViewPresenter.send(json, "shippingAddressHandler");
            }
        }
    }

    @Override
    public void unregisterJsHandler(BridgeWebView bridgeWebView)
    {
        // The names must match those used in initBridgeWebView, or a handler stays registered on
        // the web view presenter.
        if(webViewPresenter!=null)
        {
            webViewPresenter.unregisterHandler("payDialogHandler");
            webViewPresenter.unregisterHandler("calendarHandler");
            webViewPresenter.unregisterHandler("notificationCenterHandler");
            webViewPresenter.unregisterHandler("historygoHandler");
            webViewPresenter.unregisterHandler("getOrderGoodsHandler");
        }
    }

    @Override
    public void receiveTitle(String title)
    {
        // The title sent by the page is ignored, and the toolbar always shows this fixed text.
        viewModel.setTitle("订单确认");

    }

    @Override
    public void onLoadFinish()
    {

    }

    @Override
    public void finishCurrentActivity()
    {
        // Called by YsOrderPayDialogHandler, which receives this activity as its
        // FinishCurrentActivityListener.
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering stops sticky and later address events reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
