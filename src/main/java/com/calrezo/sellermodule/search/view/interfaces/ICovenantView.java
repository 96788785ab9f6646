/*
 * Marker view type that adds nothing to ISearchAllView's single callback.
 */
package com.calrezo.sellermodule.search.view.interfaces;

public interface ICovenantView extends ISearchAllView {

}
