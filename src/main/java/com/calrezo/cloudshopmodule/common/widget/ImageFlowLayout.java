/*
 * Lays out children as equal square tiles in a grid with a fixed number of tiles per row and
 * configurable horizontal and vertical gaps. onMeasure derives the tile side from the measured
 * width and sets the height from the row count. onLayout then places tiles left to right and wraps
 * when the next tile would cross the right padding, so it relies on the size stored during
 * measurement. When enabled, an add button is created once and kept as the last child, and its
 * clicks are forwarded to a registered listener.
 */
package com.calrezo.cloudshopmodule.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvirel.baseframework.common.Platform;
import com.calrezo.cloudshopmodule.R;

/**
 * 多图选择宫格布局
 * @count 每行布局个数
 */

public class ImageFlowLayout extends ViewGroup {
    /**
     * Vertical gap between rows, in pixels.
     */
    private int vSpan;
    /**
     * Horizontal gap between tiles in a row, in pixels.
     */
    private int hSpan;
    /**
     * Number of tiles per row; the tile side and the row count are both divided by it.
     */
    private int count;
    /**
     * Whether the add button is created and kept as the last child.
     */
    private boolean hasAdd;
    /**
     * Measured width, stored so onLayout can find the right edge for wrapping.
     */
    private int maxW;
    /**
     * Tile side computed in onMeasure; onLayout reuses it, so layout depends on a prior measure
     * pass.
     */
    private int itemW;
    /**
     * Null unless hasAdd was set when the view was created.
     */
    private ImageView addImg;
    private AddListener addListener;

    public ImageFlowLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ImageFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Reads the gaps (default 11 dp), the tiles per row (default 4) and the add flag from XML
     * attributes; without attributes the same defaults apply.
     */
    private void initView(final Context context, AttributeSet attrs){
        int defaultSpan = Platform.dip2px(context,11);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageFlowLayout);
            if (array != null) {
                vSpan = array.getDimensionPixelSize(R.styleable.ImageFlowLayout_vSpan, defaultSpan);
                hSpan = array.getDimensionPixelSize(R.styleable.ImageFlowLayout_hSpan, defaultSpan);
                count = array.getInt(R.styleable.ImageFlowLayout_count, 4);
                hasAdd = array.getBoolean(R.styleable.ImageFlowLayout_add, false);
                array.recycle();
            }
        }else{
            vSpan = defaultSpan;
            hSpan = defaultSpan;
            count = 4;
            hasAdd = false;
        }
        // The add button is added first; at that point addView inserts at getChildCount()-1 = -1,
        // which ViewGroup treats as appending.
        if (hasAdd){
            addImg = new ImageView(context);
            int topPadding = Platform.dip2px(context,7);
            addImg.setPadding(0,topPadding,topPadding,0);
            addImg.setImageResource(R.drawable.common_btn_photoframe_add);
            addView(addImg);
            addImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null){
                        addListener.clickAdd();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        maxW = getMeasuredWidth();
        // Tile side, e.g. width 1000, paddings 20 each, count 4, hSpan 30: (1000 - 40 - 90) / 4 =
        // 217 after integer division.
        itemW = (maxW - getPaddingLeft() - getPaddingRight() - (count - 1) * hSpan) / count;
        int childCount = getChildCount();
        int shownCount = childCount;
        if (addImg != null && addImg.getVisibility() == View.GONE) {
            shownCount--;
        }
        int rowNum;
        // Row count rounds up; a hidden add button does not count toward the height.
        if (shownCount % count == 0) {
            rowNum = shownCount / count;
        } else {
            rowNum = shownCount / count + 1;
        }
        // Gone children are skipped, and each visible child is forced to an itemW by itemW square.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if(child.getVisibility() == View.GONE)
                continue;
            ViewGroup.LayoutParams mLayoutParams = child.getLayoutParams();
            mLayoutParams.width = itemW;
            mLayoutParams.height = itemW;
            child.setLayoutParams(mLayoutParams);
            measureChild(child, itemW, itemW);
        }
        // Height, e.g. 5 shown tiles with count 4 give 2 rows: paddings + one vSpan + 2 * itemW;
        // zero rows give just the paddings.
        int totalH = getPaddingTop() + getPaddingBottom() + vSpan * Math.max(rowNum - 1, 0) + itemW * rowNum;
        setMeasuredDimension(maxW, totalH);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x;
        int y;
        x = getPaddingLeft();
        y = getPaddingTop();
        int paddingRight = getPaddingRight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            // Wraps to a new row when this tile would pass the right padding edge; the vertical
            // step is one tile plus vSpan.
            if (x + itemW > maxW - paddingRight) {
                x = getPaddingLeft();
                y += itemW + vSpan;
            }
            child.layout(x, y, x + itemW, y + itemW);
            x += itemW + hSpan;
        }
    }

    /**
     * 在固定倒数第一个处插入view
     * @param child
     */
    @Override
    public void addView(View child) {
        // With the add button present, new views are inserted before the last child, so the button
        // stays at the end.
        if (hasAdd){
            super.addView(child,getChildCount()-1);
        }else{
            super.addView(child);
        }
    }

    /**
     * Has no effect when the layout was built without the add button.
     */
    public void setAddImgVisible(boolean visible){
        if (addImg != null){
            addImg.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    public interface AddListener{
        void clickAdd();
    }
}
