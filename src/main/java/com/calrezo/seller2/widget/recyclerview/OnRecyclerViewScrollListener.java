/*
 * Mirrors RecyclerView's scroll callbacks, so one listener receives both scroll-state changes and
 * per-scroll dx/dy offsets.
 */
package com.calrezo.seller2.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 *
 * 监听recyclerview的滑动
 */
public interface OnRecyclerViewScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
