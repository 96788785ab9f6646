/*
 * Contract for the supplier home screen, which appends store data, sets up fragments from a
 * supplier name, and exits with a message.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;

public interface SupplierHomeView extends MvpView {
    void appendData(SupplierHomeStoreEntity data);
    void initFragment(String supplierName);
    void onExit(String message);

}
