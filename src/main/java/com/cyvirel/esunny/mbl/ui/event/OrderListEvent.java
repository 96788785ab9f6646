/*
 * Has no fields, so instances differ from each other only by type.
 */
package com.cyvirel.esunny.mbl.ui.event;

public class OrderListEvent {

    public OrderListEvent(){

    }
}
