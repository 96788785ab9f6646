/*
 * Draws one dot per page of a bound ViewPager, using selectedPaint for the current page.
 * setViewPager registers this view as the pager's page change listener, and onPageSelected records
 * the new page and redraws. All three page callbacks are forwarded to an optional outer listener.
 * Size and spacing come from radius, and each dot takes four radii along the row.
 */
package com.calrezo.sellermodule.common.view.asvp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 圆点页面指示器：每页一个圆点，当前页的圆点实心高亮
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private int orientation = LinearLayout.HORIZONTAL;
    private boolean centered = true;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 density-independent pixels, so on a screen with density 2.0 it is 6 px.
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(Color.WHITE);
        // Both paints are white, so only setPageColorAlpha makes unselected dots look different.
        selectedPaint.setColor(Color.WHITE);
    }

    /**
     * 未选中圆点的透明度 0-255
     */
    public void setPageColorAlpha(int alpha) {
        pagePaint.setAlpha(alpha);
        invalidate();
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again returns early so the listener is not added twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        // view must not be null because it is dereferenced here. The old pager's listener has
        // already been removed.
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Needs a bound pager. currentPage is set directly because selecting the page already
        // shown does not fire onPageSelected.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Example: 5 pages, radius 3 px and no padding give along = 5 * 3 * 4 = 60 px and across =
        // 3 * 2 + 1 = 7 px.
        int along = (int) (count * radius * 4 + getPaddingLeft() + getPaddingRight());
        int across = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        setMeasuredDimension(resolveSize(horizontal ? along : across, widthMeasureSpec),
                resolveSize(horizontal ? across : along, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        int length = horizontal ? getWidth() : getHeight();
        float step = radius * 4;
        float start = (horizontal ? getPaddingLeft() : getPaddingTop()) + radius * 2;
        if (centered) {
            // Centering ignores padding. With width 100, 5 dots and radius 3, start = 50 - 30 + 6
            // = 26, so the centers fall at 26, 38, 50, 62 and 74.
            start = length / 2f - step * count / 2f + radius * 2;
        }
        // Dots sit one radius in from the top or left padding edge rather than being centered
        // across the view.
        float across = (horizontal ? getPaddingTop() : getPaddingLeft()) + radius;
        for (int i = 0; i < count; i++) {
            float along = start + i * step;
            // Only an exact match with currentPage gets the selected paint, so during a drag the
            // highlight stays put until onPageSelected fires.
            Paint paint = i == currentPage ? selectedPaint : pagePaint;
            if (horizontal) {
                canvas.drawCircle(along, across, radius, paint);
            } else {
                canvas.drawCircle(across, along, radius, paint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
