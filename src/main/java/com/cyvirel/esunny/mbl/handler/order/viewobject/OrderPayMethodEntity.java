/*
 * Holds one payment option as a string key and a string value, both stored and returned unchanged.
 */
package com.cyvirel.esunny.mbl.handler.order.viewobject;

public class OrderPayMethodEntity {

    private String payKey;
    private String payvalue;

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public String getPayvalue() {
        return payvalue;
    }

    public void setPayvalue(String payvalue) {
        this.payvalue = payvalue;
    }
}
