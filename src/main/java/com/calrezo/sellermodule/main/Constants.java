/*
 * Groups the relative request paths, integer command codes and string keys for the shop tab. Paths
 * and codes are used together by TabShopModel. Each request is sent to a path and tagged with a
 * code. Responses are told apart by that code.
 */
package com.calrezo.sellermodule.main;

public final class Constants {

    /**
     * Each path here is passed to HttpConnection.request along with the matching code from
     * Command.
     */
    public class path {
        public static final String PATH_INDEX = "/portal/store/indexinfo.do";

        public static final String PATH_STORE_INFO = "/portal/store/storeinfo.do";

        public static final String PATH_SHOP_MANAGER = "/newseller/42/shop/shoppageinfo.do";

        /**
         * Despite its name, this is a path string and not the integer code of the same name in
         * Command.
         */
        public static final String COMMAND_MESSAGE = "/portal/mymsg/updatesitemsgstatus.do";

        public static final String PATH_SHOP_INFO = "/accesslayer/union/shop/findshop.do";
        // 云店营销活动开关查询 (广告列表查询)
        public static final String PATH_ADSWITCHMANAGEMENT = "/newseller/42/shop/adswitchmanagement.do";
    }

    /**
     * These codes serve as both request commands and request tags, and TabShopModel's callbacks
     * branch on them. They must stay distinct.
     */
    public class Command {
        public static final int COMMAND_INDEX = 1000;

        public static final int COMMAND_SHOP_INFO = 1001;

        public static final int COMMAND_STORE_INFO = 1002;

        public static final int COMMAND_SHOP_MANAGER = 1003;

        public static final int COMMAND_ADSWITCHMANAGEMENT= 1004;

        public static final int COMMAND_MESSAGE = 1005;

    }

    public class Key {
        public static final String KEY_TAB_SHOP_ENTITY = "key.tab.shop.entity";

        public static final String KEY_SHARE_SHOP_INFO = "key.share.shop.info";
    }
}
