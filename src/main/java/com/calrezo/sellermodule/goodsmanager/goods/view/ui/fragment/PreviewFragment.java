/*
 * Shows a single image in a fragment. newInstance stores the image path in the argument bundle
 * under KEY, and onCreateView reads it back and has Glide load it into the layout's image view.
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

public class PreviewFragment extends Fragment {
    public static final String KEY="image_source_path";
    private ImageView src;

    /**
     * The path goes through setArguments rather than a constructor, so the framework can restore
     * it when it recreates the fragment.
     */
    public static PreviewFragment newInstance(String path) {
        PreviewFragment previewFragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, path);
        previewFragment.setArguments(bundle);
        return previewFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.preview_fragment, null);
        src = (ImageView) root.findViewById(R.id.iv_src);
        Bundle bundle = getArguments();
        // If the fragment was built without newInstance there are no arguments, nothing is loaded,
        // and the image view stays empty.
        if (bundle != null) {
            String path = bundle.getString(KEY);
            Glide.with(getContext()).load(path).into(src);
        }
        return root;
    }
}
