/*
 * View contract with a single callback, filledData, that receives the brand entries nested under a
 * brand result's groups.
 */
package com.calrezo.cloudshopmodule.commodity.view.intefaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.commodity.model.entity.BrandEntity;

import java.util.List;

public interface BrandView extends MvpView {
    void filledData(List<BrandEntity.ListByGroupBean.BrandsBean> mBrandEntity);
}
