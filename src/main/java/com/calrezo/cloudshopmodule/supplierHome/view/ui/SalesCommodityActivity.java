/*
 * Screen that restores framework state through super.onCreate on creation and then inflates its
 * fixed layout; it holds no other logic or state.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calrezo.cloudshopmodule.R;

/**
 * 热卖爆款页
 */
public class SalesCommodityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_commodity);
    }
}
