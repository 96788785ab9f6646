/*
 * Integer codes for goods operations, carried in a command and read through getType.
 */
package com.calrezo.sellermodule.goodsmanager.observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 商品操作类型--根据业务需求扩展
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface IGoodsOptType {
    /**
     * Each code is the previous plus one, from 0 to 14, so inserting a constant shifts every later
     * value.
     */
    int RECOMMEND = 0;
    int RECOMMEND_CANCEL = RECOMMEND + 1;
    int DELETE = RECOMMEND_CANCEL + 1;
    int BATCH_DELETE = DELETE + 1;
    int UNDER_CARRIAGE = BATCH_DELETE + 1;
    int BATCH_UNDER_CARRIAGE = UNDER_CARRIAGE + 1;
    int SHELVES = BATCH_UNDER_CARRIAGE + 1;
    int BATCH_SHELVES = SHELVES + 1;
    int CLASSIFY = BATCH_SHELVES + 1;
    int BATCH_CLASSIFY = CLASSIFY + 1;
    int SHARE = BATCH_CLASSIFY + 1;
    int BATCH_RECOMMEND = SHARE + 1;
    int BATCH_CANCEL_RECOMMEND = BATCH_RECOMMEND + 1;
    int EDIT_GOODS = BATCH_CANCEL_RECOMMEND + 1;
    int EDIT_PRICE = EDIT_GOODS + 1;


}
