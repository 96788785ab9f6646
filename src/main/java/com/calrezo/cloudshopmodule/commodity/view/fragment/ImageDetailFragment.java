/*
 * Shows one picture, cropped to fill its view, loaded by Glide from the URL in the fragment's
 * arguments. newInstance stores the URL and title as arguments, which the platform keeps when it
 * recreates the fragment, and onCreateView reads them back.
 */
package com.calrezo.cloudshopmodule.commodity.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrezo.cloudshopmodule.R;

/**
 * 商品大图中的一张图片.
 */
public class ImageDetailFragment extends Fragment {

    /**
     * Create the fragment through this method. onCreateView calls getArguments() without a null
     * check, so a fragment built without arguments would fail there.
     */
    public static ImageDetailFragment newInstance(String url, String title) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The title becomes the view's content description, so accessibility services read it
        // aloud in place of the image.
        imageView.setContentDescription(getArguments().getString("title"));
        // Glide.with(this) ties the load to this fragment's lifecycle. The placeholder drawable
        // shows until the image arrives.
        Glide.with(this).load(getArguments().getString("url")).placeholder(R.drawable.common_bg_product_photo).into(imageView);
        return imageView;
    }
}
