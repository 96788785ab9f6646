/*
 * WebView that decides, per touch gesture, whether its parent may take over scrolling. On
 * ACTION_DOWN it records the press point and whether the page sits at the top, then asks the
 * parent not to intercept. On each move it compares the finger's y with that press point and
 * releases the parent when the finger pulls down from the top. isScroll, set by those moves and
 * cleared on up, is what onInterceptTouchEvent returns, while isTop and isBottom compare the
 * scroll position with the content height.
 */
package com.calrezo.cloudshopmodule.commodity.view.widge;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MyWebView extends WebView {

    private static final String TAG = "MyWebView";

    private boolean isScroll = true;
    /**
     * True when the current gesture began with the page at its top, which lets a downward pull go
     * to the parent.
     */
    private boolean isDownPullEnable;
    PointF downP = new PointF();
    /**
     * Press point of the current gesture; it is set only on ACTION_DOWN, so moves are measured
     * from there, not from the previous move.
     */
    PointF curP = new PointF();
    private Context context;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll;
    }

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isScroll = true;
                curP.x = event.getX();
                curP.y = event.getY();
                if (isTop()) {
                    isDownPullEnable = true;
                } else {
                    isDownPullEnable = false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:

                // y of the last pointer; curP.y - lastP below 0 means the finger is now lower than
                // where it pressed.
                float lastP = event.getY(event.getPointerCount() - 1);
                if (isDownPullEnable) {
                    // Example: pressed at y 100 with the page at top, now at 140: 100 - 140 = -40,
                    // so the parent may intercept and this move skips super.onTouchEvent, leaving
                    // the page unscrolled.
                    if (curP.y - lastP < 0) {//顶部，向下拉，拦截，不能滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                        Log.e(TAG, "isDownPullEnable");
                        return consumed;
                    }
                }


                if (isBottom()) {//到达底部时，不能滑动
                    isScroll = false;
                    Log.e(TAG, "isBottom");
                }

                if (isBottom()) {//到达底部，如果向上滑动，可以移动
                    if (curP.y - lastP < 0) {
                        isScroll = true;
                        Log.e(TAG, "到达底部，但开始向上滚动，");
                    }
                }
                if (isTop()) {//滑动到顶部时不能再滑动
                    isScroll = false;
                    Log.e(TAG, "滑到顶部不能再滑");
                }

                // A finger now above the press point ends the pull-down hand-off for the rest of
                // the gesture.
                if (curP.y - lastP > 0) {//从顶部开始，向下滑，可以滑动
                    isDownPullEnable = false;
                    Log.e(TAG, "滑动到顶部，向下滑，可以滑动");
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                Log.e(TAG, "松手");
                isScroll = false;
                if (isTop()) {
                    isDownPullEnable = true;
                } else {
                    isDownPullEnable = false;
                }
                break;
        }
        consumed = super.onTouchEvent(event);
        return consumed;
    }

    private boolean isTop() {
        // Only a scroll offset of exactly 0 counts as top.
        return this.getScrollY() == 0;
    }

    private boolean isBottom() {
        //WebView内容的实际高度
        float webViewContentHeight = getContentHeight() * getScale();
        //WebView可见高度加上已滚动的距离
        float webViewCurrentHeight = getHeight() + getScrollY();
        // Less than 1 px of scaled content left below the visible area counts as bottom, e.g.
        // content 2000 px, view 800 px and scrollY 1199.5 leave 0.5.
        return (webViewContentHeight - webViewCurrentHeight) < 1f;
    }


}
