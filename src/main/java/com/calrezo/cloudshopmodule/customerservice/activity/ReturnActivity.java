/*
 * Shows a choice between returning goods and a refund only, and passes each tap to its presenter.
 * The screen closes itself when a FinishRturnEventBus event is delivered to its subscriber.
 */
package com.calrezo.cloudshopmodule.customerservice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.customerservice.interfaces.IReturnView;
import com.calrezo.cloudshopmodule.customerservice.model.FinishRturnEventBus;
import com.calrezo.cloudshopmodule.customerservice.presenter.ReturnPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;

import org.greenrobot.eventbus.Subscribe;

/**
 * Declares ReturnPresenter as the presenter type for this screen.
 */
@RequiresPresenter(ReturnPresenter.class)
public class ReturnActivity extends BaseCommonActivity<ReturnPresenter> implements IReturnView, View.OnClickListener {

    /**
     * Cached in initView so that click handling can reuse it.
     */
    private ReturnPresenter presenter;
    private RelativeLayout layout_returnGoods;
    private RelativeLayout layout_refund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_return;
    }


    @Override
    protected void setTooBarVm(ToolBarBaseViewModel mToolBarBaseViewModel) {
        mToolBarBaseViewModel.getToolBarCenterViewModel().setContentResId(R.string.customer_return);
    }

    @Override
    public void initView() {
        // Read here, before addEvents registers the click listeners that use it.
        presenter=getPresenter();
        layout_returnGoods = (RelativeLayout) findViewById(R.id.layout_returnGoods);
        layout_refund = (RelativeLayout) findViewById(R.id.layout_refund);
    }

    @Override
    public void addEvents() {
        layout_returnGoods.setOnClickListener(this);
        layout_refund.setOnClickListener(this);
    }

    /**
     * Closes this chooser when the finish-return event is posted.
     */
    @Subscribe
    public void onEvent(FinishRturnEventBus finishRturnEventBus) {
        finish();
    }


    @Override
    public void onClick(View view) {
        // The two checks run independently, and each layout routes to its own presenter call.
        if (view.getId() == layout_returnGoods.getId()) {
            presenter.goToReturnGoods();
        }
        if (view.getId() == layout_refund.getId()) {
            presenter.goToRefun();
        }

    }


}
