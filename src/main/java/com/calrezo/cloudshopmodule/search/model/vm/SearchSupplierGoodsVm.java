/*
 * Declares an empty class with no fields or methods.
 */
package com.calrezo.cloudshopmodule.search.model.vm;

public class SearchSupplierGoodsVm {
}
