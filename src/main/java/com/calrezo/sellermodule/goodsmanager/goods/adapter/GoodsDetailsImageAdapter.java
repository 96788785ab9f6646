/*
 * Pages through image URLs, one ImageDetailFragment per URL. setData copies the URLs, builds the
 * fragments and passes them to setFragments. setFragments removes the old fragments from the
 * FragmentManager and swaps in the new list, then notifies. getCount follows mUrls while getItem
 * reads fragmentList, so the two must stay the same length. getItemPosition returns POSITION_NONE,
 * so each notify rebuilds every page.
 */
package com.calrezo.sellermodule.goodsmanager.goods.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment.ImageDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsImageAdapter extends FragmentPagerAdapter {

    private List<String> mUrls = new ArrayList<>();
    private final FragmentManager fm;
    private List<Fragment> fragmentList = new ArrayList<>();

    public GoodsDetailsImageAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * Only the URLs are cleared, so the count drops to zero while fragmentList still holds the old
     * fragments.
     */
    public void clearData() {
        if (mUrls != null) {
            mUrls.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * A null urls list makes addAll throw NullPointerException after the old URLs are already
     * cleared.
     */
    public void setData(List<String> urls) {
        mUrls.clear();
        mUrls.addAll(urls);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mUrls.size(); i++) {
            Fragment fragment = ImageDetailFragment.newInstance(mUrls.get(i));
            fragments.add(fragment);
        }
        setFragments(fragments);

    }

    public void setFragments(List<Fragment> fragments) {
        if (fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragmentList) {
                ft.remove(f);
            }
            ft.commit();
            // The removals are run synchronously, so the old fragments are detached before the
            // pager requests the new ones after notify.
            fm.executePendingTransactions();
        }
        fragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public int getItemPosition(Object object) {
        //每次都重新刷新fragment内容
        return POSITION_NONE;
    }
}
