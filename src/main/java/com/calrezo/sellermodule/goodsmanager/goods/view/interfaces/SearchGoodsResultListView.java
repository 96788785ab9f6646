package com.calrezo.sellermodule.goodsmanager.goods.view.interfaces;

/**
 * 说明: 搜索商品结果
 */

public interface SearchGoodsResultListView extends GoodsListView{
}
