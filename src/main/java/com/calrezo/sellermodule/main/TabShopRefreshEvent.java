/*
 * Empty class with no fields or methods; only its type is shown.
 */
package com.calrezo.sellermodule.main;

public class TabShopRefreshEvent {
}
