/*
 * Shows the user's list of salespeople and opens a phone number in the dialer.
 * setSalesManInfoEntity, from the SalesMainListView interface, fills the RecyclerView with one
 * sales_man_list_item row per entry through a CommonBindingAdapter that is given this activity,
 * and callSalesMan starts the dialer for a number.
 */
package com.cyvirel.esunny.mbl.main.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.common.base.BaseClickListener;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.common.databinding.CommonBindingAdapter;
import com.cyvirel.esunny.mbl.databinding.ActivitySalesManBinding;
import com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity;
import com.cyvirel.esunny.mbl.main.model.SalesMainListView;
import com.cyvirel.esunny.mbl.main.presenter.SalesMainListPresenter;
import com.cyvirel.esunny.mbl.main.view.SpaceItemDecoration;

import java.util.List;

@RequiresPresenter(SalesMainListPresenter.class)
public class SalesMainListActivity extends BaseCloudActivity<SalesMainListPresenter> implements SalesMainListView, BaseClickListener {

    private ActivitySalesManBinding binding;

    @Override
    public void initView(ViewDataBinding dataBinding) {
        showNormalView();
        // setSalesManInfoEntity dereferences binding, so it can only be called after initView has
        // set it.
        binding = (ActivitySalesManBinding) dataBinding;
    }

    @Override
    protected void setNormalToolbar(NormalToolBarViewModel viewModel) {
        super.setNormalToolbar(viewModel);
        viewModel.setTitle("我的业务员");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_man;
    }

    @Override
    public void setSalesManInfoEntity(List<SalesManInfoEntity> entity) {

        // Each call builds a new adapter for the given list and adds another
        // SpaceItemDecoration(30) on top of any from earlier calls.
        CommonBindingAdapter<SalesManInfoEntity> commonBindingAdapter = new CommonBindingAdapter<>(R.layout.sales_man_list_item, this, entity);
        binding.salesManList.setLayoutManager(new LinearLayoutManager(SalesMainListActivity.this));
        binding.salesManList.addItemDecoration(new SpaceItemDecoration(30));
        binding.salesManList.setAdapter(commonBindingAdapter);
    }

    @Override
    public void callSalesMan(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in without placing the call; a null
        // phone yields the text "tel:null".
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
        // setFlags replaces any flags already on the intent and makes the dialer start in its own
        // task.
        intent.setFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

}
