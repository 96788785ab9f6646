/*
 * Supplies the pages of an image ViewPager from a list of image sources. replaceCarouselViewModels
 * fills the list and notifies the pager, and instantiateItem inflates one page per position and
 * has Glide load that source into it. The page view is returned as the key object that
 * isViewFromObject and destroyItem work with.
 */
package com.calrezo.sellermodule.distributiongoods.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.sellermodule.R;

import java.util.ArrayList;
import java.util.List;

public class DisGoodsPicsViewPagerAdapter extends PagerAdapter {
    private BaseCommonActivity activity;
    private BaseCommonFragment fragment;


    /**
     * Owned by the adapter and never reassigned; entries are copied into it, so the caller's list
     * is not kept.
     */
    private List<String> carouselViewModels = new ArrayList<>();

    public DisGoodsPicsViewPagerAdapter(BaseCommonActivity activity, BaseCommonFragment fragment) {

        this.activity = activity;
        this.fragment = fragment;
    }

    public void replaceCarouselViewModels(List<String> adList) {
        if (carouselViewModels != null) {
            if (!carouselViewModels.isEmpty()) {
                carouselViewModels.clear();
            }
            // Old entries are cleared first so the pager shows exactly the new list; a null
            // argument makes addAll throw.
            carouselViewModels.addAll(adList);
        }
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.getLayoutInflater().inflate(R.layout.dis_goods_detail_pager, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.dis_goods_detail_pager_image);
        String adSchema = carouselViewModels.get(position);

        Glide.with(activity).load(adSchema).into(imageView);
        // The page must be attached here, since destroyItem later removes this same view from the
        // container.
        container.addView(view);
        return view;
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
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
