/*
 * Supplier counterpart of the goods-search view contract. It has the same keyword, refresh,
 * category pop-up and toast callbacks, but its lists carry supplier entities and its pop-up is a
 * supplier category window.
 */
package com.calrezo.cloudshopmodule.search.view.interfaces;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.calrezo.cloudshopmodule.commodity.model.entity.SupplierBasicSchemaEntity;
import com.calrezo.cloudshopmodule.search.view.SupplierCategoryPopWindow;

import java.util.List;

public interface SearchSupplierView extends MvpView {
    List<SupplierBasicSchemaEntity> getCurrentList();

    /**
     * These load callbacks take supplier lists, the same type that getCurrentList returns.
     */
    void onFailLoadGoods(List<SupplierBasicSchemaEntity> list);

    void onSuccessLoadGoods(List<SupplierBasicSchemaEntity> list);


    void updateKeyWord(String keyWord);

    void stopRefreshLayout();

    void showCatePopWindow(SupplierCategoryPopWindow supplierCategoryPopWindow);

    void onSelectedCate(String category);

    void showToast(String message);
}
