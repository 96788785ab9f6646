/*
 * Hosts an H5 home page in one web fragment and exposes native features to it through named bridge
 * handlers. initView starts the auto-update service, registers push, resets the update check and
 * subscribes to a notification, then builds the fragment with the URL and an optional param map
 * and swaps it into the layout. The fragment calls registerJsHandler and unregisterJsHandler,
 * which create the scanner and image handlers the activity keeps. onActivityResult routes picked
 * or captured photos to that image handler. Back presses walk the web history first; once it
 * cannot go back, a second press within two seconds stops the service, clears the stored cookie
 * and finishes.
 */
package com.calrezo.sellermodule.webcloude;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.common.widget.SwipeBackLayout;
import com.cyvirel.baseframework.jsbridge.handler.ImageHandler;
import com.cyvirel.baseframework.jsbridge.handler.SystemComponentHandler;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.baseframework.photo.common.PhotoHelper;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.WebFragment;
import com.calrezo.commonframework.common.base.vm.interfaces.OnWebViewLoadFinishListener;
import com.calrezo.commonframework.common.updateManager.AutoUpdateManagerUtil;
import com.calrezo.commonframework.handler.CalendarHandler;
import com.calrezo.commonframework.handler.ClearCacheHandler;
import com.calrezo.commonframework.handler.OnBackHandler;
import com.calrezo.commonframework.handler.PayHandler;
import com.calrezo.commonframework.handler.QRScannerHandler;
import com.calrezo.commonframework.handler.StatusBarHandler;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.NotificationAddObserverParams;
import com.calrezo.commonframework.push.untils.PushUtils;
import com.calrezo.sellermodule.common.service.AutoUpdateManagerService;

import java.util.ArrayList;

/**
 * Implements the JsHandlerReceiver interfaces from two packages with the same name; only the
 * com.cyvirel fragment built in initView is given this activity as its receiver.
 */
public class WebCloudHomeActivity extends BaseCommonActivity implements WebFragment.JsHandlerReceiver, OnWebViewLoadFinishListener, com.cyvirel.esunny.mbl.common.base.WebFragment.JsHandlerReceiver {

    public static final String ENCODE_PARAM_MAP = "encode_param_map";
    public static final String PARAM_MAP = "paramMap";
    public static final String URL = "url";
    /**
     * Notification key subscribed to in initView, with empty strings for the other two observer
     * parameters.
     */
    private static final String H5_REFINISH_RED_POINT_KEY = "notificationMsgNumberChanged";

