/*
 * Holds a request code and the string key "category_id" as constants.
 */
package com.calrezo.cloudshopmodule.main;

public class MainContants {
    //请求码
    public static final int MAIN_REQUEST = 1000;
    public static final String CATEGORY_ID = "category_id";
}
