/*
 * Generic callback for a click on a list item view, which receives the item and its position.
 */
package com.calrezo.cloudshopmodule.common.view;

/**
 * 可点击ItemView监听
 */

public interface OnItemClickListener<K> {
    void onItemClick(K k, int pos);
}
