/*
 * Empty class with no members, so only its type carries information.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

public class SellOutGoodsEventBus {
}
