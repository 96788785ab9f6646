/*
 * View contract for goods-collection results: load and delete each get a success callback carrying
 * a list of GoodsCollectionModel and an error callback that takes no arguments.
 */
package com.cyvirel.esunny.mbl.main.view;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonView;
import com.cyvirel.esunny.mbl.main.model.GoodsCollectionModel;

import java.util.List;

public interface IGoodsCollectionFragmentView extends BaseCloudCommonView {
    public void deleteDataSuccess(List<GoodsCollectionModel> collectionModels);

    public void deleteDataError();

    public void loadDataSuccess(List<GoodsCollectionModel> collectionModels);

    public void loadError();
}
