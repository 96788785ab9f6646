/*
 * Single-line text view that ends long text with an ellipsis by default. startMarquee switches it
 * to endless scrolling, and stopMarquee restores the ellipsis.
 */
package com.calrezo.sellermodule.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 跑马灯文字：单行，startMarquee开始滚动，stopMarquee停止
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean marquee;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // A repeat limit of -1 keeps the marquee scrolling forever instead of stopping after a few
        // passes.
        setMarqueeRepeatLimit(-1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void startMarquee() {
        marquee = true;
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // TextView only runs a marquee while the view is selected, so setSelected(true) is what
        // starts it once ellipsize is MARQUEE. stopMarquee undoes both steps.
        setSelected(true);
    }

    public void stopMarquee() {
        marquee = false;
        setSelected(false);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 跑马灯只在获得焦点时滚动，滚动期间一直视为有焦点
     */
    @Override
    public boolean isFocused() {
        return marquee || super.isFocused();
    }
}
