/*
 * Pages through goods pictures, one ImageDetailFragment per picture URL, all given the same title.
 * setData copies the URLs, builds the fragments and passes them to setFragments. setFragments
 * removes the previous fragments from the FragmentManager before the swap, so the pager does not
 * reattach them by tag.
 */
package com.calrezo.cloudshopmodule.commodity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsPicEntiy;
import com.calrezo.cloudshopmodule.commodity.view.fragment.ImageDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsImageAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<GoodsPicEntiy> mUrls = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed so notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE;
    }

    public GoodsDetailsImageAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public void setData(List<GoodsPicEntiy> urls, String title) {
        mUrls.clear();
        // urls must be non-null, since addAll throws NullPointerException on null.
        mUrls.addAll(urls);
        List<Fragment> mfragments = new ArrayList<>();
        for (int i = 0; i < mUrls.size(); i++) {
            GoodsPicEntiy goodsPicEntiy = mUrls.get(i);
            Fragment fragment = ImageDetailFragment.newInstance(goodsPicEntiy.getPicUrl(), title);
            mfragments.add(fragment);
        }
        setFragments(mfragments);
    }

    public void setFragments(List<Fragment> mfragments) {
        if (fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragmentList) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.fragmentList = mfragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts mUrls, which setData keeps the same size as fragmentList; a list passed straight
        // to setFragments needs one fragment per stored URL.
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
}
