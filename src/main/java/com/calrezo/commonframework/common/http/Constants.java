/*
 * Mutable static host strings for the current environment; each stays null until written, and
 * readers see whatever was assigned last.
 */
package com.calrezo.commonframework.common.http;

/**
 * 当前环境的各个 host，由 UrlBuilder 根据环境写入
 */
public class Constants {

    public static String HOST_HTTP;
    public static String HOST_HTTPS;
    public static String HOST_UPLOAD;
    public static String HOST_WAP;
    public static String HOST_DOWNLOAD;
}
