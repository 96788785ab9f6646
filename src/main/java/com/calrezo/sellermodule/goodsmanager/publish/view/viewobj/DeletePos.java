/*
 * Event carrying the pager index of the photo the user chose to delete.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.viewobj;

/**
 * 删除图片位置
 */
public class DeletePos {
    public int position;

    public DeletePos(int position) {
        this.position = position;
    }
}
