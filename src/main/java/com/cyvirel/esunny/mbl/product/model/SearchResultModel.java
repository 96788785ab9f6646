/*
 * Declares an empty class that has no fields and no methods.
 */
package com.cyvirel.esunny.mbl.product.model;

public class SearchResultModel {
}
