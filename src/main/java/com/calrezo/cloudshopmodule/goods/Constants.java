/*
 * Groups the goods module's integer command codes and server request paths; Key holds nothing.
 */
package com.calrezo.cloudshopmodule.goods;

public final class Constants {

    public class Command {
        /**
         * Codes run consecutively from 1000 to 1003.
         */
        public final static int COMMAND_SALES_GOODS  = 1000;
        public final static int COMMAND_PRICE_GOODS  = 1001;
        public final static int COMMAND_TIME_GOODS   = 1002;
        public final static int COMMAND_UPDATE_SHOPPING_CART = 1003;

    }

    public class Path {
        public final static String PATH_GOODS_LIST = "/portal/market/goodslist.do";
        public final static String PATH_UPDATE_SHOPPING_CART = "/portal/market/updatecart.do";
    }

    public class Key {

    }
}
