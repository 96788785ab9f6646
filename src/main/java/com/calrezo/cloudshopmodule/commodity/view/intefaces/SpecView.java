/*
 * View contract for picking specs: beside loading, dialog, toast and self-dismiss hooks, it takes
 * the spec list, spec groups added one at a time, a resolved SKU or a no-SKU signal, and a group
 * list for linked updates.
 */
package com.calrezo.cloudshopmodule.commodity.view.intefaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.commodity.model.entity.SkuEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecGroupEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecListEntity;

import java.util.List;

public interface SpecView extends MvpView {
    void showLoading();
    void hideLoading();
    void showDialog(String msg);
    void dismissThis();
    void showToast(String msg);
    void showData(SpecListEntity mSpecListEntity);
    void addSpec(SpecGroupEntity specGroupEntity);
    void showNoSku();
    void showSku(SkuEntity skuEntity);
    void linkageSku(List<SpecGroupEntity> groupEntityList);
}
