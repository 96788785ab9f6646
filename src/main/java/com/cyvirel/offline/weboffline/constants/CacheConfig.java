/*
 * Immutable holder for the offline cache's platform name, cache directory and environment value,
 * all set once through the constructor.
 */
package com.cyvirel.offline.weboffline.constants;

/**
 * 离线缓存服务的配置：平台名、缓存目录（空则用默认目录）、环境
 */
public class CacheConfig {

    private String platformName;
    private String cachePath;
    private int evn;

    public CacheConfig(String platformName, String cachePath, int evn) {
        this.platformName = platformName;
        this.cachePath = cachePath;
        this.evn = evn;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getCachePath() {
        return cachePath;
    }

    public int getEvn() {
        return evn;
    }
}
