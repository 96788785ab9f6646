/*
 * Carries no fields, so subscribers can tell it apart only by its type.
 */
package com.calrezo.cloudshopmodule.commodity.model.event;

public class UpdateErrorEvent {
}
