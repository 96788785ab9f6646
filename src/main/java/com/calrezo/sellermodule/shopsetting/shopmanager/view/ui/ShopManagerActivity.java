/*
 * Shop management screen. It shows shop details and setting summaries passed in through the
 * IShopManagerView setters, and forwards every tap on the entry rows and the toolbar preview
 * button to ShopManagerPresenter. The POS row is filled in initView from the cached shop entity in
 * ShopIndexData rather than from the presenter. showBusinessLocationSetting shows a reminder
 * dialog gated by a shared preferences flag. Its confirm button makes the same presenter call as
 * the home delivery row.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.shopsetting.common.dialog.DeleteDialog;
import com.calrezo.sellermodule.shopsetting.shopmanager.presenter.ShopManagerPresenter;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IShopManagerView;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.widget.ShopInfoItemView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 店铺管理页面
 */
public class ShopManagerActivity extends SellerCommonActivity<ShopManagerPresenter> implements IShopManagerView, View.OnClickListener {
    /**
     * Shared preferences key for the business location reminder. showBusinessLocationSetting reads
     * it and then writes true under it.
     */
    public static final String LOCATION_KEY = "location_key";
    private CircleImageView civShopLogo;
    private TextView tvShopId;
    private TextView tvShopName;
    private ImageView ivShopTypeIcon;
    private ImageView ivShopGradeIcon;
    private TextView tvShopIntroduction;
    private LinearLayout llShopTemplate;
    private LinearLayout llShopQRCode;
    private LinearLayout llShopSpread;
    private ShopInfoItemView rlShopInfoSetting;
    private ShopInfoItemView rlHomeDeliverySetting;
    private LinearLayout llBindingPosItem;
    private TextView tvPosCode;
    private ShopInfoItemView rlShopLegalize;
    private ShopInfoItemView rlShopAnnouncement;
    private ShopInfoItemView rlShopMyStory;
    private ShopInfoItemView rlShopAdvertisementManage;
    private ShopInfoItemView rlPayModel;
    /**
     * Created on the first reminder and reused afterwards, so its confirm listener is attached
     * only once.
     */
    private DeleteDialog locationDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_manager;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_manager);
        toolBarModel.rightText = getString(R.string.preview);
    }

    @Override
    public void initView() {
        tvShopId = (TextView) findViewById(R.id.tv_shop_id);
        civShopLogo = (CircleImageView) findViewById(R.id.civ_shop_logo);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        ivShopTypeIcon = (ImageView) findViewById(R.id.shop_type_icon_iv);
        ivShopGradeIcon = (ImageView) findViewById(R.id.shop_grade_icon_iv);
        tvShopIntroduction = (TextView) findViewById(R.id.tv_shop_introduction);
        llShopTemplate = (LinearLayout) findViewById(R.id.ll_shop_template);
        llShopQRCode = (LinearLayout) findViewById(R.id.ll_shop_qr_code);
        llShopSpread = (LinearLayout) findViewById(R.id.ll_shop_spread);
        rlShopLegalize = (ShopInfoItemView) findViewById(R.id.rl_shop_legalize);
        rlShopInfoSetting = (ShopInfoItemView) findViewById(R.id.rl_shop_info_setting);
        rlHomeDeliverySetting = (ShopInfoItemView) findViewById(R.id.rl_home_delivery_setting);
        rlShopAnnouncement = (ShopInfoItemView) findViewById(R.id.rl_shop_announcement);
        rlShopMyStory = (ShopInfoItemView) findViewById(R.id.rl_shop_my_story);
        rlShopAdvertisementManage = (ShopInfoItemView) findViewById(R.id.rl_shop_advertisement_manage);
        rlPayModel = (ShopInfoItemView) findViewById(R.id.rl_shop_pay_model);
        llBindingPosItem = (LinearLayout) findViewById(R.id.my_pos_ll);
        tvPosCode = (TextView) findViewById(R.id.tv_pos_code);
        // When the cached entity is null, or the shop has no POS bound, the POS row keeps the
        // visibility it has in the layout.
        TabShopEntity entity = ShopIndexData.getInstance().getShopEntity(getContext());
        if (entity != null) {
            // Only the exact string "1" counts as bound. "0", an empty string or null all leave
            // the row untouched.
            boolean bindingPos = TextUtils.equals(entity.getIsBindingPos(), "1") ? true : false;
            if (bindingPos) {
                String posCode = entity.getPosCode();
                llBindingPosItem.setVisibility(View.VISIBLE);
                tvPosCode.setText(posCode);
            }
        }
    }

    @Override
    public void addEvents() {
        // The inherited toolbarBinding's right container is included, so the preview text set in
        // setToolbarTitle is routed through the same onClick as the rows.
        View[] views = new View[]{llShopTemplate, llShopQRCode, llShopSpread, rlShopInfoSetting
                , rlHomeDeliverySetting, rlShopLegalize, rlShopAnnouncement, rlShopMyStory
                , rlShopAdvertisementManage, rlPayModel, toolbarBinding.rlRightToolBar};

        // Every view in the array must already have been bound by initView, or setOnClickListener
        // would be called on null.
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // With no presenter, every tap is ignored. Otherwise the view is matched by identity and
        // triggers exactly one presenter call.
        if (presenter != null) {
            if (v == llShopTemplate) {
                presenter.clickShopTemplate();
            } else if (v == llShopQRCode) {
                presenter.clickShopQRCode();
            } else if (v == llShopSpread) {
                presenter.clickShopSpread();
            } else if (v == rlShopInfoSetting) {
                presenter.clickShopInfoSetting();
            } else if (v == rlHomeDeliverySetting) {
                presenter.clickHomeDeliverySetting();
            } else if (v == rlShopLegalize) {
                presenter.clickShopLegalizeSetting();
            } else if (v == rlShopAnnouncement) {
                presenter.clickShopAnnouncement();
            } else if (v == rlShopMyStory) {
                presenter.clickShopMyStory();
            } else if (v == rlShopAdvertisementManage) {
                presenter.clickShopAdManagerActivity();
            } else if (v == rlPayModel) {
                presenter.clickSettingPayModelActivity();
            } else if (v == toolbarBinding.rlRightToolBar) {
                presenter.clickPreviewShop();
            }
        }
    }

    @Override
    public void setShopId(String shopId) {
        // For example, shopId "1024" is displayed as "ID:1024", and a null id is displayed as
        // "ID:null".
        tvShopId.setText("ID:" + shopId);
    }

    @Override
    public void setShopLogo(String url) {
        // Glide loads the URL asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this)
                .load(url)
                .into(civShopLogo);
    }

    @Override
    public void setShopName(String name) {
        tvShopName.setText(name);
    }

    @Override
    public void setShopIcon(String isPublicService, String publicServiceIcon, String levelIcon, String shopTypeIcon) {
        // The public service icon takes priority: when isPublicService is "1" it is shown even if
        // shopTypeIcon is set. Otherwise the shop type icon is used, and when both are missing the
        // view is hidden. For example, ("0", a, b, "") hides the type icon.
        if (TextUtils.equals(isPublicService, "1")) {
            ivShopTypeIcon.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(publicServiceIcon)
                    .into(ivShopTypeIcon);
        } else if (!TextUtils.isEmpty(shopTypeIcon)) {
            ivShopTypeIcon.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(shopTypeIcon)
                    .into(ivShopTypeIcon);
        } else {
            ivShopTypeIcon.setVisibility(View.GONE);
        }

        // The grade icon is handled separately from the type icon and is hidden whenever levelIcon
        // is null or empty.
        if (!TextUtils.isEmpty(levelIcon)) {
            ivShopGradeIcon.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(levelIcon)
                    .into(ivShopGradeIcon);
        } else {
            ivShopGradeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setShopIntroduction(String introduction) {
        tvShopIntroduction.setText(introduction);
    }

    @Override
    public void setShopInfoSettingStatus(String status) {
        // The three status setters pass their text straight to the matching row's setContent.
        rlShopInfoSetting.setContent(status);
    }

    @Override
    public void setHomeDeliveryStatus(String status) {
        rlHomeDeliverySetting.setContent(status);
    }

    @Override
    public void setShopLegalizeStatus(String status) {
        rlShopLegalize.setContent(status);
    }

    @Override
    public void showBusinessLocationSetting() {
        // The reminder is shown only while the stored flag is false. True is written under the
        // same key at the end of every call, whether or not the dialog appeared.
        boolean needSet = SharePreferenceUtils.getBoolean(this, LOCATION_KEY);
        if (!needSet) {
            if (locationDialog == null) {
                // The message asks the seller to set the business location under home delivery.
                // Confirming opens the same home delivery setting as tapping that row.
                locationDialog = new DeleteDialog(this, "请尽快在店铺管理->送货上门中设置经营位置，否则买家将无法看到您的店铺喔。",
                        "稍后设置", "现在设置");
                locationDialog.setConfirmListener(new DeleteDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (presenter != null) {
                            presenter.clickHomeDeliverySetting();
                        }
                    }
                });
            }
            // Prevents a second show call while the dialog is already on screen, for when the
            // method runs repeatedly.
            if (!locationDialog.isShowing()) {
                locationDialog.show();
            }
        }
        SharePreferenceUtils.setValue(this, LOCATION_KEY, true);
    }

    @Override
    public void showMyStory(String auditStatus, String isPublicService, String myStoryExplain) {
        // Only when isPublicService is exactly "1" does the story row appear, with myStoryExplain
        // as its text. Any other value hides the row.
        if (TextUtils.equals(isPublicService, "1")) {
            rlShopMyStory.setVisibility(View.VISIBLE);
            rlShopMyStory.setContent(myStoryExplain);
        } else {
            rlShopMyStory.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAdvertisementManageContent(String adManagementExplain) {
        rlShopAdvertisementManage.setContent(adManagementExplain);
    }

    @Override
    public void showPayModelContent(String payMsg) {
        rlPayModel.setContent(payMsg);
    }
}
