/*
 * Holds string constants, grouped under Components: two component keys and the sub-route name for
 * the sales-management module.
 */
package com.calrezo.sellermodule.router.constant;

/**
 * Function: 常量
 *
 */

public class Constant {
    public static class Components {

        public static final String COMPONENTS_KEY_1 = "components_key_1";
        public static final String COMPONENTS_KEY_2 = "components_key_2";

        /**
         * 销售管理的子路由名称
         */
        public static final String SELLER_SUB_ROUTER_NAME = "EASA";

    }
}
