/*
 * Fragment pager serving the fragments of the list it was given, by index, with no copy made.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 商品列表分页
 */
public class GoodsManagerViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public GoodsManagerViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so no fragment is requested.
        return fragments == null ? 0 : fragments.size();
    }
}
