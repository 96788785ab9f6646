/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.calrezo.sellermodule.goods.model.entity;

public class StockGoodsEntityError {
}
