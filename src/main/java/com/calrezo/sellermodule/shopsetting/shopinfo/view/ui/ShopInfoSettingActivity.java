/*
 * Summary screen of the shop's information. It binds eight tappable rows and their value views.
 * Each tap is routed to the matching click method on ShopInfoSettingPresenter, and the presenter
 * fills the values back through the IShopInfoSettingView setters. The logo is loaded from a URL
 * with Glide. initView must run before addEvents, because addEvents registers listeners on the
 * rows that initView finds.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.ui;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shopinfo.presenter.ShopInfoSettingPresenter;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IShopInfoSettingView;

public class ShopInfoSettingActivity extends SellerCommonActivity<ShopInfoSettingPresenter> implements IShopInfoSettingView, View.OnClickListener {

    private RelativeLayout rlShopLogo;
    private ImageView civShopLogoContent;
    private RelativeLayout rlShopName;
    private TextView    tvShopNameContent;
    private RelativeLayout rlShopIntroduction;
    private TextView      tvShopIntroductionContent;
    private RelativeLayout rlShopGrade;
    private TextView      tvShopLevel;
    private RelativeLayout rlShopAddress;
    private TextView      tvShopAddressContent;
    private RelativeLayout rlDetailAddress;
    private TextView      tvDetailAddressContent;
    private RelativeLayout rlConsumerHotLine;
    private TextView      tvConsumerHotLineContent;
    private RelativeLayout rlShopOtherInformation;
    private TextView      tvShopOtherInformation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info_setting;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_info_setting_label);
    }

    @Override
    public void initView() {
        rlShopLogo = (RelativeLayout) findViewById(R.id.rl_shop_logo);
        civShopLogoContent = (ImageView) findViewById(R.id.civ_shop_logo_content);
        rlShopName = (RelativeLayout) findViewById(R.id.rl_shop_name);
        tvShopNameContent = (TextView) findViewById(R.id.tv_shop_name_content);
        rlShopIntroduction = (RelativeLayout) findViewById(R.id.rl_shop_introduction);
        tvShopIntroductionContent = (TextView) findViewById(R.id.tv_shop_introduction_content);
        rlShopGrade = (RelativeLayout) findViewById(R.id.rl_shop_grade);
        tvShopLevel = (TextView) findViewById(R.id.tv_shop_level);
        rlShopAddress = (RelativeLayout) findViewById(R.id.rl_shop_address);
        tvShopAddressContent = (TextView) findViewById(R.id.tv_shop_address_content);
        rlDetailAddress = (RelativeLayout) findViewById(R.id.rl_detail_address);
        tvDetailAddressContent = (TextView) findViewById(R.id.tv_detail_address_content);
        rlConsumerHotLine = (RelativeLayout) findViewById(R.id.rl_consumer_hot_line);
        tvConsumerHotLineContent = (TextView) findViewById(R.id.tv_consumer_hot_line_content);
        rlShopOtherInformation = (RelativeLayout) findViewById(R.id.rl_shop_other_information);
        // The other-information row writes its text into the view with id tv_shop_type_content.
        tvShopOtherInformation = (TextView) findViewById(R.id.tv_shop_type_content);
    }

    @Override
    public void addEvents() {
        // All eight rows share this activity as their listener, and onClick tells them apart.
        rlShopName.setOnClickListener(this);
        rlShopIntroduction.setOnClickListener(this);
        rlShopLogo.setOnClickListener(this);
        rlShopAddress.setOnClickListener(this);
        rlShopGrade.setOnClickListener(this);
        rlDetailAddress.setOnClickListener(this);
        rlConsumerHotLine.setOnClickListener(this);
        rlShopOtherInformation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no presenter attached, every tap is dropped.
        if (presenter != null) {
            // Rows are matched by reference against the fields bound in initView, so a row missing
            // from this chain does nothing when tapped.
            if (v == rlShopName) {
                presenter.clickShopName();
            } else if (v == rlShopIntroduction) {
                presenter.clickShopIntroduction();
            } else if (v == rlShopLogo) {
                presenter.clickShopLogo();
            } else if (v == rlShopAddress) {
                presenter.clickShopAddress();
            } else if (v == rlShopGrade) {
                presenter.clickShopGrade();
            } else if (v == rlDetailAddress) {
                presenter.clickDetailAddress();
            } else if (v == rlConsumerHotLine) {
                // The hotline row is forwarded to clickConsumerPhone.
                presenter.clickConsumerPhone();
            } else if (v == rlShopOtherInformation) {
                presenter.clickShopOtherInformation();
            }
        }
    }

    @Override
    public void setShopName(String s) {
        tvShopNameContent.setText(s);
    }

    @Override
    public void setShopIntroduction(String s) {
        tvShopIntroductionContent.setText(s);
    }

    @Override
    public void setShopLogo(String url) {
        // isDestroyed exists only from API 17 on. On those versions no load starts once the
        // activity is destroyed, because Glide rejects a load for a destroyed activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed()) {
            Glide.with(this)
                    .load(url)
                    .into(civShopLogoContent);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Older versions cannot check whether the activity is destroyed, so the logo is loaded
            // unconditionally.
            Glide.with(this)
                    .load(url)
                    .into(civShopLogoContent);
        }
    }

    @Override
    public void setShopAddress(String s) {
        tvShopAddressContent.setText(s);
    }

    @Override
    public void setShopGradeLabel(String s) {
        tvShopLevel.setText(s);
    }

    @Override
    public void setDetailAddress(String s) {
        tvDetailAddressContent.setText(s);
    }

    @Override
    public void setConsumerHotLine(String s) {
        tvConsumerHotLineContent.setText(s);
    }

    @Override
    public void setShopOtherInformation(String s) {
        // The other-information summary arrives as one string built by the presenter.
        tvShopOtherInformation.setText(s);
    }
}
