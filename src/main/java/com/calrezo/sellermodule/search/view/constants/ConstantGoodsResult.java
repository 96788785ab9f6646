/*
 * Shared string codes for the two category levels, and the request code used when picking an
 * address.
 */
package com.calrezo.sellermodule.search.view.constants;

public class ConstantGoodsResult {
     public static final String FIRST_CATEGORY_TYPE="1";  //一级分类
    public static final String SECOND_CATEGORY_TYPE="2"; //二级分类
    public static final int REQUEST_CODE_CHOOSE_ADDRESS=291; //省市区列表
}
