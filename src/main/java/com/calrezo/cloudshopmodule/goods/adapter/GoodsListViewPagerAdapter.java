/*
 * Serves a list of fragments to a ViewPager, one page per list entry.
 */
package com.calrezo.cloudshopmodule.goods.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 旧版商品列表的页面 (销量 / 价格 / 时间).
 */
public class GoodsListViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference; the page count is read from the list's current size.
     */
    private List<Fragment> fragments;

    public GoodsListViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
