/*
 * Console screen with a single button that opens the seller log page. The layout comes from
 * getLayoutId, initView looks up the button, and addEvents registers this activity as its click
 * listener, so initView must run before addEvents. Navigation goes through ConsoleUtil, whose
 * onCreate must already have stored a context.
 */
package com.calrezo.sellermodule.common.console.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.console.interfaces.IConsoleView;
import com.calrezo.sellermodule.common.console.presenter.ConsolePresenter;
import com.calrezo.sellermodule.common.console.utils.ConsoleUtil;

@RequiresPresenter(ConsolePresenter.class)
public class ConsoleActivity extends BaseCommonActivity<ConsolePresenter> implements IConsoleView , View.OnClickListener{

    Button bt_logcat;

    private ConsolePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_console;
    }

    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContent("控制台");
    }

    @Override
    public void initView() {
        presenter = getPresenter();
        bt_logcat = (Button) findViewById(R.id.bt_logcat);

    }

    @Override
    public void addEvents() {
        bt_logcat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are compared rather than view instances, so any clicked view with bt_logcat's id
        // triggers the page switch.
        if (v.getId() == bt_logcat.getId()) {
            // ConsoleUtil adds FLAG_ACTIVITY_NEW_TASK and launches from the context it stored in
            // its own onCreate, so that must have run first.
            ConsoleUtil.INSTANCES.startPage(this, SellerLogActivity.class);
        }
    }
}
