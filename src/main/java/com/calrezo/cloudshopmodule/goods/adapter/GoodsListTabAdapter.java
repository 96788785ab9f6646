/*
 * Adds page titles to the fragment pager so a tab strip can label each page.
 */
package com.calrezo.cloudshopmodule.goods.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 旧版商品列表的页面和标题, 给 TabLayout 建标签.
 */
public class GoodsListTabAdapter extends GoodsListViewPagerAdapter {

    private String[] titles;

    public GoodsListTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index, so the array needs at least as many entries as
        // there are fragments.
        return titles[position];
    }
}
