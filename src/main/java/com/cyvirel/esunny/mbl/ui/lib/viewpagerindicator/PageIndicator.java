/*
 * Indicator bound to a ViewPager that also acts as its page-change listener, and that lets callers
 * jump to a page, register another listener and refresh.
 */
package com.cyvirel.esunny.mbl.ui.lib.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

	void setViewPager(ViewPager view);

	void setViewPager(ViewPager view, int initialPosition); // 绑定view

	void setCurrentItem(int item); // 设定位置

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	void notifyDataSetChanged();
}
