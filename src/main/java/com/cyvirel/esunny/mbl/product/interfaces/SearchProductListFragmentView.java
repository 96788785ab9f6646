package com.cyvirel.esunny.mbl.product.interfaces;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.product.entity.SearchProductListEntity;

/**
 * Three updates pushed to the search product list fragment: freshaCar, setData and loadError.
 */
public interface SearchProductListFragmentView extends BaseCloudCommonView {

    void freshaCar();

    void setData(SearchProductListEntity data);

    void loadError();
}
