/*
 * Pages a list of fragments with a state-saving adapter. The list is held by reference, not
 * copied, so changes to it take effect on the next notifyDataSetChanged.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 图片预览分页；删除图片后 notifyDataSetChanged 重建全部页面
 */
public class PreviewViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragments;

    public PreviewViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every current page as stale, so each notifyDataSetChanged rebuilds
        // all pages; without it, a removed page could keep showing.
        return POSITION_NONE;
    }
}
