/*
 * Reports an int progress for the item at an int position.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.event;

public class ProgressEvent {

    public int position;
    public int progress;

    public ProgressEvent(int position, int progress) {
        this.position=position;
        this.progress = progress;
    }
}
