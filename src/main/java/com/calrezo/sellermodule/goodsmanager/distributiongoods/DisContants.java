/*
 * Groups constants for distribution goods: an action name, a list-index key, operation codes and
 * request paths.
 */
package com.calrezo.sellermodule.goodsmanager.distributiongoods;

public class DisContants {
    /**
     * Not final and starts null; it holds whatever host is assigned at run time.
     */
    public static String HOST_HTTP;

    public class ContantsExhibit {
        public final static String ACTION_REFRESH_SINGLE_GOODS   = "ACTION_REFRESH_SINGLE_GOODS";
    }

    public static final class Key{
        public final static String KEY_GOODS_LIST_INDEX = "goods_index_in_list";
    }

    /**
     * Codes run 1001, 1002 and 1003, then GOODS_DETAILS adds 2 to OPERATION_DELETE and lands on
     * 1005, skipping 1004.
     */
    public final static class Command{
        /*上架*/
        public final static int OPERATION_SHELVES = 1001;
        /*下架*/
        public final static int OPERATION_UNDER_CARRIAGE = OPERATION_SHELVES + 1;
        /*删除*/
        public final static int OPERATION_DELETE = OPERATION_UNDER_CARRIAGE + 1;
        /*货品详情*/
        public final static int GOODS_DETAILS = OPERATION_DELETE + 2;
    }

    /**
     * These paths are relative and carry no host part.
     */
    public class Path{
        /* /portal/store/pubgoods.do 商品上架下架删除 OPERATION*/
        public final static String OPERATION = "/portal/store/pubgoods.do";
        //获取货品详情
        public final static String GOODS_DETAILS = "/portal/goods/detail.do";
    }
}
