/*
 * Declares no members and adds nothing beyond Object.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity;

public class DisCommonGoodsModel {
}
