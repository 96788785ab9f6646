/*
 * Callback for a click on the search bar's left-side control.
 */
package com.cyvirel.esunny.mbl.product.interfaces;

public interface SearchBarView {

    void leftOnClick();
}
