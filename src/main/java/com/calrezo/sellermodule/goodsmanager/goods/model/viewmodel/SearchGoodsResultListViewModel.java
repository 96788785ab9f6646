package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

/**
 * 产品列表 viewModel
 */

public class SearchGoodsResultListViewModel extends GoodsListViewModel {
}
