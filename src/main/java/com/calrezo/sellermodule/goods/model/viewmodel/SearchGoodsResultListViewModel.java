/*
 * Reuses GoodsListViewModel's page fields and accessors unchanged, under its own type.
 */
package com.calrezo.sellermodule.goods.model.viewmodel;

public class SearchGoodsResultListViewModel  extends GoodsListViewModel{

}
