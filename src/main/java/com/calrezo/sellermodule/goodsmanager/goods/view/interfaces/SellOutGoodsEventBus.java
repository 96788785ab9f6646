package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

/**
 * 说明: 商品已经售罄
 */

public class SellOutGoodsEventBus {
}
