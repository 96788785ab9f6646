/*
 * Single-instance enum holding the platform name and environment value; they stay null and 0 until
 * their setters run.
 */
package com.cyvirel.offline.weboffline.utils;

/**
 * 离线缓存的全局设置（平台名、环境），由 WebCacheUtils.startWebCahceService 写入
 */
public enum BridgeResourceCaches {
    INSTANCES;

    private String platformName;
    private int evn;

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getEvn() {
        return evn;
    }

    public void setEvn(int evn) {
        this.evn = evn;
    }
}
