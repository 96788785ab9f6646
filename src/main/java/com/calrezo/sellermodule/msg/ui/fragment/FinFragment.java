package com.calrezo.sellermodule.msg.ui.fragment;

import android.view.View;

import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.sellermodule.R;

/**
 * Shows the fragment_msg_fin layout; initView and addEvents are empty, so the page is the static
 * layout only.
 */
public class FinFragment extends BaseCommonFragment {

    @Override
    protected int getViewId() {
        return R.layout.fragment_msg_fin;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void addEvents() {

    }
}
