/*
 * Hosts the home H5 page in a child WebFragment under a native top bar, and passes user and
 * location information between the app and the page. initView attaches the web fragment, puts the
 * domain and cookie on the host activity's intent, and builds mUseInfo from stored login info,
 * caching it as JSON in preferences. registerJsHandler wires three bridge handlers and passes this
 * fragment to two of them as the source of user info and as the area callback. Location changes
 * flow back through updateLocation and setLocation into the top bar label. Back presses go through
 * exit, which needs two presses within two seconds.
 */
package com.cyvirel.esunny.mbl.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudFragment;
import com.cyvirel.esunny.mbl.common.base.SdkConfig;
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
import com.google.gson.Gson;
import com.calrezo.commonframework.handler.AppInfoHandler;
import com.calrezo.commonframework.handler.PageBridgeHandler;
import com.calrezo.commonframework.handler.interfaces.IGetUseInfoStrategy;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.CouldUseInfo;

@RequiresPresenter(CouldH5HomePresenter.class)
public class CloudH5HomeFragment extends BaseCloudFragment<CouldH5HomePresenter>
        implements IUICouldH5HomeView, WebFragment.JsHandlerReceiver, IGetUseInfoStrategy, IUINativeObtainCallback {
    // 记录返回键的点击次数，用于再按一次退出
    private static int mOnClickedCancelCount = 0;

    /**
     * The handler and the press counter are static, so they are shared by every instance of this
     * fragment.
     */
    private static Handler exitHandler = new Handler();

    private FragmentH5HomeBinding mBinding;
    private WebFragment webFragment;
    private MainActivity mMainActivity;
    private CouldUseInfo mUseInfo;

    public ConfigDao mConfigDao = ConfigDao.getInstance();

    @Override
    public void onToolbarLeftClick() {

    }

    @Override
    public void onToolbarRightClick() {

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host activity is MainActivity, and exit
        // and setLocation depend on this reference.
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
    public void initView(ViewDataBinding mViewDataBinding) {
        showNormalView();
        mBinding = (FragmentH5HomeBinding) mViewDataBinding;

        mBinding.setEventHandler(mEventHandler);


        Bundle bundle = new Bundle();
        // The page is given as a relative path, while the domain and cookie are placed on the
        // activity's intent rather than in this bundle.
        bundle.putString(WebFragment.LOAD_URL, "/yunshang/index.html");

        getActivity().getIntent().putExtra("domain", AppAssembly.getECUrl());
        getActivity().getIntent().putExtra("cookie", ConfigDao.getInstance().getCookie());

        webFragment = new WebFragment();
        webFragment.setArguments(bundle);
        webFragment.setJsHandlerReceiver(this);
        // Committing synchronously attaches the web fragment before initView returns. Allowing
        // state loss avoids the IllegalStateException a commit would throw after the activity
        // state has been saved.
        getChildFragmentManager().beginTransaction().add(R.id.could_main_fragment_container, webFragment).commitNowAllowingStateLoss();

        // mUseInfo is always non-null after initView, even without login info, and getUseInfo
        // hands it out as is.
        mUseInfo = new CouldUseInfo();

        if (mConfigDao.getLoginInfo() != null) {
            LoginEntity useInfo = mConfigDao.getLoginInfo();
            String areaName = useInfo.areaName;
            mUseInfo.setAreaId(useInfo.areaId);
            mUseInfo.setAreaName(useInfo.areaName);
            mUseInfo.setIsAuthroized(useInfo.isAuthroized);
            // This assumes the login info has a non-null selDept.
            mUseInfo.setBuyerSelDeptId(String.valueOf(useInfo.selDept.deptId));
            mUseInfo.setBuyerSelNtCno("");
            mUseInfo.setSdkVersion(SdkConfig.SDK_VERSION);
            mUseInfo.setSuorce("0");
            mUseInfo.setIsNewCustomerAcount(useInfo.isNewCustomerAcount);

            Gson gson = new Gson();
            String userInfoS = gson.toJson(mUseInfo);
            // The same JSON is written under the "userInfo" key whenever the location is updated.
            SharePreferenceUtils.setValue(getContext(), "userInfo", userInfoS);

            // The label is set only when an area name exists. Otherwise the layout's default text
            // stays.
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
     * The first press shows a toast, sets the count to 1 and schedules a reset to 0 after 2000 ms.
     * A press before that reset clears the cookie and finishes the activity. For example, presses
     * at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s show the toast again.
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
            mConfigDao.setCookie("");
            mMainActivity.finish();
        }
    }

    /**
     * 顶部栏点击事件
     */
    private IHomeH5TopBarEventHandler mEventHandler = new IHomeH5TopBarEventHandler() {
        @Override
        public void onClickBack(View v) {
            exit();
        }

        @Override
        public void onClickSearch(View v) {
            // Opens the search screen with the list-type extra 5 and a fixed title.
            startActivity(new Intent(getActivity(), SearchFacadeActivity.class).putExtra("extra_2_product_list", 5).putExtra("product_list_title", "搜索商品"));
        }

        @Override
        public void onClickScan(View v) {
            startAnimActivity(CaptureActivity.class);
        }

        @Override
        public void onClickLocation(View v) {
            LoginEntity loginEntity = mConfigDao.getLoginInfo();
            // Without login info nothing happens. LoginActivity opens with the jump flag unless
            // isSingleDeptAndSingleEabaC() is true.
            if (loginEntity != null && !loginEntity.isSingleDeptAndSingleEabaC()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("login_jump_flag_key", "login_jump_flag_value");
                startActivity(intent);
            }

        }
    };

    /**
     * Starts the activity through the host activity rather than the fragment.
     */
    public void startAnimActivity(Class<?> cla) {
        getActivity().startActivity(new Intent(getActivity(), cla));
    }


    @Override
    public void updateLocation(LoginEntity useInfo) {
        // A null entity, or one with an empty area name, leaves both the label and mUseInfo
        // unchanged. mUseInfo must already exist, so this runs only after initView.
        if (useInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(useInfo.areaName)) {
            mBinding.topBarLayout.tvLocation.setText(getString(R.string.current_city_name, useInfo.areaName));
            mUseInfo.setAreaId(useInfo.areaId);
            mUseInfo.setAreaName(useInfo.areaName);
            mUseInfo.setIsAuthroized(useInfo.isAuthroized);
            mUseInfo.setBuyerSelDeptId(String.valueOf(useInfo.selDept.deptId));
            mUseInfo.setBuyerSelNtCno("");
            mUseInfo.setSdkVersion(SdkConfig.SDK_VERSION);
            mUseInfo.setSuorce("0");
            mUseInfo.setIsNewCustomerAcount(useInfo.isNewCustomerAcount);

            Gson gson = new Gson();
            String userInfoS = gson.toJson(mUseInfo);
            SharePreferenceUtils.setValue(getContext(), "userInfo", userInfoS);
        }
    }

    @Override
    public void registerJsHandler(BridgeWebView mWebView, BridgeHandlerParam param) {
        // This fragment is passed to NativeObtainAreaHandler as the callback that receives
        // setLocation, and to AppInfoHandler as the source of getUseInfo.
        mWebView.getWebViewPresenter().registerHandler("pageHandler", new PageBridgeHandler(param));
        mWebView.getWebViewPresenter().registerHandler("nativeObtainAreaHandler", new NativeObtainAreaHandler(param, this));
        mWebView.getWebViewPresenter().registerHandler("appinfoHandler", new AppInfoHandler(getActivity(), this));
    }

    @Override
    public void unregisterJsHandler(BridgeWebView mWebView) {
        // Removes the same three handler names that registerJsHandler added.
        mWebView.getWebViewPresenter().unregisterHandler("pageHandler");
        mWebView.getWebViewPresenter().unregisterHandler("appinfoHandler");
        mWebView.getWebViewPresenter().unregisterHandler("nativeObtainAreaHandler");
    }

    @Override
    public void receiveTitle(String title) {

    }

    @Override
    public CouldUseInfo getUseInfo() {
        return mUseInfo;
    }

    @Override
    public void setLocation(final String areaId, final String areaName, final String deptId) {
        // Only the top bar label is updated here, and the change is posted through runOnUiThread
        // so the view is touched on the UI thread. An empty area name changes nothing.
        if (!TextUtils.isEmpty(areaName)) {
            mMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.topBarLayout.tvLocation.setText(getString(R.string.current_city_name, areaName));
                }
            });
        }
    }

    /**
     * Rereads the stored login info before updating, so a null login leaves everything unchanged.
     */
    public void updateLocation() {
        LoginEntity user = mConfigDao.getLoginInfo();
        updateLocation(user);
    }

}
