/*
 * Interpolator that builds a bounce curve from four parabolic pieces of t * t * 8, after
 * stretching the input by 1.1226 so that the last piece ends near 1. Each call also writes a log
 * line naming the branch it took.
 */
package com.calrezo.seller2.widget.circlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Interpolator;

public class BounceCustomInterpolator implements Interpolator {
    public BounceCustomInterpolator() {
    }

    public BounceCustomInterpolator(Context context, AttributeSet attrs) {
    }

    private static float bounce(float t) {
        return t * t * 8.0f;
    }

    public float getInterpolation(float t) {
        // _b(t) = t * t * 8
        // bs(t) = _b(t) for t < 0.3535
        // bs(t) = _b(t - 0.54719) + 0.8 for t < 0.7408
        // bs(t) = _b(t - 0.8526) + 0.9 for t < 0.9644
        // bs(t) = _b(t - 1.0435) + 0.95 for t <= 1.0
        // b(t) = bs(t * 1.1226)
        t *= 1.1226f;
        // For t = 0.3 the scaled t is 0.33678, so the first piece gives 8 * 0.11342 = 0.907.
        if (t < 0.3535f) {
            Log.e("26", "0.3535f");
            return bounce(t);
        } else if (t < 0.7408f) {
            Log.e("30", "0.7408f");

            return bounce(t - 0.54719f) + 0.8f;
        } else if (t < 0.9644f) {
            Log.e("34", "0.9644f");

            return bounce(t - 0.8526f) + 0.9f;
        } else {
            Log.e("38", "last");

            // At t = 1 the scaled t is 1.1226, so 8 * 0.0791² + 0.95 gives about 1.0001, just
            // above 1.
            return bounce(t - 1.0435f) + 0.95f;
        }
    }
}
