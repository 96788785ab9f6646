/*
 * Drives the shop tab screen. It asks TabShopModel for data and receives the parsed results
 * through EventBus subscriptions. It caches those results and pushes them to the attached
 * ITabShopView. It registers on the bus in onCreate, unregisters in onDetachView, and refetches
 * shop manager, index and shop info data on each onResume. The cached index entity backs the
 * preview, message and icon-click actions. Icon clicks are routed by permission and target type to
 * a dialog, an activity, a login-guarded component or the generic page forwarder.
 */
package com.calrezo.sellermodule.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.login.LoginCenter;
import com.calrezo.commonframework.login.OnLoginFinishListener;
import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.community.ui.activity.CommunityServiceActivity;
import com.calrezo.sellermodule.finance.ui.activity.FinanceManagerActivity;
import com.calrezo.sellermodule.goodsmanager.goods.model.ShopInfoService;
import com.calrezo.sellermodule.main.TabShopRefreshEvent;
import com.calrezo.sellermodule.main.model.TabShopModel;
import com.calrezo.sellermodule.main.model.entity.IconAuthorityEntity;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntity;
import com.calrezo.sellermodule.main.model.entity.ShopInfoEntityError;
import com.calrezo.sellermodule.main.model.entity.TabMessageTargetCondition;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopEntityError;
import com.calrezo.sellermodule.main.model.entity.TabShopIconEntity;
import com.calrezo.sellermodule.main.model.event.UpdateMsgCountInfo;
import com.calrezo.sellermodule.main.view.interfaces.ITabShopView;
import com.calrezo.sellermodule.main.view.ui.activity.MainActivity;
import com.calrezo.sellermodule.main.view.widget.AddGoodsDialog;
import com.calrezo.sellermodule.push.forward.PageForwardUtils;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;
import com.calrezo.sellermodule.shopsetting.common.constant.RefreshCommand;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopManagerDataEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabShopPresenter extends Presenter<ITabShopView> {

    /**
     * Latest index response. It is null until the first index event arrives, and every action that
     * reads it checks for null first.
     */
    private TabShopEntity tabShopEntity;
    /**
     * Built from the latest shop manager event. hasLicense compares its auditStatus with PASS.
     */
    private ShopManagerViewObject shopManagerViewObject;
    private TabShopModel tabShopModel;
    /**
     * Set in onAttachView. Methods check it for null before calling into the view.
     */
    private ITabShopView view;
    /**
     * Created on the first add-goods click and reused for later clicks.
     */
    private AddGoodsDialog addGoodsDialog;
    private final static String PASS = "1";//身份验证通过

    /**
     * Listener for the login-guarded request made in goEsunny. Every outcome hides the loading
     * indicator shown before that request. Only success opens the target activity by class name.
     */
    private OnLoginFinishListener onYsLoginFinishListener = new OnLoginFinishListener() {
        @Override
        public void onLoginSuccess() {
            String target = "com.cyvirel.esunny.mbl.ui.activity.login.LoginActivity";
            JumpUtil.jump(getContext(), -1, target, null);
            hideLoading();
        }

        @Override
        public void onLoginFailed() {
            hideLoading();
        }

        @Override
        public void onLoginCancel() {
            hideLoading();
        }
    };

    public TabShopPresenter() {
        // One model instance serves every request this presenter makes.
        tabShopModel = new TabShopModel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the onEvent methods below receive the model's posts. onDetachView
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachView(ITabShopView view) {
        super.onAttachView(view);
        this.view = view;
        // Clears the function list until index data arrives.
        this.view.setFunctionList(null);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each request's result arrives later as its own event, handled by the matching onEvent
        // method.
        getShopManager();
        getIndex();
        getShopInfo();
    }

    public void getIndex() {
        tabShopModel.getIndex();
    }

    public void getShopInfo() {
        tabShopModel.getShopInfo();
    }

    public void getShopManager() {
        tabShopModel.getShopManager();
    }

    //财务管理
    public void forwardToFinanceManagerActivity() {
        JumpUtil.jump(getContext(), -1, FinanceManagerActivity.class.getName(), null);
    }

    //店铺预览
    public void shopPreView() {
        // With no cached index entity the bundle has no url, but WebActivity is still opened.
        Bundle bundle = new Bundle();
        if (tabShopEntity != null) {
            bundle.putString("url", tabShopEntity.getShopURL());
        }
        JumpUtil.jump(getContext(), -1, WebActivity.class.getName(), bundle);
    }

    public void jumpTabMessageFragment() {
        // With message data, the message's businessContent JSON is parsed into a target condition
        // and forwarded. Otherwise MainActivity opens with the tab code in jump_main_tab. The
        // status update request follows in both cases.
        if (tabShopEntity != null && tabShopEntity.getMsgList() != null) {
            String businessContent = tabShopEntity.getMsgList().getBusinessContent();
            TabMessageTargetCondition targetCondition = JsonUtils.parseJson(businessContent,TabMessageTargetCondition.class);
            // When parsing yields null, no page opens, but requestMessage still runs afterwards.
            if(targetCondition != null)
            PageForwardUtils.INSTANCES.forward(getContext(),targetCondition.getTc());
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("jump_main_tab", "31301");
            if(tabShopEntity != null && tabShopEntity.getMsgList() != null){
                bundle.putString("msgType",tabShopEntity.getMsgList().getMsgType());
            }
            JumpUtil.jump(getContext(), -1, MainActivity.class.getName(), bundle);
        }
        requestMessage();
    }

    public void forwardToAcountManage() {
        JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/cus-manage.html");
    }

    public void forwardToDataStatistic() {
        JumpUtil.jumpWeb(getContext(), "/m-store/assets/pages/dataCount/census.html");
    }

    public void forwardToQRCodeCaptureActivity() {
        JumpUtil.jump(getContext(), -1, QRCodeCaptureActivity.class.getName(), null);
    }

    public void requestMessage() {
        // Sends the status update only when the cached entity has a message with a non-empty id.
        // Otherwise nothing is requested.
        if (tabShopEntity != null && tabShopEntity.getMsgList() != null) {
            String msgId = tabShopEntity.getMsgList().getMsgId();
            if (!TextUtils.isEmpty(msgId)) {
                tabShopModel.requestMessage(msgId);
            }
        }
    }

    public void refreshComplete() {
        // Tells the view the refresh has ended. Both success and error events call this, so the
        // indicator stops either way.
        if (view != null) {
            view.refreshComplete();
        }
    }

    public void onItemClick(int position, boolean isNewFunction) {
        // Looks up the clicked icon by position in the cached list. An out-of-range position or a
        // null list throws inside the try, so the click prints a trace and does nothing.
        if (tabShopEntity != null) {
            try {
                TabShopIconEntity shopEntity = tabShopEntity.getActionMainIconsList().get(position);
                if (isNewFunction) {
                    // 记录该新功能已被点击过
                    SharePreferenceUtils.setValue(getContext(), shopEntity.getTitle(), true);
                }
                jump2Target(shopEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean hasLicense() {
        // True only after shop manager data has arrived and its auditStatus equals "1".
        return shopManagerViewObject != null && PASS.equals(shopManagerViewObject.auditStatus);
    }

    private boolean interceptLegalize() {
        // Returns false and shows a toast when the licence check fails. The toast is skipped when
        // there is no context.
        if (!hasLicense()) {
            Context context = getContext();
            if (context != null) {
                MyToast.show(context, context.getString(R.string.main_no_legalize_tip));
            }
            return false;
        }
        return true;
    }

    public void jump2Target(TabShopIconEntity entity) {
        // A null icon or a missing authority does nothing. A disallowed icon shows its
        // describeInfo in a toast instead of navigating.
        if (entity == null) {
            return;
        }
        IconAuthorityEntity iconAuthorityEntity = entity.getIconAuthority();
        if (iconAuthorityEntity == null) {
            return;
        }
        // Only the exact string "1" allows navigation. The tm value then picks the route, and a
        // null target condition does nothing.
        if ("1".equals(iconAuthorityEntity.getIsallow())) {
            TargetCondition targetCondition = entity.getTargetConditonSchema();
            if (targetCondition != null) {
                switch (targetCondition.getTm()) {
                    case "0":
                        if (addGoodsDialog == null) {
                            // Falls back to the current activity when the presenter has no
                            // context.
                            addGoodsDialog = new AddGoodsDialog(getContext() == null
                                    ? ActivityManager.INSTANCE.getCurrentActivity() : getContext());
                        }
                        addGoodsDialog.show();
                        break;
                    case "30109":
                        JumpUtil.jump(getContext(), -1, CommunityServiceActivity.class.getName(), null);
                        break;
                    case "42001":
                        goEsunny();
                        break;
                    default:
                        PageForwardUtils.INSTANCES.forward(getContext(), targetCondition);
                        break;
                }
            }
        } else {
            MyToast.show(getContext(), iconAuthorityEntity.getDescribeInfo());
        }
    }

    private void goEsunny() {
        // Shows loading before the request. onYsLoginFinishListener hides it on success, failure
        // or cancel.
        showLoading();
        LoginCenter.getInstance().requestComponentWithLogin("ys", onYsLoginFinishListener);
    }

    // 弹窗未关闭时显示首页广告
    private void homePageAdvertisementOperation(TabShopEntity tabShopEntity) {
        // Shows the ad dialog only when isPopUpsColse is exactly "0". Its one caller passes a
        // non-null entity and has already checked the view.
        if (TextUtils.equals(tabShopEntity.getIsPopUpsColse(), "0")) {
            view.showHomePageAdvertisementDialog(tabShopEntity);
        }
    }

    public void closeAdvertisement() {
        // Closing and confirming the ad send the same switch request.
        tabShopModel.getAdswitchmanagement();
    }

    public void confirmAdvertisement(TabShopEntity tabShopEntity) {
        // A null entity does nothing. Otherwise the switch request is sent before forwarding to
        // the entity's icon target.
        if (tabShopEntity != null) {
            tabShopModel.getAdswitchmanagement();
            TargetCondition targetCondition = tabShopEntity.getTabShopIconEntity().getTargetConditonSchema();
            if (targetCondition != null) {
                PageForwardUtils.INSTANCES.forward(getContext(), targetCondition);
            }
        }
    }

    @Subscribe
    public void onEvent(TabShopEntity tabShopEntity) {
        // The refresh ends before the entity is checked.
        refreshComplete();
        if (tabShopEntity != null) {
            this.tabShopEntity = tabShopEntity;
            // The entity is cached and saved to ShopIndexData even without a view. The view
            // updates, the ad check and the unread-count event need an attached view.
            ShopIndexData.getInstance().setShopEntity(getContext(), tabShopEntity);
            if (view != null) {
                view.setTitle(tabShopEntity.getShopName());
                view.setHeadData(tabShopEntity);
                view.setFunctionList(tabShopEntity.getActionMainIconsList());
                view.setCarouselList(tabShopEntity.getCarouselShopIconsList());
                view.setAdvertFunctionsList(tabShopEntity.getAdvertLiIconsList());
                view.setAdvertShowList(tabShopEntity.getAdvertJumpIconsList());
                homePageAdvertisementOperation(tabShopEntity);
                UpdateMsgCountInfo msgCountIn = new UpdateMsgCountInfo();
                msgCountIn.setMsgCount(tabShopEntity.getUnreadMessageCount());
                EventBus.getDefault().post(msgCountIn);
            }
        }
    }

    @Subscribe
    public void onEvent(ShopInfoEntity shopInfoEntity) {
        if (shopInfoEntity != null) {
            // Hands the shop info to ShopInfoService as an Intent extra, so the entity must be
            // Serializable or Parcelable. The service starts only when a context exists.
            Intent intent = new Intent(getContext(), ShopInfoService.class);
            intent.putExtra("SHOP_INFO_ENTITY_KEY", shopInfoEntity);
            Context context = getContext();
            if (context != null) {
                context.startService(intent);
            }
        }
        refreshComplete();
    }

    @Subscribe
    public void onEvent(ShopManagerDataEntity shopManagerDataEntity) {
        if (shopManagerDataEntity != null) {
            // Wraps the raw data in a view object, keeps it for hasLicense and shares it through
            // ShopManagerData.
            shopManagerViewObject = new ShopManagerViewObject(shopManagerDataEntity);
            ShopManagerData.getInstance().setShopManagerData(getContext(), shopManagerViewObject);
        }
    }

    @Subscribe
    public void onEvent(TabShopEntityError tabShopEntityError) {
        // Error markers only end the refresh. Cached data and the view's content stay as they
        // were.
        if (tabShopEntityError != null) {
            refreshComplete();
        }
    }

    @Subscribe
    public void onEvent(ShopInfoEntityError shopInfoEntityError) {
        if (shopInfoEntityError != null) {
            refreshComplete();
        }
    }

    @Subscribe
    public void onEvent(RefreshCommand.IndexRefresh indexRefresh) {
        // IndexRefresh reloads index and shop info, while TabShopRefreshEvent reloads index and
        // shop manager data.
        if (indexRefresh != null) {
            getIndex();
            getShopInfo();
        }
    }

    @Subscribe
    public void onEvent(TabShopRefreshEvent tabShopRefreshEvent) {
        if (tabShopRefreshEvent != null) {
            getIndex();
            getShopManager();
        }
    }

    private void showLoading() {
        // Loading calls are ignored while no view is attached.
        if (view != null) {
            view.showLoading();
        }
    }

    private void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }
}
