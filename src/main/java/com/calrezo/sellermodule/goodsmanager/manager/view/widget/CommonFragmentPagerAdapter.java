/*
 * Pages a fixed list of fragments in a ViewPager, taking each page title from a parallel list of
 * strings.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 分页适配器，titles 为各页标题
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragment list, and missing ones become "" instead
        // of throwing. Example: with 3 fragments and 2 titles, position 2 gets "".
        return titles == null || position >= titles.size() ? "" : titles.get(position);
    }
}
