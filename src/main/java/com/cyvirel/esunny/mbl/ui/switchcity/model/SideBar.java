/*
 * Draws a vertical letter index beside an ExpandableListView. Each string in mLetters is drawn in
 * its own slot of height m_nItemHeight, and touching or dragging over a slot scrolls the list to
 * the matching group. The slot height is first estimated from the screen size, then recomputed in
 * onMeasure from the view's height once letters are set. Touches map a letter to a group through a
 * SectionIndexer, given in setListView or taken from the list's adapter on first use. setListView
 * must be called before touches have any effect.
 */
package com.cyvirel.esunny.mbl.ui.switchcity.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SectionIndexer;

import com.cyvirel.esunny.mbl.R;

import java.util.ArrayList;
import java.util.List;

public class SideBar extends View {

    private Context mContext;
    protected List<String> mLetters = new ArrayList<String>();
    protected int m_nItemHeight;
    private ExpandableListView mExpandableListView;
    private SectionIndexer mSectionIndexter;
    private DisplayMetrics mDisplayMetrics;
    /**
     * Character compared with the first char of each letter when drawing; it is 0 until
     * setWhichOneSelect is called.
     */
    private char whichOneSelect = 0;
    /**
     * Highlight colour; while it is 0, every letter keeps the base colour.
     */
    private int firstVisibleColor;
    /**
     * Text size in pixels; 0 means onDraw picks a size from the screen width and stores it here.
     */
    private int mTextSize;
    private Paint mPaint;

    /**
     * Height last used to compute m_nItemHeight; setShowLetter resets it to 0 to force a
     * recompute.
     */
    private int oldHeight;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPaint = new Paint();
        mDisplayMetrics = getResources().getDisplayMetrics();
        float density = mDisplayMetrics.density;
        // Initial slot height is the screen height divided by 33dp in pixels, rounded. For
        // example, density 2.0 gives h = 66, so a 1920-pixel-tall screen gives 29 until onMeasure
        // replaces it.
        int h = (int) (33 * density + 0.5f);
        m_nItemHeight = mDisplayMetrics.heightPixels / h;
    }

    /**
     * 设置当前选中的首字母并重绘
     *
     * @param which 首字母
     */
    public void setWhichOneSelect(char which) {
        whichOneSelect = which;

        invalidate();
    }

    /**
     * 选中后首字母显示的颜色
     *
     * @param firstColor 颜色
     */
    public void setFirstVisibleColor(int firstColor) {
        this.firstVisibleColor = firstColor;
    }

    /**
     * 设置文字大小，为 0 时按屏幕宽度自动选择
     *
     * @param size
     */
    public void setTextSize(int size) {
        // The new size takes effect on the next draw; this method does not call invalidate.
        mTextSize = size;
    }

    /**
     * 设置要联动的列表和 SectionIndexer
     *
     * @param mList 列表
     * @param sectionIndexer 首字母索引
     */
    public void setListView(ExpandableListView mList, SectionIndexer sectionIndexer) {
        mExpandableListView = mList;
        mSectionIndexter = sectionIndexer;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (heightMeasureSpec > 0) {
            if (mLetters != null && mLetters.size() > 0) {
                // Uses the height from the last layout, not the measure spec, and recomputes only
                // when that height has changed. Fewer than 8 letters still get one-eighth slots:
                // an 800-pixel bar with 5 letters gets 100-pixel slots, and with 20 letters it
                // gets 40-pixel slots.
                if (oldHeight != getHeight()) {
                    oldHeight = getHeight();
                    if (mLetters.size() < 8) {
                        m_nItemHeight = oldHeight / 8;
                    } else {
                        m_nItemHeight = oldHeight / mLetters.size();
                    }
                    invalidate();
                }
            }
        }
    }

    public void setShowLetter(List<String> list) {
        mLetters.clear();
        mLetters.addAll(list);
        // Clearing oldHeight makes the next onMeasure recompute the slot height even when the view
        // height is unchanged.
        oldHeight = 0;
        this.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returning false when there is no list or no letter lets the touch go to other views.
        if (mExpandableListView == null || mLetters.isEmpty())
            return false;
        int point = (int) event.getY();
        // The slot index is the touch y divided by the slot height, clamped to the letter range.
        // With 40-pixel slots, y = 130 gives 3, and a drag past the last slot stays on the last
        // letter.
        int idx = point / m_nItemHeight;

        if (idx >= mLetters.size()) {
            idx = mLetters.size() - 1;
        } else if (idx < 0) {
            idx = 0;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {

            setBackgroundResource(R.drawable.sidebar_bg);

            // The indexer is looked up once from the adapter and cached; if the adapter is not a
            // SectionIndexer, the touch is not handled.
            if (mSectionIndexter == null) {
                if (mExpandableListView.getAdapter() instanceof SectionIndexer) {
                    mSectionIndexter = (SectionIndexer) mExpandableListView.getAdapter();
                } else {
                    return false;
                }
            }

            int position = mSectionIndexter.getPositionForSection(mLetters.get(idx).charAt(0));
            // When no group matches this letter, the touch is still consumed but the list does not
            // move.
            if (position == -1) {
                return true;
            }

            if (mExpandableListView != null) {
                mExpandableListView.setSelectedGroup(position);
                invalidate();
            }
        } else {
            //若想手指在點擊後離開SideBar 也保持背景顏色 將這行註解即可
            setBackgroundResource(0);
        }
        // Returning true on ACTION_DOWN keeps the following move and up events coming to this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setColor(mContext.getResources().getColor(R.color.Seller_626262));
        float density = mDisplayMetrics.density;
        if (mTextSize == 0) {
            // The default text size is 18dp on screens wider than 320 pixels and 12dp otherwise.
            // The result is kept in mTextSize, so later draws skip this step.
            if (mDisplayMetrics.widthPixels > 320) {
                mTextSize = (int) (18 * density + 0.5f);
            } else {
                mTextSize = (int) (12 * density + 0.5f);
            }
        }
        mPaint.setTextSize(mTextSize);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float widthCenter = getMeasuredWidth() / 2;
        for (int i = 0; i < mLetters.size(); i++) {
            if (firstVisibleColor != 0) {
                if (mLetters.get(i).charAt(0) == whichOneSelect) {
                    mPaint.setColor(firstVisibleColor);
                } else {
                    mPaint.setColor(mContext.getResources().getColor(R.color.Seller_626262));
                }
            }
            // The baseline of letter i sits at the bottom edge of its slot, (i + 1) *
            // m_nItemHeight, for example 40, 80 and 120 with 40-pixel slots.
            canvas.drawText(mLetters.get(i), widthCenter, m_nItemHeight + (i * m_nItemHeight), mPaint);
        }
        super.onDraw(canvas);
    }


}
