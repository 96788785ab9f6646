/*
 * Shows the goods list of one order package. The framework hands initView the inflated binding,
 * the presenter pushes a PackageListAllVM into bindData, and the adapter renders its items. Taps
 * on an item come back through mEventHandler, which opens the product detail page for that goods
 * id. The custom title bar from getCustomToolBarLayout is bound in setupToolbar with its own
 * toolbar view model and this activity as its event handler.
 */
package com.cyvirel.esunny.mbl.order.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.databinding.ActivityPackageListBinding;
import com.cyvirel.esunny.mbl.databinding.NewPackageListTitleBarBinding;
import com.cyvirel.esunny.mbl.order.adapter.OrderPackageListAdapter;
import com.cyvirel.esunny.mbl.order.entity.PackageListAllVM;
import com.cyvirel.esunny.mbl.order.entity.PackageListGoodsVM;
import com.cyvirel.esunny.mbl.order.interfaces.IUIPackageListView;
import com.cyvirel.esunny.mbl.order.interfaces.OrderPackageListEventHandler;
import com.cyvirel.esunny.mbl.order.presenter.PackageListPresenter;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;

@RequiresPresenter(PackageListPresenter.class)
public class PackageListActivity extends BaseCloudActivity<PackageListPresenter> implements IUIPackageListView {

    private ActivityPackageListBinding mBinding;
    private NewPackageListTitleBarBinding mTitleBarBinding;
    private OrderPackageListAdapter mAdapter;

    @Override
    public void initView(ViewDataBinding dataBinding) {
        showNormalView();
        mBinding = (ActivityPackageListBinding) dataBinding;
        // The adapter is built here, so bindData relies on initView having run first; item taps
        // from the adapter reach mEventHandler.
        mAdapter = new OrderPackageListAdapter(this, mEventHandler);
        mBinding.rvPackageList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvPackageList.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_list;
    }

    @Override
    protected void setNormalToolbar(NormalToolBarViewModel mVm) {
        super.setNormalToolbar(mVm);
        mVm.setTitle("商品清单");
    }

    @Override
    protected int getCustomToolBarLayout() {
        return R.layout.new_package_list_title_bar;
    }

    @Override
    protected <T extends ViewDataBinding> void setupToolbar(T toolbarBinding) {
        NormalToolBarViewModel mVm = new NormalToolBarViewModel();
        mVm.setTitle("商品清单");
        mVm.setRightBottomVisiblity(View.GONE);
        mTitleBarBinding = (NewPackageListTitleBarBinding) toolbarBinding;
        mTitleBarBinding.setViewModel(mVm);
        mTitleBarBinding.setEventHandler(this);
    }

    @Override
    public void bindData(PackageListAllVM packageListAllVM) {
        // A goodsRegionType of 1 labels the area as national and 2 as regional; any other value
        // leaves tvArea as it was. An empty final money likewise leaves the total text untouched,
        // while 88.5 shows as 共：¥88.5.
        mAdapter.setData(packageListAllVM);
        if(packageListAllVM.getGoodsRegionType()==1){
            mBinding.tvArea.setText("全国商品");
        }else if(packageListAllVM.getGoodsRegionType()==2){
            mBinding.tvArea.setText("区域商品");
        }
        if(!TextUtils.isEmpty(packageListAllVM.getFinalMoney())){
            mBinding.tvFinalmoney.setText("共：¥"+packageListAllVM.getFinalMoney());
        }
    }

    OrderPackageListEventHandler mEventHandler = new OrderPackageListEventHandler(){
        @Override
        public void onItemClick(PackageListGoodsVM goodsVM) {
            // Items without a goods id are ignored; the id and whs reach the detail page under the
            // bundle keys dpid and whs.
            if(goodsVM==null || TextUtils.isEmpty(goodsVM.getGoodsDpid()))return;
            Bundle params = new Bundle();
            params.putString("dpid", goodsVM.getGoodsDpid());
            params.putString("whs", goodsVM.getWhs());
            JumpUtils.jump(PackageListActivity.this,
                    WebProductDetailActivity.class.getName(),params);
        }
    };
}
