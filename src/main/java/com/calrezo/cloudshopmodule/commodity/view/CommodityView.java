/*
 * View contract for the commodity screen, adding nothing to MvpView.
 */
package com.calrezo.cloudshopmodule.commodity.view;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;

public interface CommodityView extends MvpView {
}
