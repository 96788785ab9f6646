/*
 * Shows the seller home screen: a pull-to-refresh, 4-column grid of shop functions with a header
 * view and a footer view attached to its adapter, under a title bar that fades in as the header
 * scrolls away. Taps in the header, the popup menu, the grid and the footer are passed to
 * SellerMainPresenter, and the SellerMainView methods here apply shop data and end refreshes.
 * addEvents and the data setters use the binding, header and footer that initView creates, so
 * initView has to run first. The message red point is updated from EventBus UpdateMsgCountInfo
 * events and from the H5 notification named notificationMsgNumberChanged. When shop data arrives,
 * showSaveMoneyDialog can show a save-money dialog and, once it is dismissed, the home page
 * advertisement.
 */
package com.calrezo.sellermodule.main.view.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.ui.refreshview.enums.RefreshViewStatus;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.cyvirel.baseframework.uploadlog.common.EAClickClientUtil;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.commonframework.common.updateManager.AutoUpdateManagerUtil;
import com.calrezo.commonframework.common.updateManager.DialogShowControllerConstant;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.NotificationAddObserverParams;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.commonframework.push.untils.PushUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.SellerClickClientConstants;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.databinding.ActivitySellerMainBinding;
import com.calrezo.sellermodule.finance.financeutils.FinanceDialogs;
import com.calrezo.sellermodule.finance.interfaces.IHomePageAdvertisement;
import com.calrezo.sellermodule.finance.ui.activity.FinanceManagerActivity;
import com.calrezo.sellermodule.main.adapter.TabShopAdapter;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopIconEntity;
import com.calrezo.sellermodule.main.model.event.UpdateMsgCountInfo;
import com.calrezo.sellermodule.main.model.viewmodel.SelectShopVM;
import com.calrezo.sellermodule.main.presenter.SellerMainPresenter;
import com.calrezo.sellermodule.main.view.interfaces.SellerMainView;
import com.calrezo.sellermodule.main.view.ui.dialog.SaveMoneyDialog;
import com.calrezo.sellermodule.main.view.widget.MainFooterView2;
import com.calrezo.sellermodule.main.view.widget.MainHeaderView;
import com.calrezo.sellermodule.main.view.widget.SelectShopDialog;
import com.calrezo.sellermodule.main.view.widget.TopPopupWindow;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家主页界面
 */
public class SellerMainActivity extends SellerCommonActivity<SellerMainPresenter> implements View.OnClickListener, SellerMainView, MainHeaderView.Listener {

    /**
     * Cast from subActivityBinding in initView and null before that, so every view access below
     * depends on initView having run.
     */
    private ActivitySellerMainBinding mMainBinding;

    private RecyclerView rvFunctions;

    private TabShopAdapter adapter;

    private MainFooterView2 mainFooterView;

    private SelectShopDialog selectShopDialog;

    private MainHeaderView mainHeaderView;

    private ImageView mIvMsgPoint;

    private TopPopupWindow topPopupWindow;

    /**
     * Last title-bar alpha that was applied, kept in 0..1; the next scroll event compares it with
     * 0.5 so that the icon style changes only when the threshold is crossed.
     */
    private float headAlpha = 0;

    /**
     * 75dp converted to pixels; once the header has scrolled further than this, the shop name in
     * the title bar is shown.
     */
    private int TITLE_HEIGHT;

    /**
     * Name of the H5 notification that is observed in initView and matched in
     * onReceiveNotification to refresh the red point.
     */
    private static final String H5_REFINISH_RED_POINT_KEY = "notificationMsgNumberChanged";
    public static final String MSG_TYPE = "msgType";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null state means a fresh start rather than a recreation, so only then is the stored
        // "location_key" preference removed.
        if (null == savedInstanceState) {
            SharePreferenceUtils.remove(this, "location_key");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seller_main;
    }

    @Override
    public void initView() {
        hideToolbar();
        PushUtils.getIntance().registerPush(getApplicationContext());
        checkVersionUpdate();
        // The cast holds because getLayoutId supplies activity_seller_main, whose generated
        // binding is ActivitySellerMainBinding.
        mMainBinding = (ActivitySellerMainBinding) subActivityBinding;
        mMainBinding.setEventHandler(this);
        rvFunctions = mMainBinding.rrvRefreshView.getContentView();
        rvFunctions.setLayoutManager(new GridLayoutManager(this, 4));

        mainHeaderView = new MainHeaderView(getContext());

        mainFooterView = new MainFooterView2(getContext());
        // Footer events go straight to the presenter, not to this activity.
        mainFooterView.setMainFooterEventHandler(presenter);
        mIvMsgPoint = mMainBinding.ivMsgRedPoint;
        TITLE_HEIGHT = Platform.dip2px(getContext(), 75);

        // After this registration, posts with the same name reach onReceiveNotification.
        NotificationAddObserverParams params = new NotificationAddObserverParams(H5_REFINISH_RED_POINT_KEY, "", "");
        addNotificationObserver(params);
    }


