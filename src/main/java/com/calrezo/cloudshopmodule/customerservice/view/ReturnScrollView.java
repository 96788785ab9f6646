/*
 * ScrollView that forwards each scroll position change to one optional listener.
 */
package com.calrezo.cloudshopmodule.customerservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView.
 */
public class ReturnScrollView extends ScrollView {

    /**
     * Holds at most one listener: setting a new one replaces the old, and null turns forwarding
     * off.
     */
    private ScrollListener scrollListener;

    public interface ScrollListener {
        void scrollOritention(int l, int t, int oldl, int oldt);
    }

    public ReturnScrollView(Context context) {
        super(context);
    }

    public ReturnScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.scrollOritention(l, t, oldl, oldt);
        }
    }
}
