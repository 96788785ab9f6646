/*
 * Shows one image and an optional caption taken from the fragment arguments, with a left control
 * that returns to the previous fragment through the host BaseActivity.
 */
package com.calrezo.seller2.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;

/**
 * 显示图片，有图片描述
 */

public class ShowPictureFragment extends BaseFragment {
    /**
     * The value under this key is read as an int resource id and passed to setImageResource.
     */
    public static final String PATH = "show_path";
    public static final String TIP = "show_tip";

    private ImageView picture;
    private TextView tipTv;

    @Override
    protected int getViewId() {
        return R.layout.show_picture;
    }

    @Override
    protected void initView(View view) {
        picture = (ImageView) view.findViewById(R.id.show_image);
        tipTv = (TextView) view.findViewById(R.id.image_desc);

        view.findViewById(R.id.left).setOnClickListener(this);

        // Arguments are required; without a Bundle the next reads throw.
        Bundle bundle = getArguments();

        // A missing key or a value of 0 keeps whatever image the layout already shows.
        int res = bundle.getInt(PATH, 0);
        if (res != 0) {
            picture.setImageResource(res);
        }

        // A missing or empty tip keeps the layout's own caption text.
        String tip = bundle.getString(TIP, "");
        if(!tip.equals("")){
            tipTv.setText(tip);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                ((BaseActivity) getActivity()).backFragment();
                break;
        }
    }
}