    @Override
    protected void addEvents() {
        mainHeaderView.setListener(this);
        // The presenter handles pull-to-refresh; the spinner is stopped later through
        // refreshComplete.
        mMainBinding.rrvRefreshView.setOnRefreshListener(presenter);
        rvFunctions.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The header's top edge goes negative as it scrolls up, so negating it gives the
                // distance scrolled past in pixels.
                int headHeight = -mainHeaderView.getTop();
                mMainBinding.shopName.setVisibility(headHeight > TITLE_HEIGHT ? View.VISIBLE : View.GONE);
                // Fade progress is the scrolled distance over the blue area height minus 50dp; for
                // example, with a blue height of 400px and 50dp = 100px, scrolling 150px gives 150
                // / 300 = 0.5.
                float alpha = (float) headHeight / (float) (mainHeaderView.getBlueHeight() -
                        Platform.dip2px(SellerMainActivity.this.getContext(), 50));
                // Below 0.5 the bar keeps white icons and above it switches to black;
                // changeHeadStyle runs only when the previous headAlpha was on the other side, so
                // the images are not reset on every scroll event.
                if (alpha < 0.5) {
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    if (headAlpha >= 0.5) {
                        changeHeadStyle(true);
                    }
                } else {
                    if (alpha > 1) {
                        alpha = 1;
                    }
                    if (headAlpha < 0.5) {
                        changeHeadStyle(false);
                    }
                }
                // The clamped value is stored so the next event can detect a threshold crossing.
                headAlpha = alpha;
                // Maps 0..1 to a drawable alpha of 0..255, so alpha 0.5 gives 127.
                mMainBinding.rlMainTitle.getBackground().setAlpha((int) (255 * alpha));
                mMainBinding.shopName.setAlpha(alpha);
            }
        });
    }

    /**
     * true suits the mostly transparent bar (white icons, white name, no divider); false suits the
     * opaque bar (black icons and name, divider shown).
     */
    private void changeHeadStyle(boolean isWhite) {
        mMainBinding.ivBack.setImageResource(isWhite ? R.drawable.icon_arrow_left_white : R.drawable.icon_arrow_left_black);
        mMainBinding.ivTabMessage.setImageResource(isWhite ? R.drawable.icon_msg_white : R.drawable.icon_msg_black);
        mMainBinding.shopName.setTextColor(isWhite ? Color.WHITE : Color.BLACK);
        mMainBinding.ivRightMore.setImageResource(isWhite ? R.drawable.home_icon_plus_n : R.drawable.icon_more_black);
        mMainBinding.vMainHeadDivider.setVisibility(isWhite ? View.GONE : View.VISIBLE);
    }

    public void onClickGoBack() {
        finish();
    }

    public void onClickTabShowMore() {
        // The popup and its listener are built only on the first click, so the select-shop entry's
        // visibility and the list that case 3 shows are the ones captured at that first click.
        final List<SelectShopVM> selectShopData = presenter.getSelectShopData();
        if (null == topPopupWindow) {
            topPopupWindow = new TopPopupWindow(getContext());
            topPopupWindow.setIsShowSelectShop(null != selectShopData && !selectShopData.isEmpty());
            topPopupWindow.setClickListener(new TopPopupWindow.ClickListener() {
                @Override
                public void onFinish(int position) {
                    // 1 opens the QR scanner, 2 shares the shop, 3 opens shop selection; any other
                    // position does nothing. Scan and share also log a click event.
                    switch (position) {
                        case 1:
                            presenter.forwardToQRCodeCaptureActivity();
                            EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_SCAN);
                            break;
                        case 2:
                            ShareInfo info = ShopIndexData.getInstance().getShareInfo(SellerMainActivity.this);
                            ShareUtils.getInstance().setShareInfo(info).showShare(SellerMainActivity.this);
                            EAClickClientUtil.appClickNormalLog(getContext(), SellerClickClientConstants.CONSTANT_SHARE);
                            break;
                        case 3:
                            // The select-shop dialog is created once and reused; its list is set
                            // again before each show.
                            if (null == selectShopDialog) {
                                selectShopDialog = new SelectShopDialog(SellerMainActivity.this);
                                selectShopDialog.setOnShopItemClickListener(presenter);
                            }
                            selectShopDialog.setShopList(selectShopData);
                            selectShopDialog.show();
                            break;
                    }
                }
            });
        }
        // The popup is anchored to the title bar.
        topPopupWindow.showPopupWindow(mMainBinding.rlMainTitle);
    }


    /**
     * Opens the message center web page with typeindex=1, passing the map as the serializable
     * "paramMap" extra and the full address built by getHostUrl.
     */
    public void onClickTabMessage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeindex", "1");
        Bundle bundle=new Bundle();
        bundle.putSerializable("paramMap",params);
        bundle.putString("url",SellerMainActivity.getHostUrl("/m-store/assets/pages/message-center.html"));
        JumpUtil.jump(SellerMainActivity.this, WebActivity.class.getName(), bundle);
    }

    @Override
    public void refreshComplete() {
        // Completes only while a refresh is actually in progress, so calls made after loads that
        // did not start from a pull do nothing.
        if (mMainBinding.rrvRefreshView.getCurrentRefreshViewStatus() == RefreshViewStatus.STATUS_REFRESHING) {
            mMainBinding.rrvRefreshView.refreshComplete();
        }
    }

    @Override
    public void clickIncome() {
        // The income entry and the accumulated income entry both open the finance manager.
        JumpUtil.jump(getContext(), FinanceManagerActivity.class.getName());

    }

    @Override
    public void clickPreShop() {
        presenter.shopPreView();

    }

    @Override
    public void clickAccumulateIncome() {
        JumpUtil.jump(getContext(), FinanceManagerActivity.class.getName());
    }

    @Override
    public void clickPageView() {
        // Page views and new binds both lead to account management.
        presenter.forwardToAcountManage();
    }

    @Override
    public void clickNewBind() {
        presenter.forwardToAcountManage();
    }

    @Override
    public void clickTodayOrder() {
        presenter.forwardToDataStatistic();
    }

    @Override
    public void clickMarquee() {
        presenter.jumpTabMessageFragment();
    }

    @Override
    public void clickCloseMarquee() {
        // Closing the marquee makes the presenter request messages again.
        presenter.requestMessage();
    }


    @Override
    public void setTitle(String title) {
        mMainBinding.shopName.setText(title);
    }

    @Override
    public void setHeadData(final TabShopEntity tabShopEntity) {
        mainHeaderView.setData(tabShopEntity);
    }

    /**
     * Decision table: audit status "1" with isShowSaveMoneyInterest "1" shows the approved
     * save-money dialog when the controller allows it, and the advertisement follows its dismissal
     * (nothing is shown when the controller refuses). Status "1" with any other flag, and every
     * other status, goes straight to the advertisement check. getAuditStatus must not return null,
     * because switching on a null String throws NullPointerException.
     */
    @Override
    public void showSaveMoneyDialog(final TabShopEntity tabShopEntity) {
        if (null == tabShopEntity) {
            return;
        }

        switch (tabShopEntity.getAuditStatus()) {
            case "1":
                //审核通过
                if (TextUtils.equals("1",tabShopEntity.getIsShowSaveMoneyInterest())){
                    //显示存钱赚利息
                    if (DialogShowControllerConstant.isShowSaveMonkeyIsPassDialog()) {
                        showSaveMoney(true, tabShopEntity);
                    }
                }else{
                    //显示店铺首页弹窗
                    showHomePageAdvert(tabShopEntity);
                }
                break;

            case "0":
            case "2":
            case "3":
            default:
                //显示店铺首页弹窗
                showHomePageAdvert(tabShopEntity);
                break;

        }


    }

    /**
     * isPass selects which controller state field is tracked: 1 while the dialog is pending or
     * showing, 2 after it is dismissed. This activity only calls it with true.
     */
    private void showSaveMoney(boolean isPass,final TabShopEntity tabShopEntity) {
        if (null==tabShopEntity){
            return;
        }
        if (!isPass) {
            DialogShowControllerConstant.saveMoneyDialogState = 1;
        } else {
            DialogShowControllerConstant.saveMoneyPassDialogState = 1;
        }
        Dialog dialog = new SaveMoneyDialog(SellerMainActivity.this, isPass, tabShopEntity.getSaveMoneyInterest());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isPass) {
                    DialogShowControllerConstant.saveMoneyDialogState = 2;
                } else {
                    DialogShowControllerConstant.saveMoneyPassDialogState = 2;
                }

                // The advertisement is checked only after the save-money dialog closes, so the two
                // dialogs are never shown at the same time.
                showHomePageAdvert(tabShopEntity);
            }
        });
        // When the activity is finishing the dialog is not shown, so its state stays 1 and no
        // advertisement follows.
        if (SellerMainActivity.this != null && !SellerMainActivity.this.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 显示店铺首页弹窗
     */
    private void showHomePageAdvert(final TabShopEntity tabShopEntity) {

        // The controller decides from the icon entity's string form and the pop-up closed flag;
        // getTabShopIconEntity must not be null. When it agrees, the presenter continues, for
        // example through showHomePageAdvertisementDialog.
        if (DialogShowControllerConstant.isShowAdvertDialog(tabShopEntity.getTabShopIconEntity().toString(),
                tabShopEntity.getIsPopUpsColse())){
            presenter.homePageAdvertisementOperation(tabShopEntity);
        }

    }

    @Override
    public void setFunctionList(List<TabShopIconEntity> list) {
        // The first call builds the adapter, attaches the header and footer, and sets it on the
        // grid; later calls only replace the item list.
        if (null == adapter) {
            adapter = new TabShopAdapter(SellerMainActivity.this, rvFunctions);
            adapter.setDataList(list);
            adapter.setHeaderView(mainHeaderView);
            adapter.setFooterView(mainFooterView);
            rvFunctions.setAdapter(adapter);
            adapter.setOnItemClickListener(new TabShopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, boolean isNewFunction) {
                    if (null != presenter) {
                        // Clicks report the grid position and the new-function flag to the
                        // presenter, which resolves the target.
                        presenter.onItemClick(position, isNewFunction);
                    }
                }
            });
        } else {
            adapter.setDataList(list);
        }
    }

    @Override
    public void setFooterData(TabShopIconEntity tabShopIconEntity) {
        // Guarded because the footer exists only after initView.
        if (null != mainFooterView) {
            mainFooterView.setFooterData(tabShopIconEntity);
        }
    }

    @Override
    public void showHomePageAdvertisementDialog(final TabShopEntity tabShopEntity) {
        // The dialog uses the icon entity's URL; closing and confirming are both sent back to the
        // presenter, and confirm also receives the entity.
        String url = tabShopEntity.getTabShopIconEntity().getIconsUrl();
        FinanceDialogs.showHomePageAdvertisementDialog(getContext(), url, new IHomePageAdvertisement() {
            @Override
            public void close() {
                presenter.closeAdvertisement();
            }

            @Override
            public void confirm() {
                presenter.confirmAdvertisement(tabShopEntity);
            }
        });
    }

    @Override
    public void onResume() {
        // The header marquee runs only while the screen is visible: it starts in onResume and
        // stops in onStop.
        mainHeaderView.startMarquee(true);
        super.onResume();
    }

    @Override
    public void onStop() {
        mainHeaderView.startMarquee(false);
        super.onStop();

    }

    private void checkVersionUpdate() {
        // Resets the shared update manager's check process when the screen is set up.
        AutoUpdateManagerUtil.INSTANCES.resetCheckUpdateProcess();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleBundle(intent);
    }

    private void handleBundle(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String code = bundle.getString("jump_main_tab", "");
            switch (code) {
                case "31301":
                case "31201":
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMsgCountInfo entity) {
        upDateRedPointUI(entity);
    }

    // 更新红点
    private void upDateRedPointUI(final UpdateMsgCountInfo entity) {
        // Null entities are ignored; runOnUiThread runs at once when already on the UI thread and
        // posts the update otherwise, which covers the H5 notification path.
        if (null != entity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The point is shown for any count other than null or "0"; for example "3"
                    // shows it, while "0" and null hide it. An empty string also shows it.
                    int visibility = (entity.getMsgCount() != null && !TextUtils
                            .equals(entity.getMsgCount(), "0")) ? 0 : 1;
                    mIvMsgPoint.setVisibility(visibility == 0 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    protected void onReceiveNotification(BridgeHandlerParam bridgeHandlerParam, NotificationPostObserverParams notificationPostObserverParams, NotificationAddObserverParams notificationAddObserverParams) {
        // H5 通知消息数量变化时更新红点
        if (notificationPostObserverParams != null) {
            String name = notificationPostObserverParams.getName();
            // Notifications with any other name are ignored.
            if (TextUtils.equals(H5_REFINISH_RED_POINT_KEY, name)) {
                String UserInfo = notificationPostObserverParams.getUserInfo();
                UpdateMsgCountInfo entity =
                        JsonUtils.parseJson(UserInfo, UpdateMsgCountInfo.class);
                entity.setMsgCount(entity.getNumber());
                upDateRedPointUI(entity);
            }
        }
    }

    /**
     * 拼接H5 host地址与路径
     */
    public static String getHostUrl(String path) {
        // The host comes from the network API's URL builder under HOST_WAP_KEY, and the path is
        // appended as it is, so it must start with "/", as
        // "/m-store/assets/pages/message-center.html" does.
        IUrlBuilder iUrlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        String hostUrl = iUrlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY);
        return hostUrl + path;

    }
}
