/*
 * Caches a row's child views in a SparseArray stored as the row view's tag, keyed by view id.
 * findViewById therefore runs once per id per row, and the tag must not be used for anything else.
 */
package com.cyvirel.baseframework.photo.adapter;

import android.util.SparseArray;
import android.view.View;

/*
 * ViewHolder for listView
 */
public class ViewHolder {
    public static<V extends View> V getView(View convertView, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (V) childView;
    }
}
