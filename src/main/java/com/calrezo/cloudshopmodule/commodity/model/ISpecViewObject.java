/*
 * Lets a view ask an object for a spec name and whether that spec is enabled.
 */
package com.calrezo.cloudshopmodule.commodity.model;

public interface ISpecViewObject {
    boolean specEnable();
    String getSpecName();
}
