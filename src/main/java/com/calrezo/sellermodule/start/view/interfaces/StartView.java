/*
 * Marker contract for the start screen that adds nothing to MvpView.
 */
package com.calrezo.sellermodule.start.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface StartView extends MvpView {
}
