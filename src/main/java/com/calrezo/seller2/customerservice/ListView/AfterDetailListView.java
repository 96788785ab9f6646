/*
 * Measures this ListView at the summed height of all rows rather than the parent's limit, so an
 * enclosing ScrollView scrolls it whole.
 */
package com.calrezo.seller2.customerservice.ListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 中的 ListView：按全部内容的高度测量
 */
public class AfterDetailListView extends ListView {

    public AfterDetailListView(Context context) {
        super(context);
    }

    public AfterDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting MAX_VALUE right by 2 leaves room for the mode bits; AT_MOST with that bound
        // makes ListView measure every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
