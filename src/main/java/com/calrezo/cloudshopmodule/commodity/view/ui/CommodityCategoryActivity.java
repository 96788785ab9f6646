/*
 * Entry screen for browsing goods by classify or by brand, switching between two fragments through
 * two radio buttons in a title group. initFragment builds both fragments and checks the button
 * that the entrance tag names. That check fires onCheckedChanged, which asks the presenter to show
 * the matching fragment, but only if initView has already bound the buttons and addEvents has
 * already registered the listener. The back icon closes the screen and the search icon hands off
 * to the presenter.
 */
package com.calrezo.cloudshopmodule.commodity.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.presenter.CommodityCategoryPresenter;
import com.calrezo.cloudshopmodule.commodity.view.fragment.BrandFragment;
import com.calrezo.cloudshopmodule.commodity.view.fragment.ClassifyFragment;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.CommodityCategoryView;
import com.calrezo.commonframework.common.base.BaseCommonActivity;

/**
 * 类描述：该界面是分类入口界面
 */
@RequiresPresenter(CommodityCategoryPresenter.class)
public class CommodityCategoryActivity extends BaseCommonActivity<CommodityCategoryPresenter>
        implements CommodityCategoryView, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private ImageView mBackIv;
    private ImageView mSearchIv;
    private RadioGroup mCategoryTitleRg;
    private RadioButton mClassifyRb;
    private RadioButton mBrandRb;
    private ClassifyFragment classifyFragment;
    private BrandFragment brandFragment;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_category;
    }

    @Override
    public void initView() {
        super.initView();
        // Hides the base class toolbar; this screen uses the back and search icons from its own
        // layout.
        getToolbar().setVisibility(View.GONE);
        mBackIv = (ImageView) findViewById(R.id.commodity_category_back_iv);
        mSearchIv = (ImageView) findViewById(R.id.commodity_category_search_iv);
        mCategoryTitleRg = (RadioGroup) findViewById(R.id.commodity_category_title_rg);
        mClassifyRb = (RadioButton) findViewById(R.id.commodity_category_classify_rb);
        mBrandRb = (RadioButton) findViewById(R.id.commodity_category_brand_rb);
        mCategoryTitleRg.setEnabled(true);
    }

    @Override
    public void initFragment(String categoryId, String tag) {
        this.tag = tag;
        // Both fragments are built anew on every call, replacing earlier instances; only the
        // classify one gets the category id.
        classifyFragment = ClassifyFragment.newInstance(categoryId);
        brandFragment = BrandFragment.newInstance();
        // "11": classify entrance, "12": brand entrance
        if (tag.equals("11")){
            // A tag other than "11" or "12" checks neither button, so no fragment is shown; a null
            // tag throws at the equals call, and re-checking a button that is already checked
            // fires no change event.
            mClassifyRb.setChecked(true);
        }else if (tag.equals("12")){
            mBrandRb.setChecked(true);
        }
    }

    @Override
    public void addEvents() {
        super.addEvents();
        mCategoryTitleRg.setOnCheckedChangeListener(this);
        mBackIv.setOnClickListener(this);
        mSearchIv.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.commodity_category_classify_rb) {
            // Relies on initFragment having built both fragments before the first check change.
            getPresenter().showFragment(classifyFragment);
        } else if (checkedId == R.id.commodity_category_brand_rb) {
            getPresenter().showFragment(brandFragment);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.commodity_category_back_iv) {
            finish();
        } else if (id == R.id.commodity_category_search_iv) {
            getPresenter().jumpSearchActivity();
        }
    }
}
