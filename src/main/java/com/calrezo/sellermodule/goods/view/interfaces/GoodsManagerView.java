/*
 * Adds to the classification list contract a callback for filtering by a chosen classification and
 * a setter for store information.
 */
package com.calrezo.sellermodule.goods.view.interfaces;

import com.calrezo.commonframework.common.base.store.StoreInfo;
import com.calrezo.sellermodule.goods.model.viewmodel.GoodsClassifyViewModel;

public interface GoodsManagerView extends GoodsClassifyManagerView {

    void onFilterClassify(GoodsClassifyViewModel goodsClassifyViewModel);

    void setStoreInfo(StoreInfo storeInfo);
}
