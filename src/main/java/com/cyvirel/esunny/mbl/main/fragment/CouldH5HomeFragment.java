/*
 * Hosts the home web page in a child WebFragment and keeps native state that the page and the top
 * bar share. initView loads "/yunshang/index.html", passes the shop domain and cookie through the
 * host activity's intent, and builds mUseInfo from the stored login info. Three bridge handlers
 * are registered for the page. This fragment serves the app-info handler as its
 * IGetUseInfoStrategy and the area handler as its IUINativeObtainCallback, so both work against
 * the same mUseInfo and location label. The top bar handles a double-press exit, search, scan and
 * switching location.
 */
package com.cyvirel.esunny.mbl.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.common.base.WebFragment;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.databinding.FragmentH5HomeBinding;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.handler.main.NativeObtainAreaHandler;
import com.cyvirel.esunny.mbl.handler.main.interfaces.IUINativeObtainCallback;
import com.cyvirel.esunny.mbl.main.presenter.CouldH5HomePresenter;
import com.cyvirel.esunny.mbl.main.view.IHomeH5TopBarEventHandler;
import com.cyvirel.esunny.mbl.main.view.IUICouldH5HomeView;
import com.cyvirel.esunny.mbl.product.view.activity.SearchFacadeActivity;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;
import com.cyvirel.esunny.mbl.ui.custom.zxing.activity.CaptureActivity;
import com.cyvirel.esunny.mbl.util.ToastUtil;
import com.calrezo.commonframework.handler.AppInfoHandler;
import com.calrezo.commonframework.handler.PageBridgeHandler;
import com.calrezo.commonframework.handler.interfaces.IGetUseInfoStrategy;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.CouldUseInfo;

/**
 * 首页fragment
 */
@RequiresPresenter(CouldH5HomePresenter.class)
public class CouldH5HomeFragment extends BaseCloudFragment<CouldH5HomePresenter> implements IUICouldH5HomeView, WebFragment.JsHandlerReceiver, IGetUseInfoStrategy, IUINativeObtainCallback {
    private FragmentH5HomeBinding mBinding;
    private MainActivity mMainActivity;  //宿主activity
    private WebFragment webFragment;
    /**
     * Singleton that holds the stored login info and cookie, read in initView, onClickLocation and
     * updateLocation.
     */
    public ConfigDao mConfigDao = ConfigDao.getInstance();
    /**
     * Static, so every instance of this fragment shares one handler and one press count with the
     * exit logic.
     */
    private static Handler exitHandler = new Handler();
    private static int mOnClickedCancelCount = 0; // 退出

    /**
     * Stays null until initView runs, so getUseInfo returns null and updateLocation(LoginEntity)
     * cannot write to it before then.
     */
    private CouldUseInfo mUseInfo; // 全局统一使用的参数

    @Override
    public void onToolbarLeftClick() {
        //toolbar left
    }

