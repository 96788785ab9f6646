/*
 * Wraps a Uri through the static uri factory; SubsamplingScaleImageView uses only that Uri's path.
 */
package com.cyvirel.photo.widget.subscaleview;

import android.net.Uri;

/**
 * SubsamplingScaleImageView 的图片来源
 */
public final class ImageSource {

    private final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }

    public Uri getUri() {
        return uri;
    }
}
