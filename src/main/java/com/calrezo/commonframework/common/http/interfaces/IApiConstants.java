/*
 * A named group of API paths; SellerAppConstants first matches the alias, then asks
 * containTargetUrl.
 */
package com.calrezo.commonframework.common.http.interfaces;

/**
 * 一组接口地址（例如云商接口），用于判断某个路径属于哪组 host
 */
public interface IApiConstants {

    String alias();

    boolean containTargetUrl(String uri);
}
