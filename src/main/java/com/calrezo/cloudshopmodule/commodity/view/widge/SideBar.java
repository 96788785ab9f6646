/*
 * Draws the 27 entries of LETTERS top to bottom in equal slots and turns touch position into a
 * letter. When the finger enters a new slot it highlights that slot, calls the listener, and shows
 * the letter in mTextDialog if one was set. Lifting the finger clears the highlight and hides the
 * dialog. Every event is consumed.
 */
package com.calrezo.cloudshopmodule.commodity.view.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 品牌列表右侧的字母索引条: 按住字母时通知 OnTouchingLetterChangedListener 并在 mTextDialog 中显示该字母.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener listener;
    private TextView mTextDialog;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no slot is highlighted. Otherwise it is the index into LETTERS of the slot under
     * the finger.
     */
    private int choose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmTextDialog(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division leaves any remainder unused at the bottom. For example, a height of 540
        // gives slots of 20 px.
        int singleHeight = getHeight() / LETTERS.length;
        // The text size is 11 multiplied by the screen density, so it keeps the same physical size
        // on different screens.
        paint.setTextSize(getResources().getDisplayMetrics().density * 11);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#066B89") : Color.parseColor("#626262"));
            float x = getWidth() / 2f - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of slot i, so with 20 px slots the "C" at index 2 is
            // drawn with its baseline at y 60.
            canvas.drawText(LETTERS[i], x, singleHeight * i + singleHeight, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: y 45 on a height of 540 gives 45 / 540 * 27 = 2.25, which truncates to 2, so
        // "C". A y just above the top truncates to 0, while larger negative values and values past
        // the bottom fall outside the range and are ignored below.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != choose && c >= 0 && c < LETTERS.length) {
            choose = c;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
        }
        // Redrawing on every event updates the highlight colour set in onDraw.
        invalidate();
        // Returning true keeps the whole gesture with this view, so the drag continues even after
        // the finger leaves it.
        return true;
    }
}
