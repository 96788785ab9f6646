/*
 * Scroll container that stops intercepting touches while the DragView given through setDragView
 * reports isDragging, so the drag gesture reaches the child and does not turn into a scroll.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 内含 DragView 的滚动布局：拖动图片时不拦截触摸
 */
public class ZScrollView extends ScrollView {

    private DragView dragView;

    public ZScrollView(Context context) {
        super(context);
    }

    public ZScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragView(DragView dragView) {
        this.dragView = dragView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no DragView set, or when it is not dragging, the normal ScrollView interception
        // applies.
        if (dragView != null && dragView.isDragging()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
