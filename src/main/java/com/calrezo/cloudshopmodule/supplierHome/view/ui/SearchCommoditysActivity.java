/*
 * Screen that restores framework state through super.onCreate on creation and then inflates its
 * fixed layout; it holds no other logic or state.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calrezo.cloudshopmodule.R;

/**
 * 搜索商品页面
 */
public class SearchCommoditysActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_commoditys);
    }
}
