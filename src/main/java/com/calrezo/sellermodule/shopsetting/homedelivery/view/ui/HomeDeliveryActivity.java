/*
 * Drives the home-delivery settings screen: it binds the rows, sends taps to
 * HomeDeliveryPresenter, and lets the presenter write each displayed value through setters, while
 * only the timeliness value can be read back here. isOpen holds the switch state, and setStatus
 * keeps the icon and the detail block in step with it. The delivery time row opens a
 * SendTimeDialog that reports to the presenter, seeded from the range last passed to
 * setDeliveryTime(start, end) before the first tap. finish asks for confirmation while canExit is
 * false.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.financeutils.SendTimeDialog;
import com.calrezo.sellermodule.shopsetting.homedelivery.presenter.HomeDeliveryPresenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IHomeDeliverySettingView;

/**
 * 送货上门的ui界面
 */
public class HomeDeliveryActivity extends SellerCommonActivity<HomeDeliveryPresenter> implements IHomeDeliverySettingView, View.OnClickListener {


    //送货上门
    private ImageView ivSwitchSendToHome;
    private LinearLayout llSendToHomeInfo;
    private RelativeLayout rlBusinessLocation;
    private TextView tvBusinessLocationContent;
    private RelativeLayout rlDeliveryTime;
    private TextView tvDeliveryTime;
    private RelativeLayout rlDeliveryTimeliness;
    private TextView tvDeliveryTimeliness;
    private RelativeLayout rlDeliveryZone;
    private TextView tvDeliveryZone;
    private RelativeLayout rlDeliveryMoney;
    private TextView tvDeliveryMinMoney;
    private RelativeLayout rlDeliveryFee;
    private TextView tvDeliveryFee;
    private TextView tvDeliverySubmit;
    /**
     * Tracks the switch; setStatus updates it together with the icon and the detail block.
     */
    private boolean isOpen = false;

    /**
     * Intent extra; true hides the switch row and its divider.
     */
    public static final String IS_INIT = "is_init";
    /**
     * Intent extra for the starting switch state; when it is missing, initView treats it as open.
     */
    public static final String INIT_OPEN = "init_open_key";

