/*
 * Marker view type for in-shop search, with no members beyond ISearchAllView.
 */
package com.calrezo.sellermodule.search.view.interfaces;

public interface ISearchThisShopView extends ISearchAllView{
}
