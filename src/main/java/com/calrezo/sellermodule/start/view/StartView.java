/*
 * Empty view interface that extends MvpView and adds no methods.
 */
package com.calrezo.sellermodule.start.view;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface StartView extends MvpView {

}
