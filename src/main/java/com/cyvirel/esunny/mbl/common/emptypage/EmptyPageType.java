package com.cyvirel.esunny.mbl.common.emptypage;

/**
 * Selects which empty-page style to show.
 */
public enum EmptyPageType {
    EMPTY_PAGE,//无网
    SEARCH_EMPTY,//搜索无结果
    SERVER_ERROR,//服务器返回错误数据
    SHOPPING_CART,//购物车空数据
    /**
     * No comment; its meaning is not shown here.
     */
    WIFI ,
    SHOP_DETAILS  //店铺详情空数据
}
