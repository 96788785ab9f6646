/*
 * Declares no members; DisGoodsDetailEntity extends it.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.model;

public class CommonDisGoodsModel {
}
