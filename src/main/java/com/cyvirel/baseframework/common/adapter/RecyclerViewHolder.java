/*
 * ViewHolder that looks up child views on first request and remembers them, so findViewById runs
 * once per found id for the life of the holder; setText offers chained text updates.
 */
package com.cyvirel.baseframework.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * ViewHolder caching the item's child views by id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // A missing id is stored as null, so it is searched again on every call.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: the caller's target type decides V, and a mismatched type fails with
        // ClassCastException at the call site.
        return (V) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public RecyclerViewHolder setText(int id, String text) {
        TextView tv = getView(id);
        tv.setText(text);
        // Returns the holder so calls can be chained, e.g. holder.setText(a, x).setText(b, y).
        return this;
    }
}
