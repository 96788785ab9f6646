/*
 * Pager adapter backed by fixed arrays: page i shows fragments[i] with titles[i], and the page
 * count is the length of the fragment array.
 */
package com.calrezo.sellermodule.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 订单页签的 Fragment 适配器
 */
public class AllFragmentAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments;
    private String[] titles;

    public AllFragmentAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or a title lookup throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
