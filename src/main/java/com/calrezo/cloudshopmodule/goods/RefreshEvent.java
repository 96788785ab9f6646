/*
 * Event type with no fields; posting an instance is the whole signal.
 */
package com.calrezo.cloudshopmodule.goods;

public class RefreshEvent
{
}
