/*
 * Callback receiving the position of an item clicked in a list dialog.
 */
package com.cyvirel.esunny.mbl.ui.callback;

/**
 * 列表对话框条目点击回调
 *
 */
public interface OnListDialogItemClickListener {
    public void onItemClick(int position);
}