    /**
     * 控制是否能直接退出
     */
    private boolean canExit = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_delivery;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.home_delivery_setting_label);
    }

    @Override
    public void initView() {
        ivSwitchSendToHome = (ImageView) findViewById(R.id.iv_switch_send_to_home);
        llSendToHomeInfo = (LinearLayout) findViewById(R.id.ll_send_to_home_info);
        rlBusinessLocation = (RelativeLayout) findViewById(R.id.rl_business_location);
        tvBusinessLocationContent = (TextView) findViewById(R.id.tv_business_location_content);
        rlDeliveryTime = (RelativeLayout) findViewById(R.id.rl_delivery_time);
        tvDeliveryTime = (TextView) findViewById(R.id.tv_delivery_time);
        rlDeliveryTimeliness = (RelativeLayout) findViewById(R.id.rl_delivery_timeliness);
        tvDeliveryTimeliness = (TextView) findViewById(R.id.tv_delivery_timeliness);
        rlDeliveryZone = (RelativeLayout) findViewById(R.id.rl_delivery_zone);
        tvDeliveryZone = (TextView) findViewById(R.id.tv_delivery_zone);
        rlDeliveryMoney = (RelativeLayout) findViewById(R.id.rl_delivery_money);
        tvDeliveryMinMoney = (TextView) findViewById(R.id.tv_delivery_min_money);
        rlDeliveryFee = (RelativeLayout) findViewById(R.id.rl_delivery_fee);
        tvDeliveryFee = (TextView) findViewById(R.id.tv_delivery_fee);
        tvDeliverySubmit = (TextView) findViewById(R.id.tv_delivery_submit);

        // Without extras, setStatus is not called, so isOpen stays false and the detail block
        // keeps its layout visibility.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean b = extras.getBoolean(IS_INIT, false);
            findViewById(R.id.rl_switch_root).setVisibility(b ? View.GONE : View.VISIBLE);
            findViewById(R.id.v_switch_divider).setVisibility(b ? View.GONE : View.VISIBLE);
            setStatus(extras.getBoolean(INIT_OPEN, true));
        }
    }

    @Override
    public void addEvents() {
        ivSwitchSendToHome.setOnClickListener(this);
        rlDeliveryTime.setOnClickListener(this);
        rlDeliveryTimeliness.setOnClickListener(this);
        rlDeliveryZone.setOnClickListener(this);
        rlDeliveryMoney.setOnClickListener(this);
        rlDeliveryFee.setOnClickListener(this);
        tvDeliverySubmit.setOnClickListener(this);
        rlBusinessLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no presenter, every tap, the switch included, is ignored.
        if (presenter == null) {
            return;
        }
        if (v == rlBusinessLocation) {
            presenter.clickBusinessLocation();
        } else if (v == rlDeliveryTime) {
            // Delivery time is picked in a local dialog, and the choice goes back to the
            // presenter.
            showSendDialog();
        } else if (v == rlDeliveryTimeliness) {
            presenter.clickDeliveryTimeliness();
        } else if (v == rlDeliveryZone) {
            presenter.clickDeliveryZone();
        } else if (v == rlDeliveryMoney) {
            presenter.clickDeliveryMinFee();
        } else if (v == rlDeliveryFee) {
            presenter.clickDeliveryFee();
        } else if (v == tvDeliverySubmit) {
            presenter.submit();
        } else if (v == ivSwitchSendToHome) {
            // The flag flips first, then the UI, the view tag and the presenter all get the new
            // value: from closed, this runs setStatus(true), sets the tag to TRUE and calls
            // openOrClose(true).
            isOpen = !isOpen;
            setStatus(isOpen);
            // Stores the new state on the switch view itself as a Boolean tag.
            ivSwitchSendToHome.setTag(Boolean.valueOf(isOpen));
            presenter.openOrClose(isOpen);
        }
    }

    //start,end 选中的发货时间选择框
    private String startTime;
    private String endTime;

    private SendTimeDialog sendTimeDialog;

    private void showSendDialog() {
        // Built once and reused; startTime and endTime are read only here, so a range set after
        // the first tap does not reach the dialog.
        if (sendTimeDialog == null) {
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                sendTimeDialog = new SendTimeDialog(this, startTime, endTime);
            } else {
                sendTimeDialog = new SendTimeDialog(this);
            }
            sendTimeDialog.setCallback(presenter);
        }
        // Keeps repeated taps from showing the dialog a second time while it is open.
        if (!sendTimeDialog.isShowing()) {
            sendTimeDialog.show();
        }
    }

    @Override
    public void setStatus(boolean open) {
        isOpen = open;
        ivSwitchSendToHome.setImageResource(open ? R.drawable.btn_shop_action_sel : R.drawable.btn_shop_action_n);
        llSendToHomeInfo.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public void setBusinessLocation(String location) {
        tvBusinessLocationContent.setText(location);
    }

    @Override
    public void setDeliveryTime(String time) {
        // Sets only the visible text; the overload below stores the dialog's range and changes
        // nothing on screen.
        tvDeliveryTime.setText(time);
    }

    @Override
    public void setDeliveryTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void setDeliveryTimeliness(String timeliness) {
        tvDeliveryTimeliness.setText(timeliness);
    }

    @Override
    public void setDeliveryZone(String zone) {
        tvDeliveryZone.setText(zone);
    }

    @Override
    public void setDeliveryMinMoney(String minMoney) {
        tvDeliveryMinMoney.setText(minMoney);
    }

    @Override
    public void setDeliveryFee(String fee) {
        tvDeliveryFee.setText(fee);
    }

    @Override
    public String getDeliveryTimeliness() {
        // Returned trimmed, so text made only of spaces reads as empty.
        return tvDeliveryTimeliness.getText().toString().trim();
    }

    @Override
    public void setCanExit(boolean canExit) {
        this.canExit = canExit;
    }

    @Override
    public void finish() {
        // While canExit is false, leaving goes through a confirmation dialog.
        if (!canExit) {
            String str = "您还没有完成送货上门设置，确定要离开吗？";
            // When check(false) returns true, the prompt says the settings are not saved;
            // otherwise it says they are not complete.
            if (presenter.check(false)) {
                str = "您还没有保存送货上门设置，确定要离开吗？";
            }
            new BoxDialog.Builder(this).style(2).withTitle(false).
                    content(str).buttonsListener(new BoxDialog.OnClickListener[]{
                    null, new BoxDialog.OnClickListener() {
                @Override
                public void onClick(View btn) {
                    // canExit is set before the second finish call, so that call reaches
                    // super.finish rather than opening the dialog again.
                    canExit = true;
                    finish();
                }
            }
            }).build().
                    show();

        } else {
            super.finish();
        }
    }
}
