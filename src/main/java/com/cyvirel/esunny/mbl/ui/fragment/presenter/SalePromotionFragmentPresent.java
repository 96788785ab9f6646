/*
 * Declares a presenter typed to ISalePromotionFragmentView that adds nothing to
 * BaseCloudCommonPresenter.
 */
package com.cyvirel.esunny.mbl.ui.fragment.presenter;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.ui.fragment.view.ISalePromotionFragmentView;

public class SalePromotionFragmentPresent extends BaseCloudCommonPresenter<ISalePromotionFragmentView> {
}
