/*
 * Pages through a list of image URLs, creating one full-size ImageView per page and loading it
 * with Glide. A placeholder is shown while loading and on failure. Returning POSITION_NONE makes
 * the pager rebuild every page when the list is replaced.
 */
package com.cyvirel.esunny.mbl.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvirel.esunny.mbl.R;

import java.util.ArrayList;

/**
 * 大图浏览适配器：每页一张网络图片
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> mListData;

    public ImagePagerAdapter(Context context) {
        mContext = context;
    }

    public void setListData(ArrayList<String> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        // Throws if the list has not been set or the position is out of range.
        return mListData.get(position);
    }

    @Override
    public int getCount() {
        // An unset list counts as empty, so the pager shows no pages.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView, so a view matches only itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mListData.get(position)).placeholder(R.drawable.icon_photo_def)
                .error(R.drawable.icon_photo_def).into(imageView);
        // The page fills the container, and FIT_CENTER keeps the whole image visible at its
        // original aspect ratio.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as removed on notifyDataSetChanged, which forces new pages to load
        // after setListData.
        return POSITION_NONE;
    }
}
