/*
 * Builds the tab fragments from a pair of argument bundles: the first bundle configures the web
 * introduction fragment, the second the specification fragment. Fragments are built either in the
 * constructor or through setData, which hands the new list to setFragments. setFragments first
 * removes the old fragments from the FragmentManager and then swaps the list. getItemPosition
 * answers POSITION_NONE, so the pager drops every page and asks getItem again.
 */
package com.calrezo.cloudshopmodule.commodity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.calrezo.cloudshopmodule.commodity.view.fragment.GoodsDetailsWebviewFragment;
import com.calrezo.cloudshopmodule.commodity.view.fragment.GoodsTabProperFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab pager for goods details: the web introduction and the specification parameters. The tab
 * count is limited by both mTitles and the fragment list.
 */
public class GoodsDetailTabAdapter extends FragmentPagerAdapter {
    private String[] mTitles = {"商品介绍", "规格参数"};
    private FragmentManager fm;

    private Context mContext;

    private List<Fragment> mGoodsDetailTabContentFragments = new ArrayList<>();

    /**
     * Leaves the fragment list empty, so the pager shows no tabs until setData supplies two
     * bundles.
     */
    public GoodsDetailTabAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }
    public GoodsDetailTabAdapter(FragmentManager fm, Context context, Bundle[] bundles) {
        super(fm);
        this.fm = fm;
        this.mContext = context;

        // Any bundle array that is null or not exactly two long leaves the list empty and the
        // count zero.
        if (mTitles == null || mTitles.length <= 0 || bundles == null || bundles.length != 2) return;

        GoodsDetailsWebviewFragment goodsIntroduceFragment = new GoodsDetailsWebviewFragment();
        goodsIntroduceFragment.setArguments(bundles[0]);

        GoodsTabProperFragment goodsTabProperFragment = new GoodsTabProperFragment();
        goodsTabProperFragment.setArguments(bundles[1]);

        mGoodsDetailTabContentFragments.add(goodsIntroduceFragment);
        mGoodsDetailTabContentFragments.add(goodsTabProperFragment);
    }

    public void setData(Bundle[] bundles) {
        List<Fragment> mfragments = new ArrayList<>();

        if (mTitles != null && mTitles.length > 0 && bundles != null && bundles.length == 2) {
            GoodsDetailsWebviewFragment goodsIntroduceFragment = new GoodsDetailsWebviewFragment();
            goodsIntroduceFragment.setArguments(bundles[0]);

            GoodsTabProperFragment goodsTabProperFragment = new GoodsTabProperFragment();
            goodsTabProperFragment.setArguments(bundles[1]);

            mfragments.add(goodsIntroduceFragment);
            mfragments.add(goodsTabProperFragment);
        }

        setFragments(mfragments);
    }

    public void setFragments(List<Fragment> mfragments) {
        if (mGoodsDetailTabContentFragments != null) {
            // FragmentPagerAdapter reuses fragments it finds by a tag made from the item id, which
            // here is the position. Removing the old fragments and executing the removal at once
            // makes the pager call getItem for the new list instead of reattaching the old
            // fragments.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mGoodsDetailTabContentFragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }

        mGoodsDetailTabContentFragments = mfragments;
        notifyDataSetChanged();

    }

    @Override
    public Fragment getItem(int position) {
        return mGoodsDetailTabContentFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : Math.min(mTitles.length, mGoodsDetailTabContentFragments.size());
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
