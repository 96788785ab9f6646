package com.calrezo.sellermodule.main.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.updateManager.AutoUpdateManager;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.NotificationAddObserverParams;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.commonframework.push.untils.PushUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.ExitUtil;
import com.calrezo.sellermodule.main.model.event.UpdateMsgCountInfo;
import com.calrezo.sellermodule.main.view.ui.fragment.TabAccountFragment;
import com.calrezo.sellermodule.main.view.ui.fragment.TabMessageFragment;
import com.calrezo.sellermodule.main.view.ui.fragment.TabShopFragment;
import com.calrezo.sellermodule.main.view.util.GuideUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the three bottom tabs: shop, message and account. Their fragments are all added once and
 * then shown or hidden, never replaced.
 */
public class MainActivity extends BaseCommonActivity implements View.OnClickListener {
    public static final String MSG_TYPE = "msgType";
    private static final String H5_REFINISH_RED_POINT_KEY = "notificationMsgNumberChanged";
    /**
     * Index order must match fragments[] and the children of bottom_menu: 0 shop, 1 message, 2
     * account.
     */
    private final View[] mBottomTabs = new View[3];
    private TabMessageFragment tabMessageFragment = new TabMessageFragment();
    private Fragment[] fragments = {
            new TabShopFragment(),
            tabMessageFragment,
            new TabAccountFragment(),
    };
    private ImageView mIvMsgPoint;
    private boolean isFirst = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh launch clears the stored location and arms the guide. A launch restored
        // from saved state keeps both.
        if (savedInstanceState == null) {
            SharePreferenceUtils.remove(this, "location_key");
            isFirst = true;
        }
        PushUtils.getIntance().registerPush(getApplicationContext());
        checkVersionUpdate();
        // The launching intent may already name a tab (jump_main_tab), as later ones do.
        handleBundle(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_main;
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.GONE);
        mIvMsgPoint = (ImageView) findViewById(R.id.iv_msg_red_point);
        ViewGroup bottom = (ViewGroup) findViewById(R.id.bottom_menu);
        int count = bottom.getChildCount();
        // Assumes bottom_menu has at most three children. A fourth child would index past
        // mBottomTabs.
        for (int i = 0; i < count; i++) {
            View tab = bottom.getChildAt(i);
            tab.setOnClickListener(this);
            mBottomTabs[i] = tab;
        }
        mBottomTabs[0].setSelected(true);
        initFragment();
        NotificationAddObserverParams params = new NotificationAddObserverParams(H5_REFINISH_RED_POINT_KEY, "", "");
        addNotificationObserver(params);
    }

    private void initFragment() {

        // Adding all three up front keeps each tab's state across switches. Each tag is the
        // fragment's class name.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragments[0], fragments[0].getClass().getName()).show(fragments[0])
                .add(R.id.container, fragments[1], fragments[1].getClass().getName()).hide(fragments[1])
                .add(R.id.container, fragments[2], fragments[2].getClass().getName()).hide(fragments[2])
                .commitAllowingStateLoss();
    }

    private void checkVersionUpdate() {
        AutoUpdateManager manager = new AutoUpdateManager(this, true);
        manager.checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guide runs on the first resume after a fresh launch only. The flag is cleared so
        // later resumes skip it.
        if (isFirst) {
            new GuideUtil(this).show(new int[]{R.drawable.opt_1, R.drawable.opt_2, R.drawable.opt_3}, "MAIN_ACTIVITY");
            isFirst = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleBundle(intent);
    }

    private void handleBundle(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The default is "", so the switch never sees null. Any unknown or missing code falls
            // back to the shop tab.
            String code = bundle.getString("jump_main_tab", "");
            switch (code) {
                case "31301":
                    // onClick already sent type "1" to the message tab. The type from the extras
                    // then overrides it. If the extras carry no type, "1" stays.
                    onClick(mBottomTabs[1]);
                    String msgType = bundle.getString(MSG_TYPE, "");
                    clickMsgTab(msgType);
                    break;
                case "31201":
                    onClick(mBottomTabs[2]);
                    break;
                default:
                    onClick(mBottomTabs[0]);
                    break;
            }
        }
    }

    /**
     * Selecting the message tab also resets its content to type "1" before showing it.
     */
    @Override public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tab_shop) {
            setCurrentFragment(fragments[0]);
            switchSelect(0);
        } else if (id == R.id.tab_message) {
            clickMsgTab("1");
            setCurrentFragment(fragments[1]);
            switchSelect(1);
        } else if (id == R.id.tab_account) {
            setCurrentFragment(fragments[2]);
            switchSelect(2);
        }
    }

    /**
     * Compares by reference, so exactly one fragment ends up shown. The state-loss variant lets
     * this run after onSaveInstanceState.
     */
    private void setCurrentFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragment != fragments[i]) {
                transaction.hide(fragments[i]);
            } else {
                transaction.show(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private void switchSelect(int index) {
        for (int i = 0; i < mBottomTabs.length; i++) {
            View tab = mBottomTabs[i];
            tab.setSelected(i == index);
        }
    }

    /**
     * An empty or null type does nothing. Before the fragment is added, the type goes into its
     * arguments for it to read later. Once added, it loads directly on the UI thread.
     */
    private void clickMsgTab(final String msgType) {
        if (!TextUtils.isEmpty(msgType)) {
            if (!tabMessageFragment.isAdded()) {
                Bundle msgBundle = new Bundle();
                msgBundle.putString(MSG_TYPE, msgType);
                tabMessageFragment.setArguments(msgBundle);
            } else {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        tabMessageFragment.loadUrl(msgType);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never takes the default finish path here. Leaving is handled entirely by ExitUtil.
        ExitUtil.exitApp(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMsgCountInfo entity) {
        upDateRedPointUI(entity);
    }

    private void upDateRedPointUI(final UpdateMsgCountInfo entity) {
        if (entity != null) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    // Only null or "0" hides the red point. Any other string, including "", shows
                    // it.
                    boolean isMessageReadAll = entity.getMsgCount() == null || TextUtils.equals(entity.getMsgCount(), "0");
                    mIvMsgPoint.setVisibility(isMessageReadAll ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onReceiveNotification(BridgeHandlerParam bridgeHandlerParam, NotificationPostObserverParams notificationPostObserverParams, NotificationAddObserverParams notificationAddObserverParams) {
        // Only reacts to the notification name registered in initView.
        if (notificationPostObserverParams != null && TextUtils.equals(H5_REFINISH_RED_POINT_KEY, notificationPostObserverParams.getName())) {
            String number = notificationPostObserverParams.getUserInfo();
            // userInfo is JSON whose number field is copied into msgCount. That way this path and
            // the event path share the same visibility rule.
            UpdateMsgCountInfo info = JsonUtils.parseJson(number, UpdateMsgCountInfo.class);
            info.setMsgCount(info.getNumber());
            upDateRedPointUI(info);
        }
    }

    @Override
    public void finish() {
        // DummyActivity is started before super.finish(), while this activity is still alive to
        // launch it.
        startActivity(new Intent(this, DummyActivity.class));
        super.finish();
    }
}
