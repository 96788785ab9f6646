/*
 * Builds a popup that lays out text items horizontally with thin separators and places it under or
 * above an anchor view. Items come from the Builder or the constructor. Each show call may replace
 * them, then rebuilds the child views and positions the window. calculatePopWindowPos sets
 * isNeedShowUp, and show reads it right after to choose the arrow background, so those two steps
 * must stay in that order. Clicking an item dismisses the window and reports the item text and
 * position to the listener.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrezo.sellermodule.R;

import java.util.ArrayList;
import java.util.List;

public class DropDownPopWindow {

    private Context mContext;
    private LinearLayout pop_container;
    private PopupWindow popupWindow;
    private List<PopItemView> mTipItemList;
    private int mSeparateLineColor;
    private int xOffset = 0;
    private OnItemClickListener onItemClickListener;
    private int popupWidth;
    private int popupHeight;
    private View popupView;
    private boolean isNeedShowUp;

    public DropDownPopWindow(Context context, List<PopItemView> tipItemList, int separateLineColor, OnItemClickListener listener) {
        mContext = context;
        mTipItemList = tipItemList;
        onItemClickListener = listener;
        mSeparateLineColor = separateLineColor;
        popupView = LayoutInflater.from(context).inflate(R.layout.layout_drop_pop, null);
        pop_container = (LinearLayout) popupView.findViewById(R.id.pop_container);
        // The third argument makes the window focusable, so it takes key and touch focus while
        // shown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Giving the window a background drawable lets touches outside it dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupView.measure(0, 0);
        popupWidth = popupView.getMeasuredWidth();
        popupHeight = popupView.getMeasuredHeight();
    }

    public List<PopItemView> getPopItemViews() {
        return mTipItemList;
    }

    /**
     * Collects items and options before creating the window; the separator color defaults to
     * #D8D8D8 unless it is set.
     */
    public static class Builder {

        private Context mContext;
        private List<PopItemView> mTipItemList = new ArrayList<>();
        private OnItemClickListener onItemClickListener;
        private int mSeparateLineColor = Color.parseColor("#D8D8D8");

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addItem(PopItemView tipItem) {
            mTipItemList.add(tipItem);
            return this;
        }

        public Builder addItems(List<PopItemView> list) {
            mTipItemList.addAll(list);
            return this;
        }

        public Builder setSeparateLineColor(int color) {
            mSeparateLineColor = color;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener1) {
            onItemClickListener = onItemClickListener1;
            return this;
        }

        public DropDownPopWindow create() {
            return new DropDownPopWindow(mContext, mTipItemList, mSeparateLineColor, onItemClickListener);
        }
    }

    /**
     * The conversion helpers add 0.5 before truncating, so they round to the nearest integer. For
     * example, at density 3, 100 px gives 33.3 + 0.5, truncated to 33 dp.
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Clears old children first, so repeated show calls never stack duplicate items.
     */
    private void addItemView(List<PopItemView> tipItemList, final OnItemClickListener onItemClickListener) {
        pop_container.removeAllViews();
        final int size = tipItemList.size();
        for (int i = 0; i < size; ++i) {
            final PopItemView item = tipItemList.get(i);
            TextView textView = new TextView(mContext);
            textView.setText(item.getText());
            textView.setTextColor(item.getTextColor());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.44f);
            // At density 2, 14 dp gives 28.5, which becomes 28 px of side padding, and 10 dp
            // becomes 20 px top and bottom.
            int paddingLeft = dip2px(mContext, 14);
            int paddingRight = paddingLeft;
            int paddingTop = dip2px(mContext, 10);
            int paddingBottom = paddingTop;
            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            pop_container.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Separators go only between items; the last item has none. Three items therefore
            // produce five children.
            if (i != size - 1) {
                TextView gapLine = new TextView(mContext);
                gapLine.setBackgroundColor(mSeparateLineColor);
                // The 0.5 dp width rounds to at least 1 px on any density of 1 or more: 0.5 × 1 +
                // 0.5 = 1.
                pop_container.addView(gapLine, new LinearLayout.LayoutParams(dip2px(mContext, 0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window is dismissed before the callback runs, so a listener that reopens
                    // it starts from a closed state.
                    popupWindow.dismiss();
                    onItemClickListener.onItemClick(item.getText(), index);
                }
            });
        }
    }

    /**
     * A null or empty list is ignored and the previous items stay, so the popup is never rebuilt
     * with zero items through this path.
     */
    public void updateItemView(List<PopItemView> itemViews) {
        if (itemViews != null && !itemViews.isEmpty()) {
            mTipItemList = itemViews;
        }
    }

    /**
     * The passed listener applies only to this showing; the list replaces the stored items if it
     * is non-empty.
     */
    public void show(View anchorView, List<PopItemView> tipItemList, OnItemClickListener onItemClickListener) {
        updateItemView(tipItemList);
        addItemView(mTipItemList, onItemClickListener);

        int[] arr = new int[2];
        anchorView.getLocationOnScreen(arr);

        int[] location = calculatePopWindowPos(anchorView, popupView);
        // Reads the direction flag that calculatePopWindowPos has just set.
        if (isNeedShowUp) {
            pop_container.setBackgroundResource(R.drawable.black_pop_up);
        } else {
            pop_container.setBackgroundResource(R.drawable.black_pop_down);
        }
        // The coordinates are absolute screen positions from the top-start corner, matching the
        // getLocationOnScreen values used to compute them.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    public void show(View anchorView, OnItemClickListener onItemClickListener) {
        show(anchorView, mTipItemList, onItemClickListener);
    }

    public void show(View anchorView) {
        show(anchorView, mTipItemList, onItemClickListener);
    }

    public static class PopItemView {

        private String text;
        private int textColor = Color.WHITE;

        public PopItemView(String text) {
            this.text = text;
        }

        public PopItemView(String text, int textColor) {
            this.text = text;
            this.textColor = textColor;
        }

        public String getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String tag, int index);
    }

    /**
     * Measures the content with unspecified size specs, then flips the popup upward when the space
     * below the anchor is smaller than its height. For example, screen height 1920, anchor top
     * 1700, anchor height 100 and window height 300 leave 120 below, so it shows up at y = 1700 -
     * 300 + 20 = 1420.
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        contentView.measure(0, 0);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        // 下方空间不足时向上弹出
        isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        // The popup overlaps the anchor by 20 px in both directions: it is shifted down when shown
        // above and up when shown below.
        final int yOffset = 20;
        if (isNeedShowUp) {
            // Horizontally the popup is always right-aligned to the screen edge, with xOffset
            // pushing it further left, whatever the anchor's x.
            windowPos[0] = screenWidth - windowWidth - xOffset;
            windowPos[1] = anchorLoc[1] - windowHeight + yOffset;
        } else {
            windowPos[0] = screenWidth - windowWidth - xOffset;
            windowPos[1] = anchorLoc[1] + anchorHeight - yOffset;
        }
        return windowPos;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public int getXOffset() {
        return xOffset;
    }

    private int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
