/*
 * Groups order-search constants: two parameter keys, the order-list request path, and command
 * codes in which ORDER_LIST is offset one from INDEX.
 */
package com.calrezo.sellermodule.order.constants;

/**
 * 类说明:订单常量
 */

public class ConstantOrder {
    public static final class Search {
        public static final class Key {
            public static final String SEARCH_KEY_PARAM = "search_key_param";
            public static final String SEARCH_TARGET_PARAM = "search_target_param";
        }
        public static final class Path {
            public static final String ORDER_LIST = "/portal/order/orderlist.do";
        }
        public static final class Command {
            public static final int INDEX = 20000;
            /**
             * Evaluates to 20001.
             */
            public static final int ORDER_LIST = INDEX + 1;
        }
    }
}
