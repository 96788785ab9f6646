/*
 * Keeps only the text that fits one inner width and hands the rest to a listener. setText marks
 * new text; onLayout, once a width is known, measures it, puts the fitting part back and reports
 * the remainder.
 */
package com.calrezo.sellermodule.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 单行显示的TextView：一行放不下时，第一行只留放得下的文字，剩余文字通过OnNewLineListener交给调用方显示在第二行
 */
public class EllipsizeTextView extends AppCompatTextView {

    public interface OnNewLineListener {
        void onNewLine(String subString);
    }

    private OnNewLineListener onNewLineListener;
    /**
     * 新文字设置后等布局完成再拆分
     */
    private boolean needSplit;
    private boolean splitting;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNewLineListener(OnNewLineListener onNewLineListener) {
        this.onNewLineListener = onNewLineListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text set during a split must not re-arm the flag, or each layout would split again.
        if (!splitting) {
            needSplit = true;
        }
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // With no listener or no width yet, the flag stays set and a later layout retries.
        if (!needSplit || onNewLineListener == null || width <= 0) {
            return;
        }
        needSplit = false;
        String text = getText() == null ? "" : getText().toString();
        // For example, with 10 characters of which 6 fit, the view keeps 6 and the listener gets
        // 4; if all fit, an empty rest is still reported.
        int count = getPaint().breakText(text, true, width, null);
        String rest = "";
        if (count < text.length()) {
            rest = text.substring(count);
            splitting = true;
            setText(text.substring(0, count));
            splitting = false;
        }
        onNewLineListener.onNewLine(rest);
    }
}
