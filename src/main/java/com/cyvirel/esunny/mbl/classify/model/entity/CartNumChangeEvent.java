/*
 * Event object carrying a cart count as a string, empty by default.
 */
package com.cyvirel.esunny.mbl.classify.model.entity;

public class CartNumChangeEvent {

    public String cartNum = "";

    public CartNumChangeEvent() {
    }

}
