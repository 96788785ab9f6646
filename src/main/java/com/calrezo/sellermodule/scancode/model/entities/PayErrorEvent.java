/*
 * Empty event posted on the EventBus when setting the pay amount fails.
 */
package com.calrezo.sellermodule.scancode.model.entities;

public class PayErrorEvent {
}
