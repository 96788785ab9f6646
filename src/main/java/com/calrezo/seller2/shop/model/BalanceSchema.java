/*
 * Holds four balance figures of a store, each with a getter and a setter; nothing here parses,
 * checks or adds the values.
 */
package com.calrezo.seller2.shop.model;

public class BalanceSchema {

    /** 当前可提取余额 */
    private String willDraw;
    /** 处理中余额  */
    private String onDrawing;
    /** 已入账余额  */
    private String cashInway;
    /** 已提取余额  */
    private String hasDraw;

    public String getWillDraw() {
        return willDraw;
    }

    public void setWillDraw(String willDraw) {
        this.willDraw = willDraw;
    }

    public String getOnDrawing() {
        return onDrawing;
    }

    public void setOnDrawing(String onDrawing) {
        this.onDrawing = onDrawing;
    }

    public String getCashInway() {
        return cashInway;
    }

    public void setCashInway(String cashInway) {
        this.cashInway = cashInway;
    }

    public String getHasDraw() {
        return hasDraw;
    }

    public void setHasDraw(String hasDraw) {
        this.hasDraw = hasDraw;
    }
}
