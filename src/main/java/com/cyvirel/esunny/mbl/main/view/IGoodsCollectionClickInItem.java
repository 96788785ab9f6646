/*
 * Callbacks an item reports to: a button click, and a delete checkbox's new checked state.
 */
package com.cyvirel.esunny.mbl.main.view;

import android.view.View;

public interface IGoodsCollectionClickInItem {
    /**
     * 数量变化,改变选中状态
     */
    void onItemButtonClick(View v);

    /**
     * 删除选中框的选中状态变化状态
     */
    void onDeleteCheckBoxChanged(View itemView, boolean check);
}
