/*
 * Screen that shows a subbranch list, built on the common base activity, with
 * SubbranchListManagerPresenter wired in through the annotation. The base class takes the layout
 * from getLayoutId. initView hides the shared toolbar and binds the custom title bar and the list
 * header views. addEvents then sends their clicks to this activity's onClick, which tells them
 * apart by reference.
 */
package com.calrezo.sellermodule.shopsetting.subbranch.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.shopsetting.subbranch.presenter.SubbranchListManagerPresenter;
import com.calrezo.sellermodule.shopsetting.subbranch.view.interfaces.ISubbranchListManagerView;

/**
 * <p>
 * Description：子账号列表Activity
 */

@RequiresPresenter(SubbranchListManagerPresenter.class)
public class SubbranchListManagerActivity extends BaseCommonActivity<SubbranchListManagerPresenter> implements ISubbranchListManagerView, View.OnClickListener {

    private ImageView mIv_left_back;
    private ImageView mIv_right_search;
    private ImageView mIv_right_add;
    private TextView mTv_center_title;

    private TextView mTv_subbranch_list_area;//地区
    private TextView mTv_subbranch_list_count;//子账号数

    @Override
    public int getLayoutId() {
        return R.layout.activity_subbranchlist;
    }

    @Override

    public void initView() {
        // The layout supplies its own back, title, search and add controls, so the inherited
        // toolbar is hidden and only the layout's bar shows.
        getToolbar().setVisibility(View.GONE);
        mIv_left_back = (ImageView) findViewById(R.id.iv_left_back);
        mTv_center_title = (TextView) findViewById(R.id.tv_center_title);
        mIv_right_search = (ImageView) findViewById(R.id.iv_right_search);
        mIv_right_add = (ImageView) findViewById(R.id.iv_right_add);


        mTv_subbranch_list_area = (TextView) findViewById(R.id.tv_subbranch_list_area);
        mTv_subbranch_list_count = (TextView) findViewById(R.id.tv_subbranch_list_count);

    }

    @Override
    public void addEvents() {
        // Needs initView to have run first; an unbound field here would still be null, and
        // setOnClickListener would throw.
        mIv_left_back.setOnClickListener(this);
        mIv_right_search.setOnClickListener(this);
        mIv_right_add.setOnClickListener(this);

        mTv_subbranch_list_area.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound fields, so a view not registered in
        // addEvents falls through every branch.
        if (v == mIv_left_back) {
            finish();
        } else if (v == mIv_right_search) {

        } else if (v == mIv_right_add) {

        } else if (v == mTv_subbranch_list_area) {

        }
    }
}
