/*
 * View contract for SellerLogActivity; adds nothing to MvpView and only types its presenter
 * binding.
 */
package com.calrezo.sellermodule.common.console.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface ISellerLogView extends MvpView {
}
