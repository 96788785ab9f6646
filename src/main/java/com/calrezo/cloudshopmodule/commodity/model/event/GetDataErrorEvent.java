/*
 * Field-less event the models post on EventBus when a fetch fails.
 */
package com.calrezo.cloudshopmodule.commodity.model.event;

public class GetDataErrorEvent {
}
