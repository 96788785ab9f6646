/*
 * Declares an empty model class with no fields or methods.
 */
package com.calrezo.sellermodule.distributiongoods.model;

public class CommonDisGoodsModel {
}
