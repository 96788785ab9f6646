/*
 * String keys naming six hosts: plain HTTP, HTTPS, upload, WAP, download and WAP API. Only the key
 * strings are defined here, not the host addresses.
 */
package com.cyvirel.baseframework.common;

/**
 * IUrlBuilder.getTargetHost 使用的主机 key
 */
public class ApiConstants {

    public static final String HOST_HTTP_KEY = "host_http";
    public static final String HOST_HTTPS_KEY = "host_https";
    public static final String HOST_UPLOAD_KEY = "host_upload";
    public static final String HOST_WAP_KEY = "host_wap";
    public static final String HOST_DOWNLOAD_KEY = "host_download";
    public static final String HOST_WAP_API_KEY = "host_wap_api";
}
