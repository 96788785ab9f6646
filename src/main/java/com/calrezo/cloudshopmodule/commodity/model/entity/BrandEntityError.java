/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

public class BrandEntityError {
}
