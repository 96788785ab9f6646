/*
 * Keeps one shared Volley ImageLoader for NetworkImageView. That loader is backed by its own
 * request queue and by an in-memory LruCache of bitmaps keyed by URL.
 */
package com.cyvirel.esunny.mbl.core.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

/**
 * 图片下载：Volley ImageLoader + 内存缓存，供NetworkImageView使用
 */
public class ImageDownloader {

    private static ImageDownloader sInstance;

    private final ImageLoader mImageLoader;

    private ImageDownloader() {
        // The limit is 4*1024*1024 = 4,194,304 units, and sizeOf counts each bitmap's
        // getByteCount, so the cache holds about 4 MB of pixel data before the least recently used
        // entries are evicted.
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        // The queue is built from LocalInfoControlCenter's context, so that context must be
        // available before the first getInstance call.
        mImageLoader = new ImageLoader(Volley.newRequestQueue(LocalInfoControlCenter.INSTANCES.getContext()),
                new ImageLoader.ImageCache() {
                    @Override
                    public Bitmap getBitmap(String url) {
                        return cache.get(url);
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.put(url, bitmap);
                    }
                });
    }

    /**
     * Synchronized lazy creation ensures that concurrent first calls build only one loader and one
     * queue.
     */
    public static synchronized ImageDownloader getInstance() {
        if (sInstance == null) {
            sInstance = new ImageDownloader();
        }
        return sInstance;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
