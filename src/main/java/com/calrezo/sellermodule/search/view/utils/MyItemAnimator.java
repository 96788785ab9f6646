/*
 * Default item animator with change animations turned off, so an updated item is redrawn in place
 * without a crossfade.
 */
package com.calrezo.sellermodule.search.view.utils;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 搜索列表的条目动画：去掉刷新时的闪烁
 */
public class MyItemAnimator extends DefaultItemAnimator {

    public MyItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
