/*
 * Holds the two values returned by an SMS code request, the key and the code, with plain
 * accessors.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model;

public class SMSCodeEntity {
    private String key;
    private String smscode;


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
