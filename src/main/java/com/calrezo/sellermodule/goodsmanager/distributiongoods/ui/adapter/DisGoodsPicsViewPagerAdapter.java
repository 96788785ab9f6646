/*
 * Pages through image URLs in a ViewPager, loading each one into an inflated ImageView with Glide.
 * replaceCarouselViewModels swaps the URLs and notifies the pager. instantiateItem adds the page
 * view to the container and returns that same view as the page key. isViewFromObject matches that
 * key by identity, and destroyItem removes it.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.sellermodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：详情页图片ViewPager适配器
 */

public class DisGoodsPicsViewPagerAdapter extends PagerAdapter {

    private List<String> carouselViewModels = new ArrayList<>();
    private SellerCommonActivity activity;
    private BaseCommonFragment fragment;

    public DisGoodsPicsViewPagerAdapter(SellerCommonActivity activity, BaseCommonFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Replaces the content in place. The clear runs only when items exist, and a null adList makes
     * addAll throw NullPointerException.
     */
    public void replaceCarouselViewModels(List<String> adList) {
        if (carouselViewModels != null) {
            if (carouselViewModels.isEmpty() == false) {//图片集合不为空情况才操作list .clear()
                carouselViewModels.clear();
            }
            carouselViewModels.addAll(adList);
        }
        notifyDataSetChanged();

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and attached explicitly below. Position must be
        // below getCount.
        View view = activity.getLayoutInflater().inflate(R.layout.dis_goods_detail_pager, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.dis_goods_detail_pager_image);
        String adSchema = carouselViewModels.get(position);

        Glide.with(activity).load(adSchema).into(imageView);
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
