/*
 * Shows two tab fragments in one container and switches between them by showing one and hiding the
 * other, so each keeps its state. Existing fragments are looked up by tag after the activity is
 * recreated, and new ones are added only if either is missing. The title bar's left button closes
 * the screen through the base class, and the right button opens the product screen. getLayoutId
 * returns 0, so the layout is set by hand in onCreate, before the title bar is configured.
 */
package com.cyvirel.esunny.mbl.ui.activity.ret;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.fragment.ret.RetDealFragment;
import com.cyvirel.esunny.mbl.ui.fragment.ret.RetWaitFragment;

/**
 * 退货：待退货商品与退货单两个标签页；标题右侧“添加商品”打开已下单商品（RetProductActivity）
 */
public class RetTabActivity extends BaseActivity {

    private Fragment mWaitFragment;
    private Fragment mDealFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initTitleBarForBoth and the findViewById calls, since those look up
        // views in this layout.
        setContentView(R.layout.activity_ret_tab);
        initTitleBarForBoth("退货", "添加商品");
        findViewById(R.id.tv_ret_tab_wait).setOnClickListener(this);
        findViewById(R.id.tv_ret_tab_deal).setOnClickListener(this);
        mWaitFragment = getSupportFragmentManager().findFragmentByTag("ret_tab_wait");
        mDealFragment = getSupportFragmentManager().findFragmentByTag("ret_tab_deal");
        // If either tagged fragment is missing, both are added again. This leaves one fragment of
        // each kind attached only when both were missing.
        if (mWaitFragment == null || mDealFragment == null) {
            mWaitFragment = new RetWaitFragment();
            mDealFragment = new RetDealFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_ret_tab_container, mWaitFragment, "ret_tab_wait")
                    .add(R.id.fl_ret_tab_container, mDealFragment, "ret_tab_deal")
                    .hide(mDealFragment).commit();
        } else {
            // After recreation, the wait tab is shown again even if the deal tab was selected
            // before.
            getSupportFragmentManager().beginTransaction()
                    .show(mWaitFragment)
                    .hide(mDealFragment).commit();
        }
        // Matches the tab that is shown at start.
        findViewById(R.id.tv_ret_tab_wait).setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the left title-bar button, which finishes the activity.
        super.onClick(v);
        if (v.getId() == R.id.rl_title_bar_right) {
            startAnimActivity(RetProductActivity.class);
        }
        // Any click that is not on the wait tab sets wait to false; the extra check below keeps
        // other views from switching tabs.
        boolean wait = v.getId() == R.id.tv_ret_tab_wait;
        if (wait || v.getId() == R.id.tv_ret_tab_deal) {
            findViewById(R.id.tv_ret_tab_wait).setSelected(wait);
            findViewById(R.id.tv_ret_tab_deal).setSelected(!wait);
            getSupportFragmentManager().beginTransaction()
                    .show(wait ? mWaitFragment : mDealFragment)
                    .hide(wait ? mDealFragment : mWaitFragment).commit();
        }
    }
}
