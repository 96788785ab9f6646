/*
 * Shared string constants: the seller scheme name and the two activity meta-data keys that
 * ComponentsManageService reads when registering routes.
 */
package com.calrezo.sellermodule.router.utils.router.Constant;

/**
 * Constant常量
 */
public class Constant {
    /*
    * 定位seller模块唯一标识
    * */
    public static class Components{
        public static final String SELLER_SUB_ROUTER_NAME = "EASA";//Seller的名字要固定
        public static final String COMPONENTS_KEY_1 = "components_key_1";
        public static final String COMPONENTS_KEY_2 = "components_key_2";

    }
}
