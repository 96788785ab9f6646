/*
 * Holds the order-count request code and the relative endpoint path that the order-manager model
 * requests.
 */
package com.calrezo.sellermodule.ordermanager;

public class Constants {

    public static final int ORDER_COUNT_PARAM = 6000;

    public class Path{
        public static final String ORDER_COUNT_PATH = "/newportal/31/order/ordercount.do";
    }

}
