package com.calrezo.seller2.common.constant;

/**
 * 常量：主机地址沿用公共框架的 Constants（HOST_HTTP、HOST_WAP ...）
 */
public class Constants extends com.calrezo.commonframework.common.http.Constants {

    /**
     * 个人中心（首页第三个选项卡）的标识
     */
    public static class PersonalCenter {
    }
}
