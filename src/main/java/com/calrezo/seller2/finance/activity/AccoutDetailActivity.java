/*
 * Shows the account_detail_activity layout when created, and binds no data from code.
 */
package com.calrezo.seller2.finance.activity;

import android.app.Activity;
import android.os.Bundle;

import com.calrezo.seller2.R;

public class AccoutDetailActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_detail_activity);
    }
}
