/*
 * Holds the one setting that BGARefreshLayout reads to decide whether pull-up load-more is
 * allowed, fixed when the object is built.
 */
package com.calrezo.seller2.common.refresh;

import android.content.Context;

/**
 * BGARefreshLayout 的样式：是否支持上拉加载更多
 */
public class BGANormalRefreshViewHolder {

    private final Context mContext;
    private final boolean mIsLoadingMoreEnabled;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.mContext = context;
        this.mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }
}
