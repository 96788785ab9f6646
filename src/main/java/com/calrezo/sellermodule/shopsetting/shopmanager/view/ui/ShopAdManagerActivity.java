/*
 * Shows three shop ad switches and toggles them through ShopAdManagerPresenter. The presenter
 * sends data in: updatePreviewUrl stores the ad list entity, and updateAdState passes each item to
 * updateAdStateUI. updateAdStateUI matches position code 1001, 1002 or 1003 to its row, records
 * the status in that row's flag field, fills the name once and swaps the switch drawable. Tapping
 * a switch sends that code plus a target status derived from the recorded flag, and taps are
 * ignored until updatePreviewUrl has stored a non-null entity. The preview text opens a web page
 * through JumpUtil.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.view.NetProgressBar;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListItemReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.ShopAdListReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.presenter.ShopAdManagerPresenter;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IUIShopAdManagerView;

import java.util.List;

/**
 * 店铺广告开关activity界面
 */
public class ShopAdManagerActivity extends SellerCommonActivity<ShopAdManagerPresenter> implements IUIShopAdManagerView, View.OnClickListener {
    //互动广告
    private RelativeLayout mRlTopAd;
    //推介广告
    private RelativeLayout mRlPromotionAd;
    //0元购广告
    private RelativeLayout mRlPartyService;
    //互动广告开关
    private ImageView mIvTopAd;
    //推介广告开关
    private ImageView mIvPromotionAd;
    //0元购开关
    private ImageView mIvPartyService;
    //互动广告name
    private TextView mTvTopAdName;
    //推介广告name
    private TextView mTvPromotionAdName;
    //0元名称
    private TextView mTvPartyServiceName;
    //点击文字预览广告内容
    private TextView mTvClickWeb;
    //加载进度条
    private NetProgressBar mNetProgressBar;
    //互动广告状态
    private String flag_TopAd = "1";
    //推介广告状态
    private String flag_PromotionAd = "1";
    //0元购状态
    private String flag_PartyService = "1";
    //服务器返回的广告数据
    private ShopAdListReqEntity mShopAdListReqEntity;
    //预览地址
    private String preViewUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_ad_manager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_ad_switch_title);
    }

    @Override
    public void initView() {
        // The progress bar is only created here, so showProgressBar relies on initView having run
        // first.
        mNetProgressBar = new NetProgressBar(this);
        mRlTopAd = (RelativeLayout) findViewById(R.id.rl_shop_admanager_top_ad);
        mRlPromotionAd = (RelativeLayout) findViewById(R.id.rl_shop_admanager_promotion_ad);
        mRlPartyService = (RelativeLayout) findViewById(R.id.rl_shop_admanager_party_service);

        mIvTopAd = (ImageView) findViewById(R.id.iv_shop_admanager_top_ad);
        mIvPromotionAd = (ImageView) findViewById(R.id.iv_shop_admanager_promotion_ad);
        mIvPartyService = (ImageView) findViewById(R.id.iv_shop_admanager_party_service);

        mTvTopAdName = (TextView) findViewById(R.id.tv_shop_admanager_top_ad_name);
        mTvPromotionAdName = (TextView) findViewById(R.id.tv_shop_admanager_promotion_ad_name);
        mTvPartyServiceName = (TextView) findViewById(R.id.tv_shop_admanager_party_service_name);

        mTvClickWeb = (TextView) findViewById(R.id.tv_shop_admanager_instruction_click);
    }

    @Override
    public void addEvents() {
        // Only the three switch icons and the preview text take clicks; the surrounding row
        // layouts are looked up but get no listener here.
        mIvTopAd.setOnClickListener(this);
        mIvPromotionAd.setOnClickListener(this);
        mIvPartyService.setOnClickListener(this);
        mTvClickWeb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvTopAd) {
            // Switch taps do nothing until updatePreviewUrl has stored the server entity. The
            // request asks for "1" when the recorded status is "0" and for "2" with any other
            // value. For example, a top ad row last reported with status "0" sends ("1001", "1"),
            // while one at "1" sends ("1001", "2").
            if (mShopAdListReqEntity != null) {
                presenter.updateReqAdState(
                        "1001",
                        flag_TopAd.equals("0") ?
                                "1" : "2");
            }
        } else if (v == mIvPromotionAd) {
            // Same rule as the top ad, sent with position code 1002 and based on the promotion
            // flag.
            if (mShopAdListReqEntity != null) {
                presenter.updateReqAdState(
                        "1002",
                        flag_PromotionAd.equals("0") ?
                                "1" : "2");
            }
        } else if (v == mIvPartyService) {
            // Same rule again, sent with position code 1003 and based on the party service flag.
            if (mShopAdListReqEntity != null) {
                presenter.updateReqAdState(
                        "1003",
                        flag_PartyService.equals("0") ?
                                "1" : "2");
            }
        } else if (v == mTvClickWeb) {
            // On this path the preview always goes to the fixed relative page set here, replacing
            // any shop URL stored earlier by updatePreviewUrl.
            preViewUrl = "/m-store/assets/pages/help/ad-preview.html";
            if (!TextUtils.isEmpty(preViewUrl)) {
                JumpUtil.jumpWeb(ShopAdManagerActivity.this, preViewUrl);
            }
        }
    }

    @Override
    public void showProgressBar(boolean isShow) {
        if (isShow) {
            mNetProgressBar.show();
        } else {
            mNetProgressBar.dismiss();
        }
    }

    @Override
    public void onLoadedAdListFail(String message) {
        // Null or empty messages are dropped, so no blank toast is shown.
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(this, message);
        }
    }

    @Override
    public void updateAdState(List<ShopAdListItemReqEntity> shopAdListItemReqEntities) {
        // Expects a non-null list. Each item is handled on its own, so a null item or one with an
        // unknown code changes nothing and the loop moves on to the next item.
        for (int i = 0; i < shopAdListItemReqEntities.size(); i++) {
            ShopAdListItemReqEntity shopAdListItemReqEntity = shopAdListItemReqEntities.get(i);
            updateAdStateUI(shopAdListItemReqEntity);
        }
    }

    @Override
    public void updateAdStateUI(ShopAdListItemReqEntity shopAdListItemReqEntity) {
        if (shopAdListItemReqEntity != null) {
            // The position code must be non-null, because a switch on a String dereferences it.
            // Codes are matched exactly, and any code other than the three listed falls through to
            // default and is ignored.
            switch (shopAdListItemReqEntity.getAdPositionCode()) {
                case "1001":
                    // The status is stored before the icon changes, so the next tap on this switch
                    // derives its request from this value.
                    flag_TopAd = shopAdListItemReqEntity.getAdStatus();
                    // The name is set only while the label is still empty, so the first name
                    // received stays even if later items carry a different one.
                    if (TextUtils.isEmpty(mTvTopAdName.getText())) {
                        mTvTopAdName.setText(shopAdListItemReqEntity.getAdName());
                    }
                    // Status "0" shows btn_shop_action_n. Any other value, including null, shows
                    // btn_shop_action_sel.
                    mIvTopAd.setImageResource(TextUtils.equals(
                            shopAdListItemReqEntity.getAdStatus(),
                            "0") ?
                            R.drawable.btn_shop_action_n
                            : R.drawable.btn_shop_action_sel);
                    break;
                case "1002":
                    // Same steps as the top ad, applied to the promotion row and its flag.
                    flag_PromotionAd = shopAdListItemReqEntity.getAdStatus();
                    if (TextUtils.isEmpty(mTvPromotionAdName.getText())) {
                        mTvPromotionAdName.setText(shopAdListItemReqEntity.getAdName());
                    }
                    mIvPromotionAd.setImageResource(TextUtils.equals(
                            shopAdListItemReqEntity.getAdStatus(),
                            "0") ?
                            R.drawable.btn_shop_action_n
                            : R.drawable.btn_shop_action_sel);
                    break;
                case "1003":
                    // Same steps again, applied to the party service row and its flag.
                    flag_PartyService = shopAdListItemReqEntity.getAdStatus();
                    if (TextUtils.isEmpty(mTvPartyServiceName.getText())) {
                        mTvPartyServiceName.setText(shopAdListItemReqEntity.getAdName());
                    }
                    mIvPartyService.setImageResource(TextUtils.equals(
                            shopAdListItemReqEntity.getAdStatus(),
                            "0") ?
                            R.drawable.btn_shop_action_n
                            : R.drawable.btn_shop_action_sel);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updatePreviewUrl(ShopAdListReqEntity shopAdListReqEntity) {
        // The entity must be non-null, because getShopURL is called on it. Storing it here is what
        // enables the switch taps in onClick. An empty shop URL leaves the previous preview
        // address in place.
        mShopAdListReqEntity = shopAdListReqEntity;
        if (!TextUtils.isEmpty(shopAdListReqEntity.getShopURL())) {
            preViewUrl = shopAdListReqEntity.getShopURL();
        }
    }
}
