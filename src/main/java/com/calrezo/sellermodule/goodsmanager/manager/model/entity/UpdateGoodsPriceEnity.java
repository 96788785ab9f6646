/*
 * Carries the price fields of one goods update, keyed by product id and goods id, all as strings.
 */
package com.calrezo.sellermodule.goodsmanager.manager.model.entity;

public class UpdateGoodsPriceEnity {
   public String storePrice;
   public String sellPrice;
   public String drawPrice;
   public String increasePrice;
   public String productId;
   public String goodsId;
}
