/*
 * MVP view contract whose single method exits the search screen with a message given as an Android
 * string resource id.
 */
package com.calrezo.sellermodule.order.interfaces;

import android.support.annotation.StringRes;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface IViewSearchOrder extends MvpView {
    void onExit(@StringRes int message);
}
