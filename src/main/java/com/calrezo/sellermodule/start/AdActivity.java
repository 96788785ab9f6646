/*
 * Shows a full-screen ad page whose skip button carries a countdown. The presenter drives the
 * countdown by calling refreshTime, and a press on the button hands navigation back to the
 * presenter through jumpActivity.
 */
package com.calrezo.sellermodule.start;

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
public class AdActivity extends BaseCommonActivity<AdPresenter> implements View.OnClickListener, ADRefreshTimeView{
    private TextView goThroughBt;
    private BridgeWebView adJsWebview;
    private ImageView ivAD;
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
        // The base layout supplies a toolbar, and the ad page hides it.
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
        // Only goThroughBt is given this listener, so any click means skip, and the presenter
        // decides where to go next.
        getPresenter().jumpActivity();
    }

    @Override
    public void refreshTime(int time) {
        // The number goes in front of the skip label, so refreshTime(3) shows "3    跳过".
        goThroughBt.setText(time + "    跳过");
    }
}
