/*
 * Shows the shop's payment methods in a vertical list backed by an adapter that also receives the
 * presenter. Whichever of fillData or updatePayState runs first creates the adapter and attaches
 * it. fillData replaces the adapter's data after dropping entries whose payment type is "0".
 * updatePayState passes its list to the adapter unfiltered.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.common.base.frame.ToolBarModel;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.shopmanager.adapter.SettingPayModelAdapter;
import com.calrezo.sellermodule.shopsetting.shopmanager.model.entity.PayModelReqEntity;
import com.calrezo.sellermodule.shopsetting.shopmanager.presenter.SettingPayModelPresenter;
import com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces.IUISettingPayModelView;

import java.util.List;

/**
 * 功能描述：支付方式设置的页面
 */

public class SettingPayModelActivity extends SellerCommonActivity<SettingPayModelPresenter> implements IUISettingPayModelView {
    private RecyclerView mRecyclerView;
    private SettingPayModelAdapter mAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setToolbarTitle(ToolBarModel toolBarModel) {
        toolBarModel.centerText = getString(R.string.shop_pay_model_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pay_model;
    }

    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_pay_model);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fillData(List<PayModelReqEntity.PayModelInfo> mList) {
        // The adapter is created lazily, so data may arrive in either callback first without a
        // null adapter.
        if(mAdapter == null){
            mAdapter = new SettingPayModelAdapter(this,presenter);
            mRecyclerView.setAdapter(mAdapter);
        }
        //去掉支付类型为"0"的项
        removeOneObject(mList);
        mAdapter.setData(mList);
    }

    /**
     * 过滤掉不需要的数据
     * @param mList 支付方式列表
     */
    private void removeOneObject(List<PayModelReqEntity.PayModelInfo> mList) {
        // Removes every entry whose payment type is exactly "0". A null type does not match.
        for (int i = 0;i < mList.size(); i++){
            PayModelReqEntity.PayModelInfo payModelInfo = mList.get(i);
            if(TextUtils.equals(payModelInfo.getPaymentType(),"0")){
                mList.remove(i);
                // Stepping back re-checks the element that shifted into index i. For example,
                // types ["0","0","1"] become ["1"], with neither "0" skipped.
                i--;
            }
        }
    }

    @Override
    public void updatePayState(List<PayModelReqEntity.PayModelInfo> list) {
        if(mAdapter == null){
            mAdapter = new SettingPayModelAdapter(this,presenter);
            mRecyclerView.setAdapter(mAdapter);
        }
        // This refresh path does not apply the "0" filter that fillData uses.
        mAdapter.updateData(list);
    }

}
