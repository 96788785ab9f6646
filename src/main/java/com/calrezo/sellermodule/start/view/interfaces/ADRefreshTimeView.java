/*
 * Contract for a countdown screen: it receives the seconds left and a request to close.
 */
package com.calrezo.sellermodule.start.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface ADRefreshTimeView extends MvpView {
    void refreshTime(int leftTime);
    void finish();
}
