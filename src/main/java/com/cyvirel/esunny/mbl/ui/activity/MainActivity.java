/*
 * Hosts the app's five bottom tabs (home, promotions, category, cart, me) in one fragment
 * container and keeps the cart badge, the login-cookie check and the shop-authorization gate in
 * step with them. Tab index i always means mTabs[i] and mFragments[i]. Only the home fragment is
 * added up front; setTab adds the others when they are first shown and hides the previous one.
 * Switching to tab 3 or 4 without authorization goes through an async status request, whose
 * callback finishes the switch. EventBus events and new intents can request tab changes, cart
 * refreshes and location updates, and the right drawer feeds filter choices back to the category
 * fragment.
 */
package com.cyvirel.esunny.mbl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.classify.ClassifyFragment2;
import com.cyvirel.esunny.mbl.classify.model.entity.CartNumChangeEvent;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsListParams;
import com.cyvirel.esunny.mbl.classify.widge.RightDrawerView;
import com.cyvirel.esunny.mbl.controller.CartController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.CartCntEntity;
import com.cyvirel.esunny.mbl.entity.FlashCity;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.entity.SetIndexTab;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.main.fragment.CloudH5HomeFragment;
import com.cyvirel.esunny.mbl.product.entity.ScreenDialogEntity;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity;
import com.cyvirel.esunny.mbl.ui.entity.ShopAuthEntity;
import com.cyvirel.esunny.mbl.ui.entity.ShopAuthModel;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.ui.fragment.MeFragment;
import com.cyvirel.esunny.mbl.ui.fragment.SalePromotionFragment;
import com.cyvirel.esunny.mbl.ui.fragment.ShoppingCartFragment;
import com.cyvirel.esunny.mbl.ui.popwin.ShopAuthDialog;
import com.cyvirel.esunny.mbl.ui.switchcity.SwitchCityActivity2;
import com.cyvirel.esunny.mbl.util.ToastUtil;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.commonframework.handler.model.ReceiveNativeNotificationParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements RightDrawerView.OnClickConfirmListener{

    private DrawerLayout mDrawerLayout;
    private RightDrawerView mRightDrawerView;

    private TextView mTvCartCnt;

    /**
     * Kept typed, not as a plain Fragment, so that onClickConfirm can pass filter parameters to it
     * directly.
     */
    private ClassifyFragment2 mCategoryFgt;  //分类Fragment

    /**
     * Window, in milliseconds, within which a second back press counts as a request to quit (see
     * isNeedQuit).
     */
    private static final long QUIT_DUR = 3000;

    /**
     * Starts at 0, so the first isNeedQuit call always falls outside the window and shows the
     * toast.
     */
    private long mQuitTime = 0;

    private String fromWhere = "";

    private Fragment mH5HomeFgt;
    private Fragment mEventFgt;
    private ShoppingCartFragment mCartFgt;
    private Fragment mMeFgt;

    /**
     * Same order as mTabs: home, promotions, category, cart, me.
     */
    private Fragment mFragments[];
    private View[] mTabs;

    /**
     * Index of the tab currently shown; setTab hides mFragments at this index before showing the
     * new one.
     */
    private int mCurrentTabIndex;
    /**
     * Target tab of the last setTab call, kept in a field so the async authorization callback in
     * requestNetWork can finish that switch.
     */
    private int mIndex;
    /**
     * True when the fragment manager already holds a home fragment at creation, meaning the
     * activity is being rebuilt from saved state.
     */
    public boolean mIsRecover = false;

    /**
     * Set by a SetIndexTab event and consumed in onResume, so a tab change posted while the
     * activity is in the background is applied once it is visible again.
     */
    private boolean mTabSwitchPending;

    private SetIndexTab setIndexTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_activity_main);

        // After super.onCreate any saved fragments have been restored, so finding the home
        // fragment by its class-name tag signals a recreated activity.
        Fragment fgtH5Home = getSupportFragmentManager().findFragmentByTag(CloudH5HomeFragment.class.getSimpleName());
        if (fgtH5Home != null) {
            mIsRecover = true;
        }

        EventBus.getDefault().register(this);
        register(this);
        // Runs before the views are built; if the intent flags an invalid cookie the login screen
        // opens and finish() is called, but the setup below still runs.
        onCookieInvalid(getIntent());

        // Order matters: initUI fills mTabs, which initListener iterates, and creates mCartFgt and
        // mTvCartCnt, which the cart-count callback from initDate uses.
        initViews();
        initUI();
        initListener();
        initDate();
    }

    public void initViews() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        mRightDrawerView = (RightDrawerView) findViewById(R.id.right_drawer);
        mRightDrawerView.setOnClickConfirmListener(this);

        // Locked closed, so the filter drawer cannot be swiped open and only opens through
        // openDrawerLayout.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            public void onDrawerOpened(View drawerView) {
                mRightDrawerView.scrollBrandListToFirstPosition();
            }

            public void onDrawerClosed(View drawerView) {
                mRightDrawerView.closeSoftInputManager();
            }

            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // While the "me" tab is shown the authorization flag and icon are left as they are, which
        // matches the click listener hiding the icon on that tab.
        if(mCurrentTabIndex != 4) {
            isUserAuthroized = getUserAuthroized();
            showAuthroizedIcon();
        }

        // setIndexTab is non-null here because only the SetIndexTab handler sets the flag, and it
        // stores the event first.
        if(mTabSwitchPending) {
            setTab(setIndexTab.getTab());
            mTabSwitchPending = false;
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // unregister is called after super.onDestroy, mirroring the register(this) call in
        // onCreate.
        unregister(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void initDate() {
        reqCartCnt();
    }

    @Subscribe
    public void onEvent(CartEvent event){
        // A non-empty count must be a decimal integer or parseInt throws; an empty count triggers
        // a fresh server request instead.
        if(!TextUtils.isEmpty(event.getShoppingcartcount())) {
            setCartCnt(Integer.parseInt(event.getShoppingcartcount()));
        } else {
            reqCartCnt();
        }
    }

    @Subscribe
    public void onEvent(FlashCity event){
        ((CloudH5HomeFragment)mH5HomeFgt).updateLocation();
    }

    @Subscribe
    public void onEvent(SetIndexTab event){
        // Only recorded here; the switch happens in onResume.
        setIndexTab = event;
        mTabSwitchPending = true;
    }


    private void initListener() {
        for (View v : mTabs) {
            v.setOnClickListener(mOnTabClickListener);
        }
    }

    /**
     * Each tab view's tag must hold its index as text ("0" to "4"), which is parsed and passed to
     * setTab.
     */
    private View.OnClickListener mOnTabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            setTab(Integer.parseInt(String.valueOf(v.getTag())));
            // The status bar is red on the home and "me" tabs and transparent on the others.
            if(v == mTabs[0] || v == mTabs[4]){
                setTranslucentStatus(R.color.color_F23030);
            } else {
                setTranslucentStatus(R.color.transparent);
            }

            if (v == mTabs[4]) {
                if(iv_AuthroizedIcon != null) {
                    iv_AuthroizedIcon.setVisibility(View.GONE);
                }
            } else {
                if(!isUserAuthroized && iv_AuthroizedIcon != null) {
                    iv_AuthroizedIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * The dialog has two buttons, but only the first gets a listener (it calls
     * JumpUtils.jumpPages); the second gets null in the listener array.
     */
    public void showAuthroizedDialog() {
        new BoxDialog.Builder(this).style(2)
                .withTitle(false)
                .content("您还未认证")
                .buttons(new String[]{"立即认证", "取消"})
                .buttonColor(R.color.color_626262, R.color.color_F23030)
                .buttonsListener(new BoxDialog.OnClickListener[]{new BoxDialog.OnClickListener() {
                    @Override
                    public void onClick(View negativeView) {
                        JumpUtils.jumpPages(MainActivity.this);
                    }
                },null})
                .build().show();
    }

    public void showAuthroizeStateDialog() {
        new BoxDialog.Builder(this).style(1)
                .withTitle(false)
                .content("认证审核中！")
                .buttons(new String[]{"返回"})
                .buttonColor(R.color.color_626262, R.color.color_F23030)
                .build().show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see this one rather than the
        // launch intent.
        setIntent(intent);
        onCookieInvalid(intent);
        if("action_to_main_activity".equals(intent.getAction())) {
            // An explicit tab request is applied and returns early, defaulting to tab 0 when the
            // extra is missing.
            int index = intent.getIntExtra("extra_main_tab_index", 0);
            setTab(index);
            return;
        } else if("action_to_main_activity_from_setting_logout".equals(intent.getAction())) {
            startAnimActivity(LoginActivity.class);
            finish();
        } else if("action_to_main_activity_from_setting_change_dept".equals(intent.getAction())) {
            // A department change recreates all tab fragments and returns to home; handleBundle
            // below may then select another tab.
            rebuildFragment();
        }

        // This runs for every new intent except action_to_main_activity. Extras without a matching jump_main_tab code go to tab
        // 0.
        handleBundle(intent);
    }

    private void handleBundle(Intent intent) {
        Bundle bundle = intent.getExtras();
        if(bundle != null) {
            // A missing key reads as "", so it falls to the default branch; no code here selects
            // tab 3.
            String jumpToTab = bundle.getString("jump_main_tab", "");

            switch (jumpToTab) {
            case "60102":
                setTab(1);
                break;
            case "60103":
                setTab(2);
                break;
            case "60401":
                setTab(4);
                break;
            default:
                setTab(0);
                break;
            }
        }
    }

    private void onCookieInvalid(Intent intent) {
        // Opens the login screen and closes this activity when the intent carries
        // cookie_invalid=true; without the extra nothing happens.
        boolean exit = intent.getBooleanExtra("cookie_invalid", false);
        if(exit){
            startAnimActivity(LoginActivity.class);
            finish();
        }
    }

    private void initUI() {

        setTranslucentStatus(R.color.color_F23030);

        // Array order fixes the tab indices and must match mFragments in initTab.
        mTabs = new View[5];

        mTabs[0] = findViewById(R.id.btn_main_subject);
        mTabs[1] = findViewById(R.id.btn_evnet);
        mTabs[2] = findViewById(R.id.btn_classify);

        mTabs[3] = findViewById(R.id.btn_main_cart);

        mTabs[4] = findViewById(R.id.btn_main_me);
        mTabs[0].setSelected(true);

        mTvCartCnt = (TextView)this.findViewById(R.id.tv_very_very_tips);
        // Starts on home, matching the fragment that initTab adds and shows.
        mCurrentTabIndex = 0;
        initTab();
    }

    public void initTab() {
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        // Fresh instances are created on every call, replacing any restored ones that
        // onAttachFragment stored in these fields.
        mH5HomeFgt = new CloudH5HomeFragment();
        mEventFgt = new SalePromotionFragment();
        mCartFgt = new ShoppingCartFragment();
        mMeFgt = new MeFragment();
        mCategoryFgt = new ClassifyFragment2();
        mFragments = new Fragment[] { mH5HomeFgt, mEventFgt, mCategoryFgt, mCartFgt, mMeFgt };

        // Removes any fragment already registered under one of the five class-name tags, so a
        // restore or rebuild never leaves two copies in the container.
        for( int i = 0; i < mFragments.length; i++) {
            if (getSupportFragmentManager().findFragmentByTag(mFragments[i].getClass().getSimpleName()) != null) {
                tran.remove(getSupportFragmentManager().findFragmentByTag(mFragments[i].getClass().getSimpleName()));
            }
        }

        // Only home is added now; setTab adds the other fragments the first time each is shown.
        tran.add(R.id.fragment_container, mH5HomeFgt, mH5HomeFgt.getClass().getSimpleName()).show(mH5HomeFgt).commit();
    }

    public void setTab(int index) {
        mIndex = index;
        // For an unauthorized user the cart (3) and "me" (4) tabs are gated: the phone number from
        // the stored login goes to requestNetWork and nothing switches yet.
        if(!isUserAuthroized) {
            if(index == 3 || index == 4) {
                LoginEntity loginInfo = mConfigDao.getLoginInfo();
                String mtel = loginInfo.mtel;
                requestNetWork(mtel);
                return;
            }
        }

        // Skipping the transaction when the index is unchanged avoids hiding and reshowing the
        // same fragment; the selection flags below are still reset.
        if (mCurrentTabIndex != mIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments[mCurrentTabIndex]);
            if (!mFragments[mIndex].isAdded()) {
                trx.add(R.id.fragment_container, mFragments[mIndex], mFragments[mIndex].getClass().getSimpleName());
            }
            trx.show(mFragments[mIndex]).commit();
        }
        mTabs[mCurrentTabIndex].setSelected(false);
        mTabs[mIndex].setSelected(true);
        mCurrentTabIndex = mIndex;

    }

    private void requestNetWork(String mtel) {
        ShopAuthModel authModel = new ShopAuthModel();
        // The callback reads mIndex when the response arrives, so a later setTab call made before
        // then changes which tab gets opened.
        authModel.getShopAuth(mtel).compose(new CloudCommonTransformer<ShopAuthEntity>(this)).subscribe(new CloudDefaultSubscriber<ShopAuthEntity>(this) {
            @Override
            public void onNext(ShopAuthEntity value) {
                super.onNext(value);

                String auditStatus = value.getAuditStatus();
                // Audit status "1" shows the "under review" dialog, "2" shows ShopAuthDialog with
                // the returned entity, "4" marks the user authorized and opens the tab, and any
                // other value (null included) shows the "not authorized" dialog.
                if(TextUtils.equals(auditStatus, "1")) {
                    showAuthroizeStateDialog();
                } else if(TextUtils.equals(auditStatus, "2")) {
                    ShopAuthDialog dialog = new ShopAuthDialog(MainActivity.this, value);
                    dialog.showDialog();
                } else if(TextUtils.equals(auditStatus, "4")) {
                    LoginEntity loginInfo = mConfigDao.getLoginInfo();
                    // Persisting the flag in the stored login info lets the authorized state
                    // outlast this activity.
                    loginInfo.isAuthroized = "1";
                    mConfigDao.setLoginInfo(loginInfo);

                    isUserAuthroized = true;

                    if (iv_AuthroizedIcon != null && iv_AuthroizedIcon.getVisibility() == View.VISIBLE) {
                        iv_AuthroizedIcon.setVisibility(View.GONE);
                    }

                    // Repeats the switch from setTab without the auth gate, since the user is now
                    // authorized.
                    if (mCurrentTabIndex != mIndex) {
                        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
                        trx.hide(mFragments[mCurrentTabIndex]);
                        if (!mFragments[mIndex].isAdded()) {
                            trx.add(R.id.fragment_container, mFragments[mIndex], mFragments[mIndex].getClass().getSimpleName());
                        }
                        trx.show(mFragments[mIndex]).commit();
                    }
                    mTabs[mCurrentTabIndex].setSelected(false);
                    mTabs[mIndex].setSelected(true);
                    mCurrentTabIndex = mIndex;

                } else {
                    showAuthroizedDialog();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // A toast appears only when the error carries a message.
                if(!TextUtils.isEmpty(message)) {
                    MyToast.show(MainActivity.this, message);
                }
            }
        });
    }

    public void rebuildFragment() {
        initTab();
        for (View tab : mTabs) {
            tab.setSelected(false);
        }
        // Setting 0 first makes setTab(0) skip its transaction, so it never hides a new fragment
        // from initTab that has not been added; home was already added and shown by initTab.
        mCurrentTabIndex = 0;
        setTab(0);
    }

    private void reqCartCnt(){
        new CartController().reqCartCount(new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                // A null result is ignored and the badge keeps its last value.
                if (data != null) {
                    CartCntEntity entity = (CartCntEntity) data;
                    if(MainActivity.this.isCookieInvalid(entity)){
                        MainActivity.this.showCookieTimeoutTims(entity);
                    } else {
                        // Only a "0" status with a non-empty count updates the badge; an invalid
                        // cookie instead shows the timeout handling from the base class.
                        if("0".equals(entity.status) && !TextUtils.isEmpty(entity.data.count)){
                            setCartCnt(Integer.parseInt(entity.data.count));
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true only for a press within 3000 ms of the last recorded one; otherwise it records
     * the time, shows a toast and returns false. Example: a press at t=10000 returns false, and
     * one at t=11500 returns true because 1500 < 3000.
     */
    private boolean isNeedQuit() {
        boolean need = true;
        if (System.currentTimeMillis() - mQuitTime >= QUIT_DUR) {
            mQuitTime = System.currentTimeMillis();

            ToastUtil.showShortToast(mContext, "再按一次退出宇商网", true);
            need = false;
        }
        return need;
    }

    /**
     * 设置购物车数量
     *
     * @param iCnt
     */
    public void setCartCnt(int iCnt) {
        CartNumChangeEvent cartNumChangeEvent = new CartNumChangeEvent();
        // Counts above 99 show "99+" on the wider background; for example 120 shows "99+" and 7
        // shows "7".
        if (iCnt > 99) {
            cartNumChangeEvent.cartNum = "99+";
            mTvCartCnt.setText("99+");
            mTvCartCnt.setBackgroundResource(R.drawable.icon_bottom_tips_more);
        } else {
            cartNumChangeEvent.cartNum = String.valueOf(iCnt);
            mTvCartCnt.setText(String.valueOf(iCnt));
            mTvCartCnt.setBackgroundResource(R.drawable.icon_bottom_tips);
        }
        // The cart fragment gets the same text as the badge.
        mCartFgt.onEvent(cartNumChangeEvent);
        // A count of zero or less hides the badge.
        mTvCartCnt.setVisibility(iCnt > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SwitchCityActivity2.RETURN_SELECTED_CITY) {
            if (resultCode == RESULT_OK) {
                String cityName = data.getStringExtra("selected_city");
                if (!TextUtils.isEmpty(cityName)) {

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        ((CloudH5HomeFragment)mH5HomeFgt).exit();
    }

    public void openDrawerLayout() {
        // The only way to open the drawer, since initViews locks it closed against swipes.
        if(mDrawerLayout != null){
            if(!mDrawerLayout.isDrawerOpen(mRightDrawerView)){
                mDrawerLayout.openDrawer(mRightDrawerView);
            }
        }
    }

    public void resetDrawerLayout() {
        if(mRightDrawerView != null) {
            mRightDrawerView.resetFilterData();
        }
    }

    public void setRightDrawerData(String subClassifyId, ScreenDialogEntity entity) {
        mRightDrawerView.setData(subClassifyId, entity);
    }

    @Override
    public void onClickConfirm(GoodsListParams params) {
        // The drawer is closed before the new filter is requested from the category fragment.
        if(mDrawerLayout.isDrawerOpen(mRightDrawerView)){
            mDrawerLayout.closeDrawer(mRightDrawerView);
        }

        mCategoryFgt.requestFilterData(params);
    }

    @Subscribe
    public void onEvent(ReceiveNativeNotificationParam param) {
        // Only a notification named "refreshCartNum" triggers a new cart-count request.
        if (param.getNotificationPostObserverParams() != null
            && TextUtils.equals(param.getNotificationPostObserverParams().getName(), "refreshCartNum")) {
            reqCartCnt();
        }
    }

    /**
     * 上次异常关闭后重建fgt
     * @param fragment
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        // Each field is filled only while it is still null, so fragments that initTab has already
        // created are never overwritten by later attachments.
        if(mH5HomeFgt == null && fragment instanceof CloudH5HomeFragment ) {
            mH5HomeFgt = fragment;
        }
        if(mEventFgt == null && fragment instanceof SalePromotionFragment ) {
            mEventFgt = fragment;
        }
        if(mCartFgt == null && fragment instanceof ShoppingCartFragment ) {
            mCartFgt = (ShoppingCartFragment) fragment;
        }
        if(mMeFgt == null && fragment instanceof MeFragment ) {
            mMeFgt = fragment;
        }
        if(mCategoryFgt == null && fragment instanceof ClassifyFragment2 ) {
            mCategoryFgt = (ClassifyFragment2) fragment;
        }
    }
}
