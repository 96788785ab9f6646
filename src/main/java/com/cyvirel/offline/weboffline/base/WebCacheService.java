/*
 * On every start, builds the cache file map and then removes cache files using a seven-day limit.
 * Binding is not supported.
 */
package com.cyvirel.offline.weboffline.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cyvirel.offline.weboffline.utils.WebCacheUtils;

/**
 * 离线缓存服务：启动时建立缓存文件表，并清理超过 7 天未更新的缓存文件
 */
public class WebCacheService extends Service {

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604800000 ms; the L keeps the product in long arithmetic.
     */
    private static final long CLEAN_TIME = 7L * 24 * 60 * 60 * 1000;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WebCacheUtils.getInstance().creatFileMap();
        WebCacheUtils.getInstance().deleteUselessFile(CLEAN_TIME);
        // The system does not restart the service if it is killed, so the work runs again only on
        // the next start.
        return START_NOT_STICKY;
    }
}
