/*
 * Declares an order-list type that has no fields or methods.
 */
package com.cyvirel.esunny.mbl.order.entity;

public class FreashOrderList {
}
