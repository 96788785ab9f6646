/*
 * Wheel picker that draws a vertical list of strings, with the selected one centred in dark text
 * and the rest in gray. Dragging shifts the drawn list by offsetY. Once the drag passes half a
 * row, selectedItem moves and offsetY is adjusted so the text stays under the finger. On release
 * the offset returns to zero and the listener receives the final index.
 */
package com.calrezo.sellermodule.shopsetting.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：中间一行为选中项，上下拖动切换，松手后停在最近的一项
 */
public class LoopPickView extends View {

    /**
     * 可见行数（奇数，中间一行为选中项）
     */
    private static final int VISIBLE_COUNT = 5;

    private List<String> dataList = new ArrayList<>();
    /**
     * Index into dataList. It stays 0 for an empty list, so callers should check the list size
     * before using it.
     */
    private int selectedItem;
    /**
     * Pixel shift of the drawn list from its rest position. A positive value means it was dragged
     * downward.
     */
    private float offsetY;
    private float lastY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LoopPickScrollListener scrollListener;

    public LoopPickView(Context context) {
        this(context, null);
    }

    public LoopPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(List<String> dataList) {
        // A null list becomes an empty one, and a list that is passed in is kept by reference. A
        // selection past the new end resets to 0.
        this.dataList = dataList == null ? new ArrayList<String>() : dataList;
        if (selectedItem >= this.dataList.size()) {
            selectedItem = 0;
        }
        invalidate();
    }

    public void setInitPosition(int position) {
        // Out-of-range positions are ignored, so call this after setDataList.
        if (position >= 0 && position < dataList.size()) {
            selectedItem = position;
            offsetY = 0;
            invalidate();
        }
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setLoopPickScrollListener(LoopPickScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private float itemHeight() {
        // Before layout the height is 0, so a row is twice the text size. After layout, the five
        // visible rows share the height equally.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_COUNT : paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height fits five rows of twice the text size. For example, 18sp at scale 3
        // gives 54px text and a 540px height. resolveSize lets the parent limit that height.
        int height = (int) (paint.getTextSize() * 2 * VISIBLE_COUNT);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < dataList.size(); i++) {
            // Row i is drawn (i - selectedItem) rows from the centre, plus the drag offset. With
            // 100px rows, a centre of 250 and selectedItem 2, row 4 is drawn at 450.
            float y = centerY + (i - selectedItem) * itemHeight + offsetY;
            // Rows more than one row height outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == selectedItem ? Color.parseColor("#333333") : Color.parseColor("#B2B2B2"));
            // Adding a third of the text size moves the baseline down, so the text looks roughly
            // centred on y.
            canvas.drawText(dataList.get(i), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                // Dragging up makes offsetY negative and move positive, which selects later items.
                // With 100px rows, an offsetY of -60 rounds to a move of 1.
                int move = Math.round(-offsetY / itemHeight());
                if (move != 0) {
                    // The target is clamped to the list, and on an empty list it comes out as 0.
                    // Near either end the adjustment below is smaller, so offsetY can keep growing
                    // past the last item.
                    int target = Math.max(0, Math.min(dataList.size() - 1, selectedItem + move));
                    // For example, offsetY -60 with a move of 1 becomes 40. The new selection is
                    // drawn 40px below the centre, where the finger left it.
                    offsetY += (target - selectedItem) * itemHeight();
                    selectedItem = target;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release jumps straight to the selected row with no animation. The listener is
                // then called even if the selection did not change.
                offsetY = 0;
                invalidate();
                if (scrollListener != null) {
                    scrollListener.onItemSelect(selectedItem);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
