/*
 * Contract for a view that receives a whole list of supplier item models to display in one call.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.supplierHome.SupplierListItemModel;

import java.util.List;

public interface SupplierListLoadingView extends MvpView {

    void loadingData(List<SupplierListItemModel> itemModels);
}
