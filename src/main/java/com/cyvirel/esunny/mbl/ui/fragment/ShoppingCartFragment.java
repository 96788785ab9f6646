/*
 * Hosts the shopping cart web page in a child WebFragment and gives that page its native bridge
 * handlers plus a toolbar model it can drive. initView builds the toolbar model and title, then
 * adds the WebFragment or reuses a restored one, setting this fragment as its receiver. The
 * WebFragment calls back into registerJsHandler, which builds the handlers from one shared param
 * and keeps the top-bar handler used by the edit and right-item clicks. Cart count changes arrive
 * as EventBus events between onAttach and onDetach and rewrite the title.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.jsbridge.presenter.WebViewPresenter;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.classify.model.entity.CartNumChangeEvent;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.common.base.WebFragment;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.databinding.FragmentShoppingCartBinding;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.ShoppingCartActivity;
import com.calrezo.commonframework.common.base.vm.TooBarItemType;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseItemView;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.base.vm.ToolBarViewModel;
import com.calrezo.commonframework.common.base.vm.interfaces.IToolbarItemUpdate;
import com.calrezo.commonframework.handler.BatchGoodsUiHandler;
import com.calrezo.commonframework.handler.NotificationCenterHandler;
import com.calrezo.commonframework.handler.OnBackHandler;
import com.calrezo.commonframework.handler.PageBridgeHandler;
import com.calrezo.commonframework.handler.TopBarHandler;
import com.calrezo.commonframework.handler.UiBridgeHandler;
import com.calrezo.commonframework.handler.impl.WebViewTopBarUiCallBack;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.utils.NotificationCache;
import com.calrezo.commonframework.handler.webview.ExtractDialogHandler;

import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartFragment extends BaseCloudFragment implements WebFragment.JsHandlerReceiver, IToolbarItemUpdate {

    private WebViewPresenter mWebViewPresenter;
    private TopBarHandler mTopBarHandler;

    private ToolBarBaseViewModel mToolBarBaseViewModel;
    private FragmentShoppingCartBinding mShoppingCartBinding;

    /**
     * Count shown in the title; filled by the default "0" or by an event that arrived before the
     * title could be set.
     */
    private String mShoppingCartNum;
    /**
     * Read only in initView, so it must be set through setGoBackIconVisibility before the view is
     * built; false by default, which hides the back icon.
     */
    private boolean mIvBackVisibility;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens on attach so events can arrive even before initView has run.
        NotificationCache.INSTANCES.addNativeNotificationKey("refreshCartNum");
        EventBus.getDefault().register(this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        // Set first: setOnClickListener below already calls onUpdate, which writes to the binding.
        mShoppingCartBinding = (FragmentShoppingCartBinding) dataBinding;
        ToolBarViewModel toolBarLeftViewModel = new ToolBarViewModel(TooBarItemType.LEFT, R.drawable.common_nav_btn_back_white);
        ToolBarViewModel toolBarCenterViewModel = new ToolBarViewModel(TooBarItemType.CENTER);
        ToolBarViewModel toolBarRightViewModel = new ToolBarViewModel(TooBarItemType.RIGHT);
        // Changes to the right item are reported to onUpdate, which copies the item's text into
        // the edit label.
        toolBarRightViewModel.setToolbarItemUpdate(this);
        toolBarRightViewModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTopBarHandler is assigned only in registerJsHandler, so this click depends on
                // the page having registered its handlers first.
                mTopBarHandler.onTopBarItemClick("right");
            }
        });

        mToolBarBaseViewModel = new ToolBarBaseViewModel(toolBarLeftViewModel, toolBarCenterViewModel, toolBarRightViewModel, null);

        mShoppingCartBinding.setEventHandler(this);

        mShoppingCartBinding.ivGoBack.setVisibility(mIvBackVisibility ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(mShoppingCartNum)) { // 默认购物车数量为 0
            mShoppingCartNum = "0";
        }
        // If an event already stored a count, that count is used here instead of the default.
        mShoppingCartBinding.setShoppingCartTitle(getString(R.string.shopping_cart_title, mShoppingCartNum));

        // A web fragment restored with this fragment is reused, so no second page is added.
        WebFragment restored = (WebFragment) getChildFragmentManager().findFragmentByTag(WebFragment.class.getSimpleName());
        // Rebinding lets the restored page register its handlers against this instance's toolbar
        // model and top-bar handler.
        if (restored != null) {
            restored.setJsHandlerReceiver(this);
            return;
        }
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WebFragment.LOAD_URL, "/yunshang/#/shopping/cart");
        webFragment.setArguments(bundle);
        webFragment.setJsHandlerReceiver(this);

        FragmentTransaction tranaction = getChildFragmentManager().beginTransaction();
        // The tag is the class's simple name, the same key the restore lookup above searches for.
        tranaction.add(R.id.container_shopping_cart_fragment, webFragment, webFragment.getClass().getSimpleName()).show(webFragment).commit();
    }


    /**
     * Back press is delegated when hosted in MainActivity, and the activity is finished when
     * hosted in ShoppingCartActivity; with any other host, or none, nothing happens.
     */
    public void onClickReturn(View view) {
        if (containerActivity != null) {
            if (containerActivity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) containerActivity;
                mainActivity.onBackPressed();
            } else if (containerActivity instanceof ShoppingCartActivity) {
                ShoppingCartActivity ac = (ShoppingCartActivity) containerActivity;
                ac.finish();
            }
        }
    }

    /**
     * Same action as the right toolbar item: the top-bar handler receives "right".
     */
    public void onClickEdit(View view) {
        mTopBarHandler.onTopBarItemClick("right");
    }

    @Override
    public void registerJsHandler(BridgeWebView webView, BridgeHandlerParam param) {
        //注册js调用native的方法
        mWebViewPresenter = webView.getWebViewPresenter();
        // Set before any handler is constructed, since every handler below is built from this same
        // param.
        param.setTopBarUiCallBack(new WebViewTopBarUiCallBack(mToolBarBaseViewModel));
        mWebViewPresenter.registerHandler("pageHandler", new PageBridgeHandler(param));
        mWebViewPresenter.registerHandler("historygoHandler", new OnBackHandler(param));
        mWebViewPresenter.registerHandler("uiHandler", new UiBridgeHandler(param));
        // Kept in a field because the native edit and right-item clicks forward to it.
        mTopBarHandler = new TopBarHandler(param);
        mWebViewPresenter.registerHandler("topbarHandler", mTopBarHandler);
        mWebViewPresenter.registerHandler("batchGoodsUiHandler", new BatchGoodsUiHandler(param));
        mWebViewPresenter.registerHandler("notificationCenterHandler", new NotificationCenterHandler(param));
        mWebViewPresenter.registerHandler("extractDialogHandler", new ExtractDialogHandler(param));
    }

    @Override
    public void unregisterJsHandler(BridgeWebView webView) {
        // The guard covers the case where registration never ran; only three of the seven names
        // are removed before the presenter is released.
        if (mWebViewPresenter != null) {
            mWebViewPresenter.unregisterHandler("historygoHandler");
            mWebViewPresenter.unregisterHandler("topbarHandler");
            mWebViewPresenter.unregisterHandler("extractDialogHandler");
            mWebViewPresenter.releasePresenter();
        }

    }

    @Override
    public void receiveTitle(String title) {

    }

    @Subscribe
    public void onEvent(CartNumChangeEvent cartNumChangeEvent) { // 购物车数量变化回调
        // A null or empty count is ignored and the title keeps its value.
        String cartNum = cartNumChangeEvent.cartNum;
        if (!TextUtils.isEmpty(cartNum)) {
            try {
                mShoppingCartBinding.setShoppingCartTitle(getString(R.string.shopping_cart_title, cartNum));
            } catch (Exception e) {
                // If the title update throws, for example because the binding is still null or the
                // fragment is not attached, the count is kept. Example: count "3" before initView
                // runs, so the binding is null, the count is stored, and initView then shows 3.
                mShoppingCartNum = cartNum;
                e.printStackTrace();
            }
        }
    }

    public void setGoBackIconVisibility(boolean visibility) {
        mIvBackVisibility = visibility;
    }

    @Override
    public void onDetach() {
        // Matches the registration in onAttach, so no events reach this fragment after detach.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onUpdate(TooBarItemType currentItemType, ToolBarBaseItemView toolBarViewModel) {
        if (toolBarViewModel != null) {
            // The cast assumes every item reported here is a ToolBarViewModel, as the three
            // created in initView are.
            ToolBarViewModel viewModel  = (ToolBarViewModel) toolBarViewModel;
            mShoppingCartBinding.tvShoppingCartEdit.setText(viewModel.getContent());
        }
    }

}
