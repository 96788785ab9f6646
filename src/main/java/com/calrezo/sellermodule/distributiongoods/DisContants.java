/*
 * Constants for the distribution goods screens: request paths, a key for a goods item's list
 * position, command ids and an action string. The Command ids are passed as request codes and come
 * back in the models' onSuccess, where they tell responses apart.
 */
package com.calrezo.sellermodule.distributiongoods;

/**
 * 功能描述：常量值定义
 */

public class DisContants {

    /**
     * Not assigned in this class, so it stays null until set elsewhere.
     */
    public static String HOST_HTTP;



    //path定义，用于网络请求
    public class Path{
        //商品上下架和删除
        public static final String OPERATION = "/portal/store/pubgoods.do";
        //商品详情
        public static final String GOODS_DETAILS = "/portal/goods/detail.do";
    }

    //key定义
    public static final class Key{
        //用于获取当前商品Item位置
        public static final String KEY_GOODS_LIST_INDEX = "goods_index_in_list";
    }

    //命令ID信息
    public static final class Command{
        /**
         * 商品操作，待发布--》上架
         */
        public static final int OPERATION_SHELVES = 1001;
        /**
         * 商品操作，上架--》下架
         */
        public static final int OPERATION_UNDER_CARRIAGE = 1002;
        /**
         * 商品操作，删除
         */
        public static final int OPERATION_DELETE = 1003;
        /**
         * 商品详情
         */
        public static final int GOODS_DETAILS = 1005;
    }

    /**
     * 分销Exhibit常量定义
     */
    public class ContantsExhibit{

        /**
         * 刷新单个商品信息
         */
        public static final String ACTION_REFRESH_SINGLE_GOODS = "ACTION_REFRESH_SINGLE_GOODS";
    }

}
