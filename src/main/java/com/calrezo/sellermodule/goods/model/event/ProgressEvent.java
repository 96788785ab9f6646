/*
 * Pairs a position with a progress value in two public, mutable int fields.
 */
package com.calrezo.sellermodule.goods.model.event;

public class ProgressEvent {
    public int position ;
    public int progress;
    public ProgressEvent(int position ,int progress){
        this.position=position;
        this.progress=progress;
    }
}
