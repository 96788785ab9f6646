/*
 * Shows one network image in a fragment. newInstance stores the URL in the arguments Bundle, and
 * onCreateView reads it back and loads it into iv_src through Glide, with a placeholder shown
 * until the image arrives.
 */
package com.calrezo.sellermodule.goodsmanager.goods.view.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrezo.sellermodule.R;

/**
 * 商品详情图片页：显示一张网络图片
 */
public class ImageDetailFragment extends Fragment {
    private static final String KEY_URL = "image_url";

    /**
     * Keeping the URL in the arguments rather than in a field lets it survive the fragment being
     * recreated, because the system restores arguments with the fragment.
     */
    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.preview_fragment, container, false);
        ImageView src = (ImageView) root.findViewById(R.id.iv_src);
        Bundle bundle = getArguments();
        // Without arguments, for example when the fragment is built by its no-arg constructor
        // instead of newInstance, no load starts and the image view stays empty.
        if (bundle != null) {
            Glide.with(getContext()).load(bundle.getString(KEY_URL))
                    .placeholder(R.drawable.goods_details_default_bg).into(src);
        }
        return root;
    }
}
