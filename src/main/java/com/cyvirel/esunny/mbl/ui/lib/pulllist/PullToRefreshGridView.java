/*
 * Puts a GridView inside the pull container and passes the layout attributes on, so XML settings
 * such as numColumns reach the inner grid.
 */
package com.cyvirel.esunny.mbl.ui.lib.pulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可上拉加载的GridView，列数取自布局的numColumns
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context, attrs);
    }
}
