/*
 * Empty class with no fields or methods; only its type can carry meaning.
 */
package com.calrezo.sellermodule.search.model.viewmodel;

public class SearchCleanEventBus {
}
