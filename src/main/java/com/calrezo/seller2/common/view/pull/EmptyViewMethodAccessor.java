/*
 * Declares two methods that receive the view to display when a list is empty.
 */
package com.calrezo.seller2.common.view.pull;

import android.view.View;

/**
 * 加入Listview的emptyview，在此接口中定义方法
 */
public interface EmptyViewMethodAccessor {

	public void setEmptyView(View mPullRefreshLListView);

	public void setEmptyViewInternal(View mPullRefreshLListView);
}
