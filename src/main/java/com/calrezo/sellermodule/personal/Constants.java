/*
 * Shared constants for the personal center; both change-password presenters wait DELAY_TIME (500
 * ms) after a success toast before leaving the screen.
 */
package com.calrezo.sellermodule.personal;

/**
 * 个人中心 常量类
 */
public class Constants {
    public static final int REQ_CHANGE_PAY_PWD = 4000;


    public class Path {
        public static final String REQ_CHANGE_PAY_PWD = "/portal/balance/changepaypwd.do";
    }


    //延迟退出Activity
    public static final long DELAY_TIME = 500;


}
