/*
 * Empty event type posted when the index request fails.
 */
package com.calrezo.sellermodule.main.model.entity;

public class TabShopEntityError {
}
