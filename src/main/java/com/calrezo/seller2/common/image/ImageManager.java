/*
 * Loads URL images into ImageViews through the shared Universal Image Loader instance. It
 * initialises that instance with a default configuration on first use, so callers need no setup
 * step.
 */
package com.calrezo.seller2.common.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 网络图片加载（Universal Image Loader）
 */
public class ImageManager {

    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public static void displayNetworkImage(String url, ImageView imageView) {
        displayNetworkImage(url, imageView, null);
    }

    public static void displayNetworkImage(String url, ImageView imageView, DisplayImageOptions options) {
        displayNetworkImage(url, imageView, options, null);
    }

    public static void displayNetworkImage(String url, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        if (imageView == null) {
            // A null target returns before the loader is touched.
            return;
        }
        ImageLoader loader = getImageLoader();
        if (!loader.isInited()) {
            // The application context is used so the loader does not keep a reference to the
            // activity that owns the view.
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        loader.displayImage(url, imageView, options, listener);
    }
}
