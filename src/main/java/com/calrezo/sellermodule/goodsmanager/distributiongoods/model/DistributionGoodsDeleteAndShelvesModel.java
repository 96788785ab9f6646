/*
 * Declares no fields or methods, adding nothing beyond Object.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods.model;

public class DistributionGoodsDeleteAndShelvesModel {
}
