/*
 * An empty class with no fields, methods or supertype beyond Object.
 */
package com.calrezo.sellermodule.distributiongoods.model.entity;

public class DisCommonGoodsModel {

}
