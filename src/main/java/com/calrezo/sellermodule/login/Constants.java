/*
 * Holds the login module's shared constants: integer request codes that tag each HTTP call and are
 * switched on again in the reply callbacks, the server paths those calls post to, and parameter
 * names used both as request fields and as preference key suffixes.
 */
package com.calrezo.sellermodule.login;

/**
 * description :配置参数
 */
public class Constants {

    public static final int CAPTCHA_TIME = 60;
    public static final int DESTOREY_TIME = 500;
    public static final int PAY_AMOUNT = 3009;
    public static final int REQ_LOGIN = 3000;

    /**
     * These codes are derived from REQ_LOGIN, giving 3001 through 3008 for the entries below,
     * while PAY_AMOUNT is set directly to 3009, so all codes stay distinct as long as new entries
     * keep clear of that range.
     */
    public static final int REQ_AUTO_LOGIN = REQ_LOGIN + 1;
    public static final int REQ_USER_QUERY = REQ_LOGIN + 2;
    public static final int REQ_CAPTCHA = REQ_LOGIN + 3;

    public static final int REQ_TEST_CAPTCHA = REQ_LOGIN + 4;

    public static final int REQ_REGISTER = REQ_LOGIN + 5;
    public static final int REQ_RESET_PWD = REQ_LOGIN + 6;
    public static final int REQ_CHANGE_PWD = REQ_LOGIN + 7;
    public static final int REQ_CONFIG_INFO = REQ_LOGIN + 8;


    public class Path {
        public static final String REQ_CAPTCHA = "/portal/user/getsmscode.do";
        public static final String REQ_TEST_CAPTCHA = "/portal/user/verifysmscode.do";
        public static final String REQ_AUTO_LOGIN = "/portal/user/rlogin.do";
        public static final String REQ_LOGIN = "/portal/user/login.do";
        public static final String REQ_REGISTER = "/portal/user/register.do";
        public static final String REQ_USER_QUERY = "/portal/user/find.do";
        public static final String REQ_RESET_PWD = "/portal/user/resetpwd.do";
        public static final String REQ_CHANGE_PWD = "/portal/user/modifypwd.do";
        public static final String REQ_CONFIG_INFO = "/newseller/42/home/homeconfiginfo.do";
        public static final String PAY_AMOUNT = "/newportal/31/pay/setpayamount.do";
    }

    public class Key {
        public static final String KEY = "key";
        public static final String PHONE = "phone";
        public static final String SK = "sk";
        public static final String TIME = "time";
        public static final String INVITECODE = "invitecode";
    }

}
