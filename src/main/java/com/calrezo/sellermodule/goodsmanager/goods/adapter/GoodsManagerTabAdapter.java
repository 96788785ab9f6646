/*
 * Fragment pager that also supplies tab titles, matched to pages by index.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 商品列表分页，带标签标题
 */
public class GoodsManagerTabAdapter extends GoodsManagerViewPagerAdapter {

    private String[] titles;

    public GoodsManagerTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array or a position past its end gives an empty title rather than an exception.
        return titles == null || position >= titles.length ? "" : titles[position];
    }
}
