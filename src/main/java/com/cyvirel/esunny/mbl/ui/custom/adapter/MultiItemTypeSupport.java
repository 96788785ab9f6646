/*
 * Lets an adapter map each item to a view type and a layout id.
 */
package com.cyvirel.esunny.mbl.ui.custom.adapter;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType,T entity);
    int getViewTypeCount();
    int getItemViewType(int position, T msg);
}
