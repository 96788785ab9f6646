/*
 * Enum singleton whose constructor creates one empty ShopCommonInfo that every caller then shares
 * and mutates.
 */
package com.calrezo.commonframework.common.base.shop;

public enum ShopCommonInfoCache {
    INSTANCES;

    private ShopCommonInfo shopCommonInfo=null;

    ShopCommonInfoCache(){
        shopCommonInfo=new ShopCommonInfo();
    }

    public ShopCommonInfo getShopCommonInfoCache(){
        return shopCommonInfo;
    }

}
