/*
 * Single-choice list popup that colours and check-marks the row at lastPosition. It keeps
 * CommonPopWindow's window setup but replaces the click handler and the adapter, caps the list at
 * 336dp, and maps lastPosition back to the last list given to its adapter.
 */
package com.cyvirel.esunny.mbl.ui.popwin;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.util.PixelUtil;

import java.util.List;

public class CategorySelectPopWindow<T> extends CommonPopWindow<T> {

    private boolean isEnableDismiss = true;
    private List<T> data;

    public CategorySelectPopWindow(Activity context) {
        super(context);
    }

    public CategorySelectPopWindow(Activity context, Boolean isFull) {
        super(context, isFull);
    }

    public void setEnableDismiss(boolean enableDismiss) {
        isEnableDismiss = enableDismiss;
    }

    @Override
    public CommonPopWindow initWindow(List<T> data, final AdapterView.OnItemClickListener listener) {
        super.initWindow(data, listener);
        // This replaces the listener the superclass installed, so the caller receives null for
        // parent and view and 0 for id, and must rely on the position alone.
        lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lastPosition = position;
                listener.onItemClick(null, null, lastPosition, 0);
                popupWindow.dismiss();
            }
        });

        return this;
    }

    @Override
    public int getMaxHeight() {
        // Passed to configListViewHeight, so a long list scrolls inside a 336dp box instead of
        // growing.
        return PixelUtil.dp2px(336);
    }

    @NonNull
    @Override
    protected BaseAdapter getPopWindowAdapter(final List<T> array) {
        // Kept so that getSelectItem indexes the same list the rows are drawn from.
        data = array;
        CommonAdapter<T> adapter = new CommonAdapter<T>(context, R.layout.item_category_select_pop_layout, array) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, T item, int position) {
                // The gap line is hidden only on the last row; with 4 items, positions 0 to 2 show
                // it.
                helper.setVisible(R.id.gap_line, position != array.size() - 1);
                helper.setText(R.id.tv_pop_name, item.toString());
                helper.setTextColorRes(R.id.tv_pop_name, lastPosition == position ?
                                R.color.color_ed3700 : R.color.color_333333
                );
                helper.getView(R.id.checked).setVisibility(lastPosition != position ? View.INVISIBLE : View.VISIBLE);
            }
        };
        return adapter;
    }

    /**
     * Returns null when no data was given or lastPosition is out of range, since the lookup's
     * exception is caught.
     */
    public T getSelectItem() {
        T result = null;
        try {
            result = data.get(lastPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
