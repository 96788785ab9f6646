/*
 * Groups the pay module's constants; only Command defines values.
 */
package com.calrezo.cloudshopmodule.pay;

/**
 * 文件名称: Constants<br>
 */

public class Constants {

    /**
     * 接口相关参数
     */
    public class Key {

    }

    /**
     * 事件常量
     */
    public class Command{
        /**
         * Command ids identify which request a network callback answers.
         */
        public final static int COMMAND_GET_PAY_TYPE = 1000;
        /**
         * Derived as 1001, which keeps it distinct from the pay-type command.
         */
        public final static int COMMAND_PLACE_ORDER = COMMAND_GET_PAY_TYPE + 1;
    }

    /**
     * 地址相关的常量
     */
    public class Path {

    }

}
