/*
 * Supplies the two option labels, and the action run for each, that SelectDialog shows.
 */
package com.calrezo.sellermodule.shopsetting.ad.view.dialog;

public interface ISelectDialog {
    String getOne();

    String getTwo();

    void clickOne();

    void clickTwo();
}
