package com.cyvirel.baseframework.network.api.constant;

/**
 * 网络请求常量
 */
public class Constant {

    /**
     * 请求类型：决定 IUrlBuilder 拼接哪个主机
     */
    public enum REQUEST_TYPE {
        HTTP, HTTPS
    }
}
