/*
 * Static example screen that inflates its example layout and shows the inherited centre toolbar
 * text with the example title.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.ui;

import android.view.View;

import com.calrezo.commonframework.common.base.BaseCommonActivity;
import com.calrezo.sellermodule.R;

public class MyStoryExampleActivity extends BaseCommonActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_story_example;
    }
    @Override
    public void initView() {
        tb_center_tv.setVisibility(View.VISIBLE);
        tb_center_tv.setText(getString(R.string.my_story_pate_my_story_example));
    }
}
