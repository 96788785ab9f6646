/*
 * Shows logistics entries in a vertically scrolling list inside the shared cloud-activity frame,
 * with LogisticsInformationPresenter attached through the annotation. The base class asks for the
 * content layout and the custom toolbar layout, then calls setupToolbar and initView with their
 * bindings. The adapter is created in initView, so bindData, the view callback that receives the
 * entity list, depends on initView having run first.
 */
package com.cyvirel.esunny.mbl.order.view.activity;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.databinding.ActivityLogisticsInformationBinding;
import com.cyvirel.esunny.mbl.databinding.NewLogisticsInformationTitleBarBinding;
import com.cyvirel.esunny.mbl.order.adapter.LogisticsInformationAdapter;
import com.cyvirel.esunny.mbl.order.entity.LogisticsInformationEntity;
import com.cyvirel.esunny.mbl.order.interfaces.IUILogisticsInformationView;
import com.cyvirel.esunny.mbl.order.presenter.LogisticsInformationPresenter;

import java.util.List;

/**
 * 物流信息
 */
@RequiresPresenter(LogisticsInformationPresenter.class)
public class LogisticsInformationActivity extends BaseCloudActivity<LogisticsInformationPresenter> implements IUILogisticsInformationView {

    private ActivityLogisticsInformationBinding mBinding;
    private NewLogisticsInformationTitleBarBinding mTitleBarBinding;
    private LogisticsInformationAdapter mAdapter;

    /**
     * Creates the adapter and attaches it to the list with a vertical linear layout. The list
     * starts empty until bindData supplies entities.
     */
    @Override
    public void initView(ViewDataBinding dataBinding) {
        showNormalView();
        mBinding = (ActivityLogisticsInformationBinding) dataBinding;
        mAdapter = new LogisticsInformationAdapter(this);
        mBinding.rvLoogisticsInformation.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvLoogisticsInformation.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_information;
    }

    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.new_logistics_information_title_bar;
    }

    @Override
    protected <T extends ViewDataBinding> void setupToolbar(T toolbarBinding) {
        // The toolbar gets a fixed title and a hidden right button, and this activity is set as
        // its event handler.
        NormalToolBarViewModel normalToolBarViewModel = new NormalToolBarViewModel();
        normalToolBarViewModel.setTitle("物流信息");
        normalToolBarViewModel.setRightBottomVisiblity(View.GONE);
        mTitleBarBinding = (NewLogisticsInformationTitleBarBinding) toolbarBinding;
        mTitleBarBinding.setViewModel(normalToolBarViewModel);
        mTitleBarBinding.setEventHandler(this);
    }

    @Override
    public void bindData(List<LogisticsInformationEntity> entities) {
        // Replaces the adapter's data with the given list. A null or empty list is passed through
        // unchanged.
        mAdapter.setData(entities);
    }
}
