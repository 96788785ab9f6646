/*
 * Contract for a view that fills itself from one supplier info bean and reports which supplier id
 * it shows.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;

public interface SupplierIntroduceView extends MvpView {
    void filledData(SupplierHomeStoreEntity.SupplierInfoBean info);

    public String getSupplierId();
}
