/*
 * Declares the collection screen; it adds nothing to BaseActivity beyond a layout id of 0.
 */
package com.cyvirel.esunny.mbl.ui.activity.me;

import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;

/**
 * <p/>
 * 我的收藏.
 */

public class MyCollectionActivity extends BaseActivity{

    @Override public int getLayoutId() {
        return 0;
    }

}
