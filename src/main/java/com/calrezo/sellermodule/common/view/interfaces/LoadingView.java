/*
 * Contract for an MVP view that can show and hide a loading indicator.
 */
package com.calrezo.sellermodule.common.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface LoadingView extends MvpView {

    public void showLoading();

    public void hideLoading();
}
