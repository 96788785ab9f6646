/*
 * Indexed item source exposing a count, the item at a position, and the position of an item.
 */
package com.cyvirel.esunny.mbl.ui.lib.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
