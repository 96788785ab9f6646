/*
 * Shows one image whose path travels in the fragment arguments: newInstance stores the path under
 * KEY, and onCreateView reads it back and loads it into the ImageView with Glide.
 */
package com.calrezo.sellermodule.goods.view.ui.fragment;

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
    public static final String KEY = "image_source_path";
    private ImageView src;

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
        // Inflated with a null parent, so the layout root gets no layout params from the
        // container.
        View view = inflater.inflate(R.layout.preview_fragment, null);
        src = (ImageView) view.findViewById(R.id.iv_src);
        Bundle bundle = getArguments();
        // Without arguments, as when the fragment is built directly instead of through
        // newInstance, nothing is loaded and the image stays blank.
        if (bundle != null) {
            String path = bundle.getString(KEY);
            Glide.with(getContext()).load(path).into(src);
        }
        return view;
    }
}
