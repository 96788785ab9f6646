/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.calrezo.cloudshopmodule.shopcart.model.entity;

public class BatchDeleteEntity {
}
