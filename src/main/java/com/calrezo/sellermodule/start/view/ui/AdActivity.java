/*
 * Shows an ad screen whose skip label doubles as a countdown that AdPresenter updates through
 * refreshTime. initView looks up the views, and addEvents attaches the click listener to the skip
 * label, so addEvents depends on goThroughBt having been set first. Activity's own public finish
 * method meets the finish requirement of ADRefreshTimeView and closes the screen.
 */
package com.calrezo.sellermodule.start.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.jsbridge.view.BridgeWebView;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.start.presenter.AdPresenter;
import com.calrezo.sellermodule.start.view.interfaces.ADRefreshTimeView;

@RequiresPresenter(AdPresenter.class)
public class AdActivity extends BaseCommonActivity<AdPresenter> implements View.OnClickListener, ADRefreshTimeView {
    private TextView goThroughBt;
    private ImageView ivAD;
    private BridgeWebView adJsWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.GONE);
        goThroughBt = (TextView) findViewById(R.id.go_through_bt);
        ivAD = (ImageView) findViewById(R.id.ad_image);
    }

    @Override
    public void addEvents() {
        goThroughBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The skip label is the only view registered here, so any click hands navigation away from
        // the ad to the presenter.
        getPresenter().jumpActivity();
    }
    
    @Override
    public void refreshTime(int leftTime) {
        // With leftTime 3, the label shows 3, then four spaces, then the skip text.
        goThroughBt.setText(leftTime+"    "+"跳过");
    }
}
