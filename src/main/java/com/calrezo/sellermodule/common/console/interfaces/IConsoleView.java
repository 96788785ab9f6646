/*
 * View contract for ConsoleActivity; declares nothing beyond MvpView, so it only types the
 * presenter binding.
 */
package com.calrezo.sellermodule.common.console.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface IConsoleView extends MvpView {
}
