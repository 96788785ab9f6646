/*
 * Marker MVP view for the discount-creation screen, with no callbacks of its own.
 */
package com.calrezo.sellermodule.poscashier.view;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface IViewCashierDiscountCreate extends MvpView {

}
