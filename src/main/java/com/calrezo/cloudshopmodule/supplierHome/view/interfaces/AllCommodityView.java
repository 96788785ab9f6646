/*
 * Contract a view implements so store data can be appended, a refresh stopped, and its supplier id
 * read.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;

public interface AllCommodityView extends MvpView{
    void appendData(SupplierHomeStoreEntity data);
    void     stopRefresh();
    public String getSupplierId();

}
