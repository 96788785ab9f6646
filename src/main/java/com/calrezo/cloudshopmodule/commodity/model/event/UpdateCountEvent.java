/*
 * Carries a single count, set once in the constructor and readable but never changed afterward.
 */
package com.calrezo.cloudshopmodule.commodity.model.event;


/**
 * 加入进货单的数量.
 */
public class UpdateCountEvent {

    private int count;

    public int getCount() {
        return count;
    }
    public UpdateCountEvent(int count) {
        this.count = count;
    }
}
