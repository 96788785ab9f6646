/*
 * Adds nothing to GoodsListView; search results use the same paged list contract.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

public interface SearchGoodsResultListView extends GoodsListView {
}
