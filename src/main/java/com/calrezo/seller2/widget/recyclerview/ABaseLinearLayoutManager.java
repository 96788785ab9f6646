/*
 * LinearLayoutManager that, each time a given RecyclerView stops scrolling, can report whether the
 * first item and the last item are fully visible.
 */
package com.calrezo.seller2.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 竖直列表布局：滚动停止时报告是否到顶、到底
 */
public class ABaseLinearLayoutManager extends LinearLayoutManager {

    public ABaseLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Each call adds another scroll listener, so two calls give two callbacks per stop. Positions
     * come from this manager, so it must be the layout manager of recyclerView.
     */
    public void setOnRecyclerViewScrollLocationListener(RecyclerView recyclerView, final OnRecyclerViewScrollLocationListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
                    return;
                }
                // The top and bottom checks are independent, so a list whose items all fit on
                // screen gets both callbacks on the same stop.
                if (findFirstCompletelyVisibleItemPosition() == 0) {
                    listener.onTopWhenScrollIdle(rv);
                }
                // With no items both sides would be -1, because the last-visible lookup returns -1
                // and 0 minus 1 is -1. The count check stops an empty list from reporting bottom.
                if (getItemCount() > 0 && findLastCompletelyVisibleItemPosition() == getItemCount() - 1) {
                    listener.onBottomWhenScrollIdle(rv);
                }
            }
        });
    }
}
