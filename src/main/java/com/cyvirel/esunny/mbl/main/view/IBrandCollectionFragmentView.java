/*
 * Contract a view implements to receive brand-collection outcomes: a success and an error callback
 * each for loading, adding and deleting, where add and delete success both carry a
 * DeleteOrAddBrandCollectionResponse.
 */
package com.cyvirel.esunny.mbl.main.view;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.main.adapter.DeleteOrAddBrandCollectionResponse;
import com.cyvirel.esunny.mbl.main.model.BrandCollectionModel;

import java.util.List;

public interface IBrandCollectionFragmentView extends BaseCloudCommonView {

    void loadDataSuccess(List<BrandCollectionModel> brandModels);

    void loadError();

    void addDataSuccess(DeleteOrAddBrandCollectionResponse response);

    void addError();

    void deleteDataSuccess(DeleteOrAddBrandCollectionResponse response);

    void deleteError();
}
