package com.cyvirel.baseframework.common.ui.widget.refreshView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView whose scrolling by touch can be switched off (setIsEnabled(false)), e.g. when it
 * sits inside another scrolling parent or while its data is being replaced.
 */
public class XRecyclerView extends RecyclerView {

    private boolean isEnabled = true;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        setNestedScrollingEnabled(isEnabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return isEnabled && super.onTouchEvent(e);
    }
}
