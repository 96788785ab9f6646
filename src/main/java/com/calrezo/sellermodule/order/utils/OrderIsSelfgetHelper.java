/*
 * Holds one shared self-pickup value in a single-instance enum, read and written from anywhere
 * through INSTANCES.
 */
package com.calrezo.sellermodule.order.utils;

public enum OrderIsSelfgetHelper {
    INSTANCES;
    private String isSelfget;
    public String getIsSelfget() {
        return isSelfget;
    }

    public void setIsSelfget(String isSelfget) {
        this.isSelfget = isSelfget;
    }
}
