/*
 * Event holder carrying the index of the message tab switched to.
 */
package com.calrezo.sellermodule.msg.model;

/**
 * 消息页签切换事件，index：0 交易、1 财务、2 系统。
 */
public class IndexEventBus {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
