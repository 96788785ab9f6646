/*
 * Drives the pick-up-in-store settings screen: it binds the layout's rows, forwards each row tap
 * to FetchPresenter, and exposes setters and trimmed getters so the presenter can fill in and read
 * back the displayed values. The on/off state lives in isOpen, which setStatus keeps in step with
 * the switch icon and the visibility of the detail block. The daily time row opens a
 * SendTimeDialog whose callback is the presenter, and whose starting range comes from the last
 * setDayTime(start, end) call made before the first tap. finish is intercepted while canExit is
 * false, so leaving asks for confirmation first.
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
import com.calrezo.sellermodule.shopsetting.homedelivery.presenter.FetchPresenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.IFetchView;

/**
 * 上门自提的ui界面
 */
public class FetchActivity extends SellerCommonActivity<FetchPresenter> implements IFetchView, View.OnClickListener{

    //上门自提
    private ImageView ivSwitchFetch;
    private LinearLayout llFetchInfo;
    private RelativeLayout rlBusinessLocation;
    private TextView tvBusinessLocationContent;
    private RelativeLayout rlFetchAddress;
    private TextView tvFetchAddressContent;
    private RelativeLayout rlFetchDetailAddress;
    private TextView tvFetchDetailAddress;
    private RelativeLayout rlServiceTime;
    private TextView tvServiceTime;
    private RelativeLayout rlDayTime;
    private TextView tvDayTime;
    private RelativeLayout rlContactName;
    private TextView tvContactName;
    private RelativeLayout rlContactPhone;
    private TextView tvContactPhone;
    private TextView tvDeliverySubmit;
    /**
     * Mirrors the switch; setStatus writes it together with the icon and the detail block, so the
     * three change as one.
     */
    private boolean isOpen = false;
    /**
     * Intent extra; when true, the switch row and its divider are hidden, so the screen opens
     * without the on/off control.
     */
    public static final String IS_INIT = "is_init";
    /**
     * Intent extra for the starting switch state; initView reads it with a default of true.
     */
    public static final String INIT_OPEN = "init_open_key";

