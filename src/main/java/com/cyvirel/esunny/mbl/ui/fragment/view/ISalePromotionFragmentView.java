package com.cyvirel.esunny.mbl.ui.fragment.view;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;

/**
 * 阳光特卖
 */

public interface ISalePromotionFragmentView extends BaseCloudCommonView {

}