    private String mUrl;
    private QRScannerHandler qrScannerHandler;
    private ImageHandler imageHandler;
    /**
     * Assigned in initView and read by onKeyDown for the web view's back history.
     */
    private com.cyvirel.esunny.mbl.common.base.WebFragment webH5Fragment;
    private Handler exitHandler = new Handler();
    /**
     * Back presses at the start of the web history: 0 shows the exit toast, any other value exits;
     * a delayed task resets it to 0.
     */
    private int mOnClickedCancelCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_cloud_home;
    }

    @Override
    public void initView() {
        // The same service is stopped again in onDestroy and in exit.
        startService(new Intent(this, AutoUpdateManagerService.class));
        PushUtils.getIntance().registerPush(getApplicationContext());
        checkVersionUpdate();

        NotificationAddObserverParams params = new NotificationAddObserverParams(H5_REFINISH_RED_POINT_KEY, "", "");
        addNotificationObserver(params);
        getToolbar().setVisibility(View.GONE);
        mUrl = getIntent().getStringExtra(URL);
        if (TextUtils.isEmpty(mUrl)) {
            // With no "url" extra, or an empty one, the page falls back to the H5 host followed by
            // "/#/index".
            mUrl = AppAssembly.getH5Host() + "/#/index";
        }
        Bundle bundle = new Bundle();
        bundle.putString(com.cyvirel.esunny.mbl.common.base.WebFragment.LOAD_URL, mUrl);
        if (getIntent() != null && getIntent().getSerializableExtra(PARAM_MAP) != null) {
            bundle.putSerializable(PARAM_MAP, getIntent().getSerializableExtra(PARAM_MAP));
        }
        Fragment fragment = Fragment.instantiate(this, com.cyvirel.esunny.mbl.common.base.WebFragment.class.getName(), bundle);
        webH5Fragment = (com.cyvirel.esunny.mbl.common.base.WebFragment) fragment;
        webH5Fragment.setArguments(bundle);
        // Receivers are attached before the commit so the fragment can call back into
        // registerJsHandler and onLoadFinish.
        webH5Fragment.setJsHandlerReceiver(this);
        webH5Fragment.setOnWebViewLoadFinishListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.h5_cloud_home_layout, fragment, com.cyvirel.esunny.mbl.common.base.WebFragment.class.getName());
        // Lets the replace go ahead even after the activity state has been saved, at the cost of
        // the transaction not being kept if that state is restored.
        ft.commitAllowingStateLoss();
    }

    private void checkVersionUpdate() {
        AutoUpdateManagerUtil.INSTANCES.resetCheckUpdateProcess();
    }

    @Override
    protected void onDestroy() {
        stopService(new Intent(this, AutoUpdateManagerService.class));
        super.onDestroy();
    }


    @Override
    public void registerJsHandler(BridgeWebView bridgeWebView, BridgeHandlerParam bridgeHandlerParam) {
        // Both handlers are kept in fields: onActivityResult needs imageHandler, and
        // unregisterJsHandler needs qrScannerHandler.
        qrScannerHandler = new QRScannerHandler(bridgeHandlerParam, this);
        imageHandler = new ImageHandler(this);
        // Each string is the name the page's script calls; all eight names registered here are
        // removed again in unregisterJsHandler.
        bridgeWebView.getWebViewPresenter().registerHandler("historygoHandler",
                new OnBackHandler(bridgeHandlerParam));
        bridgeWebView.getWebViewPresenter().registerHandler("scannerHandler",
                qrScannerHandler);
        bridgeWebView.getWebViewPresenter().registerHandler("setStatusBarHandler",
                new StatusBarHandler(bridgeHandlerParam, this));
        bridgeWebView.getWebViewPresenter().registerHandler("payHandler",
                new PayHandler(bridgeHandlerParam, this));

        bridgeWebView.getWebViewPresenter().registerHandler("systemComponentHandler",
                new SystemComponentHandler(this));

        bridgeWebView.getWebViewPresenter().registerHandler("calendarHandler",
                new CalendarHandler(bridgeHandlerParam));

        bridgeWebView.getWebViewPresenter().registerHandler("imageHandler",
                imageHandler);

        bridgeWebView.getWebViewPresenter().registerHandler("clearCacheHandler",
                new ClearCacheHandler(bridgeHandlerParam));
    }

    @Override
    public void unregisterJsHandler(BridgeWebView bridgeWebView) {
        bridgeWebView.getWebViewPresenter().unregisterHandler("scannerHandler");
        bridgeWebView.getWebViewPresenter().unregisterHandler("setStatusBarHandler");
        bridgeWebView.getWebViewPresenter().unregisterHandler("payHandler");
        bridgeWebView.getWebViewPresenter().unregisterHandler("systemComponentHandler");
        bridgeWebView.getWebViewPresenter().unregisterHandler("historygoHandler");
        bridgeWebView.getWebViewPresenter().unregisterHandler("calendarHandler");
        bridgeWebView.getWebViewPresenter().unregisterHandler("imageHandler");
        bridgeWebView.getWebViewPresenter().unregisterHandler("clearCacheHandler");

        // qrScannerHandler is only assigned in registerJsHandler, so that call must have run
        // before this one.
        qrScannerHandler.unRegister();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent nothing is passed to the image handler.
        if (data == null) {
            return;
        }

        // PICK_REQUEST: images chosen from the gallery, TAKE_REQUEST: photo taken with the camera
        if (requestCode == PhotoHelper.PICK_REQUEST) {
            // Gallery picks arrive as a string list under the "data" extra.
            ArrayList<String> images = data.getStringArrayListExtra("data");
            imageHandler.onImageReturn(images);
        } else if (requestCode == PhotoHelper.TAKE_REQUEST) {
            // A camera result carries no path in the intent; the path is read from the photo
            // selector held by the image handler.
            imageHandler.onImageReturn(imageHandler.basePhotoSelect.getImgPath());
        }
    }

    /**
     * Titles from the page are ignored; the toolbar is hidden in initView.
     */
    @Override
    public void receiveTitle(String title) {
    }

    @Override
    public void configSwipeBackLayout(SwipeBackLayout swipeBackLayout) {
        // Swipe-back is turned off, so leaving goes only through the back key and exit.
        swipeBackLayout.setEnableSwipe(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without a web view, the key falls through to the default handling.
        if (webH5Fragment.getWebView() != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!webH5Fragment.getWebView().canGoBack()) {
                    exit();
                } else {
                    webH5Fragment.getWebView().goBack();
                }
                // The back key is consumed in both branches, so the default back action never runs
                // while a web view exists.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        //控制连续点击两次退出
        if (mOnClickedCancelCount == 0) {
            MyToast.show(this, "再按一次退出进货市场");
            exitHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mOnClickedCancelCount = 0;//2秒后计数重置
                }
            }, 2000);
            // Trace: first press with count 0 shows the toast, schedules the reset for 2000 ms and
            // sets count to 1; a second press before then takes the else branch and exits, while
            // one after the reset shows the toast again.
            mOnClickedCancelCount += 1;
        } else {
            stopService(new Intent(this, AutoUpdateManagerService.class));
            // The stored cookie is set to an empty string before the activity finishes.
            ConfigDao.getInstance().setCookie("");
            finish();
        }
    }

    /**
     * Required by OnWebViewLoadFinishListener; nothing is done when the page finishes loading.
     */
    @Override
    public void onLoadFinish() {

    }
}
