/*
 * An immutable event carrying one int state value fixed at construction.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

/**
 * 排序/状态切换事件（EventBus）
 */
public class EventButsSale {

    private int state;

    public EventButsSale(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
