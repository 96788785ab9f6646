/*
 * Calls a presenter can make on the order-commit screen: build its web fragment and pass in the
 * order parameters.
 */
package com.cyvirel.esunny.mbl.ui.activity.order.h5_order.view.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.ui.activity.order.h5_order.model.entity.WebOrderCommitParamsEntity;

public interface IWebOrderCommitView extends BaseCloudCommonView
{
    void initFragment();
    void transmitData(WebOrderCommitParamsEntity entity);
}
