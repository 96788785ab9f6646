/*
 * One process-wide instance serves every grid cell. display checks the LRU memory cache first. On
 * a miss it clears the view, decodes the file downsampled on a two-thread pool, caches the bitmap,
 * and posts it back to the main thread. The url serves both as cache key and as the view-tag check
 * that decides whether a finished decode is still wanted.
 */
package com.cyvirel.baseframework.photo.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads local images scaled down to the cell size on a background thread, with a memory cache.
 * The ImageView's tag must hold the url (the adapter sets it), so a recycled cell only gets the
 * image last asked for.
 */
public class ImageLoader {

    private static ImageLoader instance;

    /**
     * The budget is one eighth of the heap limit in bytes, and sizeOf counts bitmap bytes, so both
     * use the same unit.
     */
    private LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    private Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void display(final ImageView imageView, final String url, final int width, final int height) {
        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        // Cleared first so a recycled cell does not keep showing its previous image while the
        // decode runs.
        imageView.setImageDrawable(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bmp = decode(url, width, height);
                // An undecodable file leaves the view empty and caches nothing, so the next
                // display tries again.
                if (bmp == null) {
                    return;
                }
                cache.put(url, bmp);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A cell reused for another url in the meantime carries a different tag,
                        // so the stale bitmap is not shown but stays cached.
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bmp);
                        }
                    }
                });
            }
        });
    }

    /**
     * 从缓存移除
     */
    public void remove(String url) {
        // Drops the entry so the next display decodes the file again.
        cache.remove(url);
    }

    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Picks the largest power-of-two sample that keeps both sides at or above the target. For
        // 4000×3000 into 200×200 it goes 2, 4, 8, then stops because 3000 / 16 = 187 < 200, giving
        // about 500×375. A zero size skips sampling.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
