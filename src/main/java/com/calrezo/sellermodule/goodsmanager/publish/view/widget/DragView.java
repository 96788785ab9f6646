/*
 * Lays out its children in a grid of four equal square cells per row and handles touch itself to
 * tell taps from long-press drags. onMeasure derives the cell size from the width, and onLayout
 * places visible children in child order, so child order is grid order. A touch down arms the
 * longPress runnable: moving past touchSlop before it fires cancels the gesture, and lifting
 * before it fires reports a click. Once it fires, moves reorder children by removing the dragged
 * view and re-inserting it. Clickable children are never picked up or displaced.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 商品图片九宫格：每行 4 个方格；点按图片回调 ItemOnClickListener，长按后可拖动调整顺序。
 * 可点击的子 View（如最后的添加按钮）自己处理点击，不参与拖动。
 */
public class DragView extends ViewGroup {

    private static final int COLUMNS = 4;

    public interface ItemOnClickListener {
        void click(int position);
    }

    private ItemOnClickListener itemOnClickListener;
    private int spacing;
    private int cellSize;
    /**
     * Raw child index, counting GONE children, under the current gesture, or -1 when the gesture
     * can be neither a click nor a drag.
     */
    private int downIndex = -1;
    private boolean dragging = false;
    private float downX, downY;
    private final int touchSlop;

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (downIndex >= 0) {
                dragging = true;
                // Stops a scrolling parent from taking over the gesture once dragging starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                View child = getChildAt(downIndex);
                if (child != null) {
                    // Dims the picked-up child; endDrag restores its alpha to 1.
                    child.setAlpha(0.6f);
                }
            }
        }
    };

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap between cells is 8dp in pixels; at density 3 that is 24px.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置图片点击回调（后设置的替换先前的）
     */
    public void addItemOnClickListener(ItemOnClickListener listener) {
        this.itemOnClickListener = listener;
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * 子 View 增删后重新排版
     */
    public void notifyTagDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width left after padding and three gaps is split four ways. Example: width 1080,
        // padding 0 and spacing 24 give (1080 - 72) / 4 = 252. Integer division can drop up to
        // 3px, so the last column may stop short of the right padding.
        cellSize = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        // The result goes negative when padding and gaps exceed the width.
        if (cellSize < 0) {
            cellSize = 0;
        }
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY));
                visible++;
            }
        }
        // Ceiling division: 5 visible children give 2 rows, and 0 give 0 rows, so the height is
        // just the padding.
        int rows = (visible + COLUMNS - 1) / COLUMNS;
        // Gaps are added only between rows: 2 rows of 252 with spacing 24 give 528 plus padding.
        int height = getPaddingTop() + getPaddingBottom() + rows * cellSize + Math.max(0, rows - 1) * spacing;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // index counts only visible children, so GONE children leave no hole in the grid.
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + (index % COLUMNS) * (cellSize + spacing);
            int top = getPaddingTop() + (index / COLUMNS) * (cellSize + spacing);
            child.layout(left, top, left + cellSize, top + cellSize);
            index++;
        }
    }

    /**
     * Returns a raw child index, which can differ from the grid position when GONE children come
     * before it; returns -1 for a point in a gap or outside all children.
     */
    private int indexAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once dragging, touches stay with this view instead of reaching the children.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downIndex = indexAt(downX, downY);
                // Clickable children, such as an add button, are left to handle their own click.
                if (downIndex >= 0 && getChildAt(downIndex).isClickable()) {
                    downIndex = -1;
                }
                if (downIndex < 0) {
                    // Returning false on down means this view gets no further events of the
                    // gesture.
                    return false;
                }
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // Movement beyond touchSlop before the long press fires counts as a scroll, so
                    // the gesture is dropped and no click is reported on release.
                    if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                        removeCallbacks(longPress);
                        downIndex = -1;
                    }
                } else {
                    int target = indexAt(event.getX(), event.getY());
                    // Only a non-clickable target is accepted, so a clickable cell keeps its
                    // place. Example: dragging child 0 over child 2 removes it and re-adds it at
                    // 2, giving order [1, 2, 0, 3].
                    if (target >= 0 && target != downIndex && !getChildAt(target).isClickable()) {
                        View child = getChildAt(downIndex);
                        removeViewAt(downIndex);
                        addView(child, target);
                        // Tracks the dragged child at its new index, so later moves and endDrag
                        // act on the right view.
                        downIndex = target;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (dragging) {
                    endDrag();
                } else if (downIndex >= 0 && itemOnClickListener != null) {
                    // The raw child index is reported as the clicked position.
                    itemOnClickListener.click(downIndex);
                }
                downIndex = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                // A cancel, for example when a parent takes over, also restores the alpha and
                // clears dragging.
                endDrag();
                downIndex = -1;
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        // The bounds check guards against the child count shrinking during a drag.
        if (dragging && downIndex >= 0 && downIndex < getChildCount()) {
            getChildAt(downIndex).setAlpha(1f);
        }
        dragging = false;
    }
}
