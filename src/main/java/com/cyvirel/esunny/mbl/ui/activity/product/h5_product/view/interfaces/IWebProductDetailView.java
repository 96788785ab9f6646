/*
 * View contract through which WebProductDetailPresenter passes the resolved dpid, storeState and
 * whs so the web fragment can be built.
 */
package com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;

/**
 * 初始化fragment接口回调
 */

public interface IWebProductDetailView extends BaseCloudCommonView {

    void initFragment(String dpid, String storeState, String whs);
}
