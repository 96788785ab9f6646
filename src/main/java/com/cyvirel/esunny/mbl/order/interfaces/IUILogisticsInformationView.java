/*
 * View contract for the logistics screen; LogisticsInformationPresenter passes it the track list,
 * or an empty list on failure.
 */
package com.cyvirel.esunny.mbl.order.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.order.entity.LogisticsInformationEntity;

import java.util.List;

public interface IUILogisticsInformationView extends BaseCloudCommonView {

    void bindData(List<LogisticsInformationEntity> mList);

}
