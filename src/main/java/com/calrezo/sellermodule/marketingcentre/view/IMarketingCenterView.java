/*
 * Declares the view contract for the marketing centre. It adds nothing to MvpView, and the
 * presenter is typed against it.
 */
package com.calrezo.sellermodule.marketingcentre.view;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface IMarketingCenterView extends MvpView {
}
