/*
 * Callbacks for an image grid; each one gets the position of the slot to add, delete or open.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.interfaces;

public interface OnImageClickListener {
    void onAddImage(final int position);
    void onDeleteImage(final int position);
    void onClickImage(final int position);
}
