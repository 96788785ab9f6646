/*
 * MVP view contract that adds no methods beyond MvpView.
 */
package com.calrezo.sellermodule.login.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface RegisterShopView extends MvpView {
}
