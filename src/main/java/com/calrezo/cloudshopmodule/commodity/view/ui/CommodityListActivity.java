/*
 * Screen that hosts the commodity list fragment with its toolbar hidden. When the presenter calls
 * updateCommodityList, the activity pulls the category ids, brand id, entrance and string array
 * from the presenter, keeps them in fields and passes them to CommodityListFragment as arguments.
 */
package com.calrezo.cloudshopmodule.commodity.view.ui;

import android.os.Bundle;
import android.view.View;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.presenter.CommodityListPresenter;
import com.calrezo.cloudshopmodule.commodity.view.fragment.CommodityListFragment;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.CommodityListView;
import com.calrezo.cloudshopmodule.utils.FragmentHelper;
import com.calrezo.commonframework.common.base.BaseCommonActivity;

@RequiresPresenter(CommodityListPresenter.class)
public class CommodityListActivity extends BaseCommonActivity<CommodityListPresenter> implements CommodityListView {

    private String categoryids;
    private String brandId;
    private String entrance;
    private String[] stringArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_list;
    }

    @Override
    public void initView() {
        super.initView();
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    public void addEvents() {
        super.addEvents();
    }

    @Override
    public void updateCommodityList() {
        categoryids = getPresenter().getCategoryids();
        brandId = getPresenter().getBrandId();
        entrance = getPresenter().getEntrance();
        stringArray = getPresenter().getStringArray();
        // The argument keys are brandId, categoryids and entrance, plus object for the string
        // array; renaming a key changes what the fragment receives under it.
        Bundle bundle = new Bundle();
        bundle.putString("brandId", brandId);
        bundle.putString("categoryids", categoryids);
        bundle.putString("entrance", entrance);
        bundle.putStringArray("object", stringArray);
        // Hands the fragment class, the bundle and a tag equal to the fragment's simple class name
        // to FragmentHelper for the commodity_list_framelayout container; every call repeats this
        // with the presenter's current values.
        FragmentHelper.replaceFragment(this, getSupportFragmentManager(), R.id.commodity_list_framelayout,
                CommodityListFragment.class, bundle,CommodityListFragment.class.getSimpleName());
    }

}
