/*
 * Screen for a pair of start and end times. Tapping either row or the toolbar confirm button hands
 * off to the presenter, which fills and reads the two time labels through the view methods. The
 * title setters relabel the rows and the toolbar, so the same layout can serve different time
 * ranges.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.homedelivery.presenter.DeliveryTimePresenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IDeliveryTimeView;

public class DeliveryTimeActivity extends SellerCommonActivity<DeliveryTimePresenter> implements View.OnClickListener , IDeliveryTimeView {

    private RelativeLayout rlStartDeliveryTime;
    private TextView tvStartDeliveryTime;
    private RelativeLayout rlEndDeliveryTime;
    private TextView tvEndDeliveryTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_time;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.delivery_time_setting);
        toolBarModel.rightText = getString(R.string.ok);
    }

    @Override
    public void initView() {
        rlStartDeliveryTime = (RelativeLayout) findViewById(R.id.rl_start_delivery_time);
        tvStartDeliveryTime = (TextView) findViewById(R.id.tv_start_delivery_time);
        rlEndDeliveryTime = (RelativeLayout) findViewById(R.id.rl_end_delivery_time);
        tvEndDeliveryTime = (TextView) findViewById(R.id.tv_end_delivery_time);
    }

    @Override
    public void addEvents() {
        rlStartDeliveryTime.setOnClickListener(this);
        rlEndDeliveryTime.setOnClickListener(this);
        // The toolbar confirm button shares the same listener and is told apart in onClick by
        // identity.
        toolbarBinding.rlRightToolBar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == rlStartDeliveryTime) {
            // Each branch skips the call while no presenter is attached.
            if(presenter != null) {
                presenter.clickStartTime();
            }
        }else if(v == rlEndDeliveryTime){
            if(presenter != null) {
                presenter.clickEndTime();
            }
        }else if(v == toolbarBinding.rlRightToolBar) {
            if(presenter != null) {
                presenter.clickOk();
            }
        }
    }

    @Override
    public void setDeliveryStartTime(String startTime) {
        tvStartDeliveryTime.setText(startTime);
    }

    @Override
    public String getDeliveryStartTime() {
        // Returns the trimmed label text, so surrounding spaces never reach the presenter.
        return tvStartDeliveryTime.getText().toString().trim();
    }

    @Override
    public void setDeliveryEndTime(String endTime) {
        tvEndDeliveryTime.setText(endTime);
    }

    @Override
    public String getDeliveryEndTime() {
        return tvEndDeliveryTime.getText().toString().trim();
    }

    /**
     * Looks up the label each time it is called, so it works only after the layout has been set.
     */
    @Override
    public void setFirstTitle(String title) {
        ((TextView) findViewById(R.id.tv_start_delivery_time_label)).setText(title);
    }

    /**
     * Relabels the end row the same way, with the same requirement that the layout is already set.
     */
    @Override
    public void setSecondTitle(String title) {
        ((TextView) findViewById(R.id.tv_end_delivery_time_label)).setText(title);
    }

    /**
     * Replaces the centre text set in setToolbarTitle, so it must run after the toolbar is built.
     */
    @Override
    public void setActivityTitle(String title) {
        toolbarBinding.tbCenterTv.setText(title);
    }
}
