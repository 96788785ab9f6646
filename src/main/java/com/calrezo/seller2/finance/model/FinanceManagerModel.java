/*
 * Bean holding four withdrawal and balance figures for the finance screen: amounts waiting to be
 * withdrawn, being withdrawn, already withdrawn and waiting to be credited.
 */
package com.calrezo.seller2.finance.model;

public class FinanceManagerModel {
    /**
     * All amounts are kept as strings, so this class does no parsing, rounding or arithmetic, and
     * any field left unset reads null.
     */
    private String willDraw; //待提现金额
    private String onDrawing; //提现中金额
    private String hasDraw; //已提现金额
    private String cashInway; //待入账金额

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
