/*
 * Empty class with no fields, so its instances carry no data and only the type itself is
 * distinguishable.
 */
package com.calrezo.cloudshopmodule.customerservice.model;

public class FinishRturnEventBus {
}
