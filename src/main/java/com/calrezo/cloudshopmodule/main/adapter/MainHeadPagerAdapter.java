/*
 * Pages an ad carousel: each page inflates an image view and loads the ad's icon URL into it with
 * Glide. The inflated view is both added to the container and returned as the page key, which
 * isViewFromObject compares and destroyItem removes.
 */
package com.calrezo.cloudshopmodule.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.main.model.entity.AdListEntity;
import com.calrezo.cloudshopmodule.main.view.activity.MainCloudActivity;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.List;

public class MainHeadPagerAdapter extends PagerAdapter {
    /**
     * The constructor replaces this list, possibly with null; getCount then reports zero pages.
     */
    private List<AdListEntity> carouselViewModels = new ArrayList<AdListEntity>();
    private Context context;
    private BaseCommonFragment fragment;

    public MainHeadPagerAdapter(List<AdListEntity> carouselViewModels, Context context, BaseCommonFragment fragment) {
        this.carouselViewModels = carouselViewModels;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Swaps the ad list and asks the pager to rebuild its pages.
     */
    public void setCarouselViewModels(List<AdListEntity> carouselViewModels) {
        this.carouselViewModels = carouselViewModels;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return carouselViewModels == null ? 0 : carouselViewModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The context must be a MainCloudActivity or this cast throws; the page is inflated
        // without a parent and attached by addView below.
        View v = ((MainCloudActivity) context).getLayoutInflater().inflate(R.layout.mian_item_header_pager, null);
        ImageView iv = (ImageView) v.findViewById(R.id.main_item_header_pager_image);
        String itemViewModel = carouselViewModels.get(position).getIconsUrl();

        Glide.with(context).load(itemViewModel).into(iv);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
