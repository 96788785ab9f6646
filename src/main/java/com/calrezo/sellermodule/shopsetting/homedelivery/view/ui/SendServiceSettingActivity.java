/*
 * Shows the seller's two delivery options, home delivery and self pickup, each as a tappable row
 * with a status text. Taps go to the presenter, and the presenter sets the status texts through
 * setSendToHomeStatus and setFetchStatus. A fixed note below the rows explains which option is
 * shown by default when both are on, with its label in a darker colour.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.ui;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.homedelivery.presenter.SendServiceSettingPresenter;
import com.calrezo.sellermodule.shopsetting.homedelivery.view.interfaces.ISendServiceSettingView;

public class SendServiceSettingActivity extends SellerCommonActivity<SendServiceSettingPresenter> implements ISendServiceSettingView, View.OnClickListener {

    private RelativeLayout rlSendToHome;
    private TextView tvSendToHomeContent,tvFetch;
    private RelativeLayout rlFetch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_service_setting;
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = "配送服务设置";
    }

    @Override
    public void initView() {
        rlSendToHome = (RelativeLayout) findViewById(R.id.rl_send_to_home);
        tvSendToHomeContent = (TextView) findViewById(R.id.tv_send_to_home_content);
        rlFetch = (RelativeLayout) findViewById(R.id.rl_fetch);
        tvFetch = (TextView) findViewById(R.id.tv_fetch);
        TextView tip = (TextView) findViewById(R.id.tv_send_tip);
        // The note is built in code so that part of it can be coloured.
        SpannableString ss = new SpannableString("说明：若同时开启以上两种配送服务，则在星链生活默认显示为上门自提");
        ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Colours only characters 0 to 2, the label and its full-width colon, leaving the rest of
        // the note in the view's own colour.
        ss.setSpan(spanColor, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tip.setText(ss);
    }

    @Override
    public void addEvents() {
        rlSendToHome.setOnClickListener(this);
        rlFetch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive while there is no presenter are ignored.
        if(presenter == null){
            return;
        }
        if (v == rlSendToHome){
            presenter.clickSendToHome();
        }else if (v == rlFetch){
            presenter.clickFetch();
        }
    }

    @Override
    public void setSendToHomeStatus(String status) {
        tvSendToHomeContent.setText(status);
    }

    @Override
    public void setFetchStatus(String status) {
        tvFetch.setText(status);
    }
}
