package com.cyvirel.esunny.mbl.main.view;

import android.view.View;

/**
 * @Description 需要在item当中去做出的回馈,数量
 */
public interface IGoodsCollectionBuyNumChange {
    /**
     * 数量变化,改变选中状态
     */
    void onItemButtonClick(View v);

    /**
     * 删除选中框的选中状态变化状态
     */
    void onDeleteCheckBoxChanged(View itemView, boolean check);
}
