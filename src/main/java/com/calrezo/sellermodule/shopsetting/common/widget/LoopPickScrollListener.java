/*
 * Callback interface that receives the position of an item when it becomes selected.
 */
package com.calrezo.sellermodule.shopsetting.common.widget;

/**
 * 指示当某一项被选中时的回调结构
 */
public interface LoopPickScrollListener {
    void onItemSelect(int position);
}
