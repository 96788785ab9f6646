/*
 * Declares an empty class with no fields or methods.
 */
package com.calrezo.sellermodule.goods.model;

public class ClassifyGoodsModel {
}