    /**控制是否能直接退出*/
    private boolean canExit = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fetch;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "上门自提";
    }

    @Override
    public void initView() {

        ivSwitchFetch = (ImageView) findViewById(R.id.iv_switch_fetch);
        llFetchInfo = (LinearLayout) findViewById(R.id.ll_fetch_info);
        rlBusinessLocation = (RelativeLayout) findViewById(R.id.rl_business_location);
        tvBusinessLocationContent = (TextView) findViewById(R.id.tv_business_location_content);
        rlFetchAddress = (RelativeLayout) findViewById(R.id.rl_fetch_address);
        tvFetchAddressContent = (TextView) findViewById(R.id.tv_fetch_address_content);
        rlFetchDetailAddress = (RelativeLayout) findViewById(R.id.rl_fetch_detail_address);
        tvFetchDetailAddress = (TextView) findViewById(R.id.tv_fetch_detail_address);
        rlServiceTime = (RelativeLayout) findViewById(R.id.rl_service_time);
        tvServiceTime = (TextView) findViewById(R.id.tv_service_time);
        rlDayTime = (RelativeLayout) findViewById(R.id.rl_day_time);
        tvDayTime = (TextView) findViewById(R.id.tv_day_time);
        rlContactName = (RelativeLayout) findViewById(R.id.rl_contact_name);
        tvContactName = (TextView) findViewById(R.id.tv_contact_name);
        rlContactPhone = (RelativeLayout) findViewById(R.id.rl_contact_phone);
        tvContactPhone = (TextView) findViewById(R.id.tv_contact_phone);
        tvDeliverySubmit = (TextView) findViewById(R.id.tv_delivery_submit);

        // With no extras at all, setStatus is not called, so isOpen stays false while the detail
        // block keeps whatever visibility the layout gives it.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            boolean b = extras.getBoolean(IS_INIT, false);
            findViewById(R.id.rl_fetch_switch_root).setVisibility(b ? View.GONE : View.VISIBLE);
            findViewById(R.id.v_fetch_switch_divider).setVisibility(b ? View.GONE : View.VISIBLE);
            // A missing INIT_OPEN counts as open, so a caller that sets only IS_INIT gets the
            // detail block shown.
            setStatus(extras.getBoolean(INIT_OPEN, true));
        }
    }

    @Override
    public void addEvents() {
        // The switch, every tappable row and the submit button share this activity as listener;
        // onClick tells them apart by reference identity.
        View [] clicks = {ivSwitchFetch, rlBusinessLocation, rlFetchAddress, rlFetchDetailAddress, rlServiceTime, rlDayTime, rlContactName, rlContactPhone, tvDeliverySubmit};
        for(View v : clicks) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if(v == ivSwitchFetch) {
            // !isOpen is read before setStatus changes the flag, so presenter and view get the
            // same new state: from closed, both receive true.
            presenter.onStatus(!isOpen);
            setStatus(!isOpen);
            return;
        }
        if(presenter == null) {
            return;
        }
        if(v == rlBusinessLocation) {
            presenter.clickLocation();
        } else if(v == rlFetchAddress) {
            presenter.clickFetchAddress();
        } else if(v == rlFetchDetailAddress) {
            presenter.clickFetchDetailAddress();
        } else if(v == rlServiceTime) {
            presenter.clickServiceTime();
        } else if(v == rlDayTime) {
            // The daily time row is handled here: the dialog is built with this activity as its
            // context and reports the chosen range back to the presenter.
            showSendDialog();
        } else if(v == rlContactName) {
            presenter.clickContactName();
        } else if(v == rlContactPhone) {
            presenter.clickContactPhone();
        } else if(v == tvDeliverySubmit) {
            presenter.submit();
        }
    }

    //start,end 选中的发货时间选择框
    private String startTime;
    private String endTime;

    /**
     * Created on first use and then reused, so startTime and endTime only shape the dialog when it
     * is built; a later setDayTime(start, end) does not change a dialog that already exists.
     */
    private SendTimeDialog sendTimeDialog;
    private void showSendDialog() {
        if(sendTimeDialog == null) {
            if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                sendTimeDialog = new SendTimeDialog(this, startTime, endTime);
            } else {
                sendTimeDialog = new SendTimeDialog(this);
            }
            sendTimeDialog.setCallback(presenter);
        }
        // The isShowing check stops a second tap from showing the same dialog again while it is
        // open.
        if(!sendTimeDialog.isShowing()) {
            sendTimeDialog.show();
        }
    }

    @Override
    public void setStatus(boolean open) {
        isOpen = open;
        // Switch icon: the selected drawable means on, the plain one means off.
        ivSwitchFetch.setImageResource(open ? R.drawable.btn_shop_action_sel : R.drawable.btn_shop_action_n);
        llFetchInfo.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public void setGPSLocation(String gpsLocation) {
        tvBusinessLocationContent.setText(gpsLocation);
    }

    @Override
    public String getGPSLocation() {
        // Each getter returns the shown text trimmed, so a row holding only spaces reads as an
        // empty string.
        return tvBusinessLocationContent.getText().toString().trim();
    }

    @Override
    public void setFetchAddress(String fetchAddress) {
        tvFetchAddressContent.setText(fetchAddress);
    }

    @Override
    public String getFetchAddress() {
        return tvFetchAddressContent.getText().toString().trim();
    }

    @Override
    public void setFetchDetailAddress(String fetchDetailAddress) {
        tvFetchDetailAddress.setText(fetchDetailAddress);
    }

    @Override
    public String getFetchDetailAddress() {
        return tvFetchDetailAddress.getText().toString().trim();
    }

    @Override
    public void setServiceTime(String time) {
        tvServiceTime.setText(time);
    }

    @Override
    public String getServiceTime() {
        return tvServiceTime.getText().toString().trim();
    }

    /**
     * Sets only the displayed text; the two-argument overload below stores the range for the
     * dialog and changes nothing on screen.
     */
    @Override
    public void setDayTime(String time) {
        tvDayTime.setText(time);
    }

    @Override
    public void setDayTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String getDayTime() {
        return tvDayTime.getText().toString().trim();
    }

    @Override
    public void setContact(String name) {
        tvContactName.setText(name);
    }

    @Override
    public String getContact() {
        return tvContactName.getText().toString().trim();
    }

    @Override
    public void setPhone(String phone) {
        tvContactPhone.setText(phone);
    }

    @Override
    public String getPhone() {
        return tvContactPhone.getText().toString().trim();

    }

    @Override
    public void setCanExit(boolean canExit) {
        this.canExit = canExit;
    }

    @Override
    public void finish() {
        // While canExit is false, closing goes through a confirmation dialog instead of closing at
        // once.
        if (!canExit) {
            String str = "您还有没完成的设置项，确定要离开吗？";
            // check(false) picks the wording: when it returns true, the prompt says the settings
            // have not been submitted; otherwise it says some items are still unfinished.
            if (presenter.check(false)) {
                str = "您还没有提交保存，确定要离开吗？";
            }
            new BoxDialog.Builder(this).style(2).withTitle(false).
                    content(str).buttonsListener(new BoxDialog.OnClickListener[]{null, new BoxDialog.OnClickListener() {
                @Override
                public void onClick(View btn) {
                    // canExit must be set before finish is called again, or the second call would
                    // land in this branch and show the dialog once more instead of reaching
                    // super.finish.
                    canExit = true;
                    finish();
                }
            }}).build().show();

        } else {
            super.finish();
        }

    }
}
