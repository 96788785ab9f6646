/*
 * Response model holding signature, itrusHexEncry and message as private strings, set and read
 * only through their setters and getters.
 */
package com.cyvirel.esunny.mbl.entity.ret;

import com.cyvirel.esunny.mbl.entity.BaseResEntity;

public class OrderPayBenyuanEntity extends BaseResEntity {
    /**
     * All three fields stay null until their setters run.
     */
    private String signature;
    private String itrusHexEncry;
    private String message;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setItrusHexEncry(String itrusHexEncry) {
        this.itrusHexEncry = itrusHexEncry;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSignature() {
        return signature;
    }

    public String getItrusHexEncry() {
        return itrusHexEncry;
    }

    public String getMessage() {
        return message;
    }
}
