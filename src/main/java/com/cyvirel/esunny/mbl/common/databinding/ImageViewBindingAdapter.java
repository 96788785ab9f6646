/*
 * Binds a URL to an ImageView through Glide, using optional error and placeholder drawables. It
 * has four Glide chains, and it picks one by which of the two resource ids are non-zero. Every
 * load uses DiskCacheStrategy.ALL.
 */
package com.cyvirel.esunny.mbl.common.databinding;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * ImageView 的绑定：按url加载图片（Glide），加载中和失败显示占位图；资源id为0表示不设
 */
public class ImageViewBindingAdapter {

    /**
     * Because requireAll is false, a layout may set any subset of the three attributes, and an int
     * attribute that is not set arrives as 0, which is why 0 means none.
     */
    @BindingAdapter(value = {"imageUrl", "errorRes", "placeholderRes"}, requireAll = false)
    public static void setImageUrl(ImageView imageView, String url, int errorRes, int placeholderRes) {
        // A null or empty URL never reaches Glide: the placeholder is shown if there is one, and
        // otherwise the view keeps whatever image it had.
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            }
            return;
        }
        if (placeholderRes != 0 && errorRes != 0) {
            Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes).error(errorRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else if (placeholderRes != 0) {
            // With only a placeholder given, the placeholder is also used as the error image, so a
            // failed load still shows it.
            Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes).error(placeholderRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else if (errorRes != 0) {
            Glide.with(imageView.getContext()).load(url).error(errorRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }
}
