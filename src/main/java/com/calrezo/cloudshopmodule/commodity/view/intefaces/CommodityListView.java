/*
 * Adds one hook, updateCommodityList, to the CommodityView contract.
 */
package com.calrezo.cloudshopmodule.commodity.view.intefaces;

import com.calrezo.cloudshopmodule.commodity.view.CommodityView;

public interface CommodityListView extends CommodityView {
    void updateCommodityList();
}
