/*
 * Callbacks for a RecyclerView that rests at its top or bottom once scrolling has stopped.
 */
package com.calrezo.seller2.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * recyclerview 滑到底和到头部且不再滑动的情况
 */

public interface OnRecyclerViewScrollLocationListener {
    void onTopWhenScrollIdle(RecyclerView recyclerView);

    void onBottomWhenScrollIdle(RecyclerView recyclerView);
}
