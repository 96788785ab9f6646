/*
 * Holds a single string, shoppingcartcount, set by the constructor or the setter and read back
 * through the getter; the no-argument constructor leaves it null.
 */
package com.cyvirel.esunny.mbl.ui.event;

public class CartEvent {
	private String shoppingcartcount;

	public String getShoppingcartcount() {
		return shoppingcartcount;
	}

	public void setShoppingcartcount(String shoppingcartcount) {
		this.shoppingcartcount = shoppingcartcount;
	}

	public CartEvent() {
		super();
	}

	public CartEvent(String shoppingcartcount) {
		super();
		this.shoppingcartcount = shoppingcartcount;
	}



}
