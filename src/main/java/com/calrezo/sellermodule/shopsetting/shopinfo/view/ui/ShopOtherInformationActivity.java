/*
 * Shows four shop attributes: type, business area, location and major consumer. Each sits in a
 * tappable row. onClick sends each row tap to its own presenter method. The presenter pushes
 * display text back through the four setters. The toolbar gets only a centre title, so this screen
 * has no submit button of its own.
 */
package com.calrezo.sellermodule.shopsetting.shopinfo.view.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shopinfo.presenter.ShopOtherInformationPresenter;
import com.calrezo.sellermodule.shopsetting.shopinfo.view.interfaces.IShopOtherInformationView;

public class ShopOtherInformationActivity extends SellerCommonActivity<ShopOtherInformationPresenter> implements IShopOtherInformationView, View.OnClickListener {
    private RelativeLayout rlShopType;
    private TextView tvShopTypeContent;
    private RelativeLayout rlBusinessArea;
    private TextView tvBusinessAreaContent;
    private RelativeLayout rlLocation;
    private TextView tvLocationContent;
    private RelativeLayout rlMajorConsumer;
    private TextView tvMajorConsumerContent;

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_other_infomation_label);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_other_infomation;
    }

    @Override
    public void initView() {
        // super.initView() runs first so the base class setup still happens. addEvents uses the
        // row fields found here, so it depends on initView having run first.
        super.initView();
        rlShopType = (RelativeLayout) findViewById(R.id.rl_shop_type);
        tvShopTypeContent = (TextView) findViewById(R.id.tv_shop_type_content);
        rlBusinessArea = (RelativeLayout) findViewById(R.id.rl_business_area);
        tvBusinessAreaContent = (TextView) findViewById(R.id.tv_business_area_content);
        rlLocation = (RelativeLayout) findViewById(R.id.rl_location);
        tvLocationContent = (TextView) findViewById(R.id.tv_location_content);
        rlMajorConsumer = (RelativeLayout) findViewById(R.id.rl_major_consumer);
        tvMajorConsumerContent = (TextView) findViewById(R.id.tv_major_consumer_content);
    }

    @Override
    public void addEvents() {
        // super.addEvents() keeps the base class listeners before the four row listeners are
        // added.
        super.addEvents();
        rlShopType.setOnClickListener(this);
        rlBusinessArea.setOnClickListener(this);
        rlLocation.setOnClickListener(this);
        rlMajorConsumer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matches the view by reference against the stored rows. A click from any other view falls
        // through with no action.
        if (v == rlShopType) {
            presenter.clickShopType();
        } else if (v == rlBusinessArea) {
            presenter.clickBusinessArea();
        } else if (v == rlLocation) {
            presenter.clickLocation();
        } else if (v == rlMajorConsumer) {
            presenter.clickMajorConsumer();
        }
    }

    @Override
    public void setShopType(String shopType) {
        // The presenter may pass null when nothing is selected. TextView shows empty text for
        // null.
        tvShopTypeContent.setText(shopType);
    }

    @Override
    public void setBusinessArea(String area) {
        tvBusinessAreaContent.setText(area);
    }

    @Override
    public void setLocation(String location) {
        tvLocationContent.setText(location);
    }

    @Override
    public void setMajorConsumer(String majorConsumer) {
        tvMajorConsumerContent.setText(majorConsumer);
    }
}
