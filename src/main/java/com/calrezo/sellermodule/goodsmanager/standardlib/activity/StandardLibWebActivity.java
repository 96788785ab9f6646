/*
 * Web screen whose search bar opens StandardLibSearchActivity instead of searching in place.
 */
package com.calrezo.sellermodule.goodsmanager.standardlib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calrezo.commonframework.common.base.WebActivity;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.utils.JumpUtil;

public class StandardLibWebActivity extends WebActivity implements View.OnClickListener {
    private LinearLayout search_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_standard_lib_web;
    }

    @Override
    public void initView() {
        search_layout = (LinearLayout) findViewById(R.id.search_layout);
    }

    @Override
    public void addEvents() {
        search_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares ids rather than view references, so any clicked view that shares
        // search_layout's id also opens the search screen.
        if (v.getId() == search_layout.getId()){
            // Names the target by its class string and passes -1 and null to JumpUtil as given.
            JumpUtil.jump(this,-1,StandardLibSearchActivity.class.getName(),null);
        }
    }
}
