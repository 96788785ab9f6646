/*
 * Declares an empty class with no fields or methods.
 */
package com.calrezo.cloudshopmodule.search.model.entitys;

public class SearchSupplierGoodsEntity {
}
