/*
 * View callbacks used by SalesMainListPresenter: setSalesManInfoEntity receives the fetched
 * salesperson list, and callSalesMan takes a mobile number.
 */
package com.cyvirel.esunny.mbl.main.model;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.main.entity.SalesManInfoEntity;

import java.util.List;

public interface SalesMainListView extends BaseCloudCommonView {
    void callSalesMan(String mobile);

    void setSalesManInfoEntity(List<SalesManInfoEntity> entityList);

}
