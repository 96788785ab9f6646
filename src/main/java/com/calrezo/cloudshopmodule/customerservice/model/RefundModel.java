/*
 * Read-only holder of one refund reason's caption, displayed by RefundAdapter.
 */
package com.calrezo.cloudshopmodule.customerservice.model;


/**
 * 退款原因.
 */
public class RefundModel {

    private String caption;

    public String getCaption() {
        return caption;
    }
}
