/*
 * Pairs an amount with a reason as private strings, with no accessors.
 */
package com.calrezo.sellermodule.poscashier.model;

public class CollectionsMadeInfo {

    private String amount;
    private String reason;

    public CollectionsMadeInfo() {
    }
}
