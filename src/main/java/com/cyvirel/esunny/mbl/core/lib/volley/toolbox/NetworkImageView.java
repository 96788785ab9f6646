/*
 * NetworkImageView in the module's package; its three constructors only pass their arguments to
 * the Volley view. Images are loaded by passing a URL and an ImageLoader to setImageUrl.
 */
package com.cyvirel.esunny.mbl.core.lib.volley.toolbox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 网络图片控件：setImageUrl(url, ImageDownloader.getInstance().getImageLoader())
 */
public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
