/*
 * Loads the seller's shop management summary each time the screen resumes, and turns each tap on
 * that screen into navigation to a settings page. requestData fetches the summary through
 * ShopSettingModel. handleNetData keeps both the raw entity and a ShopManagerViewObject built from
 * it, copies the view object into the ShopManagerData singleton, then pushes each field to the
 * view. The click handlers read those two fields to fill the Bundle for the next screen, so before
 * the first response they either do nothing or open their target without extras. Every jump passes
 * -1 as its request code.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.common.data.ShopManagerData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.ui.SendServiceSettingActivity;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.viewobj.SendServiceSettingViewObject;
import com.calrezo.sellermodule.shopsetting.model.ShopSettingModel;
import com.calrezo.sellermodule.shopsetting.shopannouncement.view.ui.ShopAnnouncementActivity;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.ui.ShopInfoSettingActivity;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.ui.ShopLegalizeActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopManagerDataEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IShopManagerView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.MyStoryActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.SettingPayModelActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.ShopAdManagerActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.ShopQRcodeActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.ui.ShopTemplateActivity;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopManagerViewObject;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopQRViewObject;

import io.reactivex.annotations.NonNull;

public class ShopManagerPresenter extends SellerCommonPresenter<IShopManagerView> {
    private static final String NO_BUSINESS_LOCATION = "0";
    private static final String LEGALIZE_PASS = "1";

    /**
     * Created once in the constructor and reused for every refresh.
     */
    private ShopSettingModel shopSettingModel;
    private ShopManagerViewObject viewObject;
    private ShopManagerDataEntity entity;
    private ShareInfo shareInfo;

    public ShopManagerPresenter() {
        shopSettingModel = new ShopSettingModel();
    }

    @Override
    public void onResume() {
        // Refetches on every resume, so values changed on a page opened from here are reloaded
        // when the user comes back.
        requestData();
    }

    private void requestData() {
        // LifecycleTransformer ties the request to the view's lifecycle, and HideLoadingSubscriber
        // is given the view; only onNext is handled here.
        shopSettingModel.getShopManagerInfo()
                .compose(new LifecycleTransformer<ShopManagerDataEntity>(view))
                .subscribe(new HideLoadingSubscriber<ShopManagerDataEntity>(view) {
                    @Override
                    public void onNext(@NonNull ShopManagerDataEntity o) {
                        handleNetData(o);
                    }
                });
    }

    private void handleNetData(ShopManagerDataEntity entity) {
        // entity and viewObject are replaced together on each response, so clickShopQRCode can
        // check viewObject and then safely read entity.
        this.entity = entity;
        viewObject = new ShopManagerViewObject(entity);
        // Stored before the view null check, so the shared copy is refreshed even when no view is
        // attached.
        ShopManagerData.getInstance().setShopManagerData(getContext(), viewObject);
        if (view != null) {
            view.setShopId(viewObject.shopId);
            view.setShopLogo(viewObject.shopLogo);
            view.setShopName(viewObject.shopName);
            view.setShopIcon(viewObject.isPublicService, viewObject.publicServiceIcon, viewObject.levelIcon, viewObject.shopTypeIcon);
            view.setShopIntroduction(viewObject.shopIntroduction);
            view.setShopInfoSettingStatus(viewObject.shopInfoStatus);
            view.setHomeDeliveryStatus(viewObject.homeDeliveryStatus);
            view.setShopLegalizeStatus(viewObject.shopLegalizeStatus);
            view.showMyStory(viewObject.auditStatus, viewObject.isPublicService, viewObject.myStoryExplain);
            view.showAdvertisementManageContent(viewObject.adManagementExplain);
            view.showPayModelContent(viewObject.paymentModeExplain);
            // The location setting is shown only when the audit status is "1" and the location
            // status is "0". Any other pair, including null values, takes no action, and this
            // method never hides the setting again once shown.
            if (LEGALIZE_PASS.equals(entity.getAuditStatus()) && NO_BUSINESS_LOCATION.equals(entity.getLocationStatus())) {
                view.showBusinessLocationSetting();
            }
        }
    }

    public void clickPreviewShop() {
        if (viewObject != null) {
            Bundle bundle = new Bundle();
            // The web page receives the shop URL under the "url" key; before data has loaded, this
            // tap opens nothing.
            bundle.putString("url", viewObject.shopURL);
            JumpUtil.jump(getContext(), -1, WebActivity.class.getName(), bundle);
        }
    }

    public void clickShopTemplate() {//商家模板
        JumpUtil.jump(getContext(), -1, ShopTemplateActivity.class.getName(), null);
    }

    public void clickShopQRCode() {
        if (viewObject != null) {
            Bundle bundle = new Bundle();
            // Built from the stored raw entity rather than the view object; ShopQRcodePresenter
            // reads it back under the same "data" key.
            ShopQRViewObject shopQRViewObject = new ShopQRViewObject(entity);
            bundle.putSerializable("data", shopQRViewObject);
            JumpUtil.jump(getContext(), -1, ShopQRcodeActivity.class.getName(), bundle);
        }
    }

    public void clickShopSpread() {
        // Read from ShopIndexData on the first tap and then cached, so later taps reuse the same
        // share info.
        if (shareInfo == null) shareInfo = ShopIndexData.getInstance().getShareInfo(getContext());
        ShareUtils.getInstance().setShareInfo(shareInfo).showShare(getContext());
    }

    public void clickShopInfoSetting() {
        Bundle bundle = new Bundle();
        if (viewObject != null) {
            bundle.putString("shopInfoStatus", viewObject.shopInfoStatus);
            // Only levelNameId "2" gets the standard-member label; any other value, including
            // null, gets the ordinary-member label. Without loaded data the bundle stays empty.
            bundle.putString("lever", TextUtils.equals("2", viewObject.levelNameId) ? "标准会员" : "普通会员");
        }
        JumpUtil.jump(getContext(), -1, ShopInfoSettingActivity.class.getName(), bundle);
    }

    public void clickHomeDeliverySetting() {
        Bundle bundle = new Bundle();
        if (entity != null) {
            // Carries the home delivery and self-pickup statuses and explanations; before the
            // first response the activity opens with an empty bundle.
            SendServiceSettingViewObject vo = new SendServiceSettingViewObject(
                    entity.getToHomeStatus(), entity.getToHomeExplain(),
                    entity.getSelfGetStatus(), entity.getSelfGetExplain());
            bundle.putSerializable("Data_Key", vo);
        }
        JumpUtil.jump(getContext(), -1, SendServiceSettingActivity.class.getName(), bundle);
    }

    public void clickShopLegalizeSetting() {
        JumpUtil.jump(getContext(), -1, ShopLegalizeActivity.class.getName(), null);
    }

    public void clickShopAnnouncement() {
        JumpUtil.jump(getContext(), -1, ShopAnnouncementActivity.class.getName(), null);
    }

    //我的故事
    public void clickShopMyStory() {
        Bundle mBundle = new Bundle();
        // Without loaded data, or with a null or non-numeric myStoryStatus, the flag is left
        // unset. Only 1 counts as edited.
        if (viewObject != null) {
            try {
                mBundle.putBoolean(MyStoryActivity.MY_STORY_EDITED, (Integer.valueOf(viewObject.myStoryStatus) == 1));
            } catch (NumberFormatException ignored) {
            }
        }
        JumpUtil.jump(getContext(), -1, MyStoryActivity.class.getName(), mBundle);
    }

    //广告管理
    public void clickShopAdManagerActivity() {
        JumpUtil.jump(getContext(), -1, ShopAdManagerActivity.class.getName(), null);
    }

    //支付模式
    public void clickSettingPayModelActivity() {
        JumpUtil.jump(getContext(), -1, SettingPayModelActivity.class.getName(), null);
    }
}
