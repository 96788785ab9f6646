/*
 * Keeps one frame animation in a static field shared across the app, taken from whichever
 * ImageView was last passed to initAnimation. Until that call, start and stop do nothing.
 */
package com.calrezo.sellermodule.search.view.utils;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.calrezo.sellermodule.R;

public class SearchAnimationUtil {
    private static AnimationDrawable animation;

    public static void initAnimation(ImageView imageView) {
        imageView.setImageResource(R.drawable.search_covenant_animation);
        animation = (AnimationDrawable) imageView.getDrawable();

    }

    public static void animationStart() {
        if (animation != null) {
            animation.start();
        }
    }

    public static void animationStop() {
        if (animation != null) {
            animation.stop();
        }
    }

}
