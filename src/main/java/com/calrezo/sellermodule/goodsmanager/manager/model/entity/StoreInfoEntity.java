/*
 * Pairs a store's info with a hasStore flag that is kept as a string.
 */
package com.calrezo.sellermodule.goodsmanager.manager.model.entity;

import com.calrezo.commonframework.common.base.store.StoreInfo;

public class StoreInfoEntity {

    public String hasStore;
    public StoreInfo storeInfo;

}
