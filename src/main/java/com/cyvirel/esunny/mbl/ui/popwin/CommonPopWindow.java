/*
 * Builds a PopupWindow around a ListView, shows it below an anchor view and remembers the last
 * clicked row. initWindow must run first because popupWindow and lv_pop stay null until then; it
 * inflates the layout, gets the adapter from getPopWindowAdapter and sizes the list. Subclasses
 * can change the layout, adapter, maximum height and background through the overridable getters.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.cyvirel.esunny.mbl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonPopWindow<T> {

    protected Activity context;
    protected PopupWindow popupWindow;
    protected ListView lv_pop;
    /**
     * Index of the last clicked row; it starts at 0, so the first row counts as selected before
     * any click.
     */
    protected int lastPosition = 0;
    BaseAdapter adapter;
    /**
     * True makes the window fill its parent; false wraps its content.
     */
    private Boolean isFull = true;

    public CommonPopWindow(Activity context) {
        this.context = context;
    }

    public CommonPopWindow(Activity context, Boolean isFull) {
        this.context = context;
        this.isFull = isFull;
    }

    public int getPopLayoutResId() {
        return R.layout.common_pop_layout;
    }

    public CommonPopWindow initWindow(List<T> data, final AdapterView.OnItemClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(getPopLayoutResId(), null);
        // A touch that reaches the root view dismisses the window, and returning false leaves the
        // event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        adapter = getPopWindowAdapter(data);
        lv_pop = (ListView) contentView.findViewById(R.id.lv_pop);
        lv_pop.setAdapter(adapter);
        if (isFull) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setBackgroundDrawable(getLayoutBackground());
        // Together with the background drawable and focus, this lets a tap outside the window or
        // the back key close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // The position is stored before the listener runs, so a listener that reads lastPosition
        // sees the new value.
        lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lastPosition = position;
                listener.onItemClick(parent, view, position, id);
                popupWindow.dismiss();
            }
        });

        // Must come after setAdapter, because the measurement reads rows from lv_pop's adapter.
        configListViewHeight(getMaxHeight());
        return this;
    }

    public void setOnDisMissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Marks the first row as selected again and redraws the rows so any highlight follows.
     */
    public void resetIndex() {
        lastPosition = 0;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when maxHeight is 0 or less, as the default of -1 is. Otherwise it measures
     * each row at its natural size and adds count minus 1 dividers; 5 rows of 48px with 1px
     * dividers give 244px, which is then clamped to maxHeight.
     */
    public void configListViewHeight(float maxHeight) {
        //设置ListView的高度，保证显示完全
        if (maxHeight > 0) {
            ListAdapter listAdapter = lv_pop.getAdapter();
            if (listAdapter != null) {
                int totalHeight = 0;
                for (int i = 0; i < listAdapter.getCount(); i++) {
                    View listItem = listAdapter.getView(i, null, lv_pop);
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }
                ViewGroup.LayoutParams params = lv_pop.getLayoutParams();
                float listHeight = totalHeight + (lv_pop.getDividerHeight() * (listAdapter.getCount() - 1));
                if (listHeight > maxHeight) {
                    listHeight = maxHeight;
                }
                params.height = (int) (listHeight);
                lv_pop.setLayoutParams(params);
            }
        }
    }

    /**
     * -1 turns off height capping; subclasses return a pixel cap instead.
     */
    public int getMaxHeight() {
        return -1;
    }

    public Drawable getLayoutBackground() {
        return ContextCompat.getDrawable(context, R.drawable.common_layout_pop_bg);
    }

    public boolean isEmpty() {
        return lv_pop.getAdapter().getCount() == 0;
    }

    /**
     * Keeps the existing window and leaves lastPosition unchanged.
     */
    public void notifyData(List<T> data) {
        adapter = getPopWindowAdapter(data);
        lv_pop.setAdapter(adapter);
        configListViewHeight(getMaxHeight());
    }

    @NonNull
    protected BaseAdapter getPopWindowAdapter(List<T> array) {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        if (array != null) {
            int length = array.size();
            for (int i = 0; i < length; i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("text", String.valueOf(array.get(i)));
                data.add(map);
            }
        }
        return new SimpleAdapter(context, data, R.layout.common_item_pop,
                new String[]{"text"},
                new int[]{R.id.tv_pop_name});
    }

    /**
     * On API 24 and above, the height is set to the space between the anchor's visible bottom and
     * the display bottom; a 1920px display with the anchor ending at 400 gives 1520.
     */
    public void showAsDropDown(View view) {
        if (popupWindow != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                popupWindow.setHeight(h);
            }
            popupWindow.showAsDropDown(view);
        }
    }

    /**
     * Uses the same height rule, then shows the window with the given x and y offsets.
     */
    public void showAsDropDown(View view,int xoff, int yoff) {
        if (popupWindow != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                popupWindow.setHeight(h);
            }
            popupWindow.showAsDropDown(view,xoff, yoff);
        }
    }
}