    @Override
    public void onToolbarRightClick() {
        //toolbar right
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast means this fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException here.
        mMainActivity = (MainActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMainActivity != null) {
            mMainActivity = null;
        }
        if (webFragment != null) {
            webFragment = null;
        }
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        showNormalView();

        mBinding = (FragmentH5HomeBinding) dataBinding;

        mBinding.setEventHandler(mEventHandler);

        Bundle bundle = new Bundle();
        bundle.putString(WebFragment.LOAD_URL, "/yunshang/index.html");
        // The domain and cookie go onto the host activity's intent, not into the fragment
        // arguments bundle.
        getActivity().getIntent().putExtra("domain", AppAssembly.getECUrl());
        getActivity().getIntent().putExtra("cookie", ConfigDao.getInstance().getCookie());
        //加载url
        webFragment = new WebFragment();
        webFragment.setArguments(bundle);
        // The receiver is set before the fragment is added, so it is already in place when the
        // child fragment starts.
        webFragment.setJsHandlerReceiver(this);
        // commitNowAllowingStateLoss runs the transaction synchronously, so the child exists
        // before initView continues, and it does not throw if state was already saved.
        getChildFragmentManager().beginTransaction().add(R.id.could_main_fragment_container, webFragment).commitNowAllowingStateLoss();

        mUseInfo = new CouldUseInfo();
        // Without login info mUseInfo stays empty and the location label keeps its layout text.
        if (mConfigDao.getLoginInfo() != null) {
            LoginEntity loginInfo = mConfigDao.getLoginInfo();
            String areaName = loginInfo.areaName;
            mUseInfo.setAreaId(loginInfo.areaId);
            mUseInfo.setAreaName(loginInfo.areaName);
            mUseInfo.setIsAuthroized(loginInfo.isAuthroized);
            // deptId is turned into a string, for example 12 becomes "12"; selDept is used without
            // a null check.
            mUseInfo.setBuyerSelDeptId(String.valueOf(loginInfo.selDept.deptId));
            mUseInfo.setBuyerSelNtCno("");
            if (!TextUtils.isEmpty(areaName)) {
                mBinding.topBarLayout.tvLocation.setText(getString(R.string.current_city_name, areaName));
            }
        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_h5_home;
    }

    /**
     * On the first press the count goes 0 to 1 and a reset is scheduled for 2000 ms later. For
     * example, presses at 0 s and 1.5 s close MainActivity, but a second press at 2.5 s only shows
     * the toast again.
     */
    public void exit() {
        if (mOnClickedCancelCount == 0) {
            MyToast.show(mMainActivity, "再按一次退出进货市场");
            exitHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mOnClickedCancelCount = 0;
                }
            }, 2000);
            mOnClickedCancelCount++;
        } else {
            mMainActivity.finish();
        }

    }

    private IHomeH5TopBarEventHandler mEventHandler = new IHomeH5TopBarEventHandler() {
        @Override
        public void onClickBack(View v) {
            exit();
        }

        @Override
        public void onClickSearch(View v) {
            // Extras tell the search screen which product list mode to use (5) and the title to
            // show.
            startActivity(new Intent(getActivity(), SearchFacadeActivity.class).putExtra("extra_2_product_list", 5).putExtra("product_list_title", "搜索商品"));
        }

        @Override
        public void onClickScan(View v) {
            startAnimActivity(CaptureActivity.class);
        }

        /**
         * 切换地点
         */
        @Override
        public void onClickLocation(View v) {
            LoginEntity entity = mConfigDao.getLoginInfo();
            // Without login info nothing happens, since the login screen reads that info.
            if (entity == null) {
                return;
            }
            // Switching goes through LoginActivity with a flag extra, unless the account has a
            // single department and single EabaC, in which case a long toast is shown instead.
            if (!entity.isSingleDeptAndSingleEabaC()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("login_jump_flag_key", "login_jump_flag_value");
                startActivity(intent);
            } else {
                ToastUtil.showLongToast(getActivity(), "单平台单客户不能切换");
            }
        }
    };

    public void startAnimActivity(Class<?> cla) {
        getActivity().startActivity(new Intent(getActivity(), cla));
    }


    /*******************************
     * 重写ui view 方法
     ******************************/
    @Override
    public void updateLocation(LoginEntity useInfo) {
        // Nothing changes unless areaName is non-empty. In that case both the label and mUseInfo
        // are left as they were, even if other fields differ.
        if (useInfo != null && !TextUtils.isEmpty(useInfo.areaName)) {
            mBinding.topBarLayout.tvLocation.setText(getString(R.string.current_city_name, useInfo.areaName));
            mUseInfo.setAreaId(useInfo.areaId);
            mUseInfo.setAreaName(useInfo.areaName);
            mUseInfo.setIsAuthroized(useInfo.isAuthroized);
            mUseInfo.setBuyerSelDeptId(String.valueOf(useInfo.selDept.deptId));
            mUseInfo.setBuyerSelNtCno("");
        }
    }

    @Override
    public void registerJsHandler(BridgeWebView bridgeWebView, BridgeHandlerParam bridgeHandlerParam) {
        // These three handler names must match the names removed in unregisterJsHandler.
        bridgeWebView.getWebViewPresenter().registerHandler("pageHandler", new PageBridgeHandler(bridgeHandlerParam));
        bridgeWebView.getWebViewPresenter().registerHandler("nativeObtainAreaHandler", new NativeObtainAreaHandler(bridgeHandlerParam, this));
        bridgeWebView.getWebViewPresenter().registerHandler("appinfoHandler", new AppInfoHandler(getActivity(), this));
    }

    @Override
    public void unregisterJsHandler(BridgeWebView bridgeWebView) {
        bridgeWebView.getWebViewPresenter().unregisterHandler("pageHandler");
        bridgeWebView.getWebViewPresenter().unregisterHandler("appinfoHandler");
        bridgeWebView.getWebViewPresenter().unregisterHandler("nativeObtainAreaHandler");
    }

    /**
     * WebFragment.JsHandlerReceiver 要求实现，此处不需要处理
     *
     * @param title
     */
    @Override
    public void receiveTitle(String title) {
    }

    /**
     * implement IGetUseInfoStrategy
     */
    @Override
    public CouldUseInfo getUseInfo() {
        return mUseInfo;
    }

    @Override
    public void setLocation(String areaId, final String areaName, String deptId) {
        // Only the label changes here; areaId and deptId are ignored and mUseInfo is not updated.
        // Posting through runOnUiThread lets the text be set from a non-UI caller.
        if (!TextUtils.isEmpty(areaName)) {
            mMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.topBarLayout.tvLocation.setText(getString(R.string.current_city_name, areaName));
                }
            });
        }
    }

    public void updateLocation() {
        // Rereads the current login info from ConfigDao and applies it through the overload above,
        // which does nothing when it is null.
        LoginEntity user = mConfigDao.getLoginInfo();
        updateLocation(user);
    }

}
