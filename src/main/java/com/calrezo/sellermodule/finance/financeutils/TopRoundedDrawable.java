/*
 * A solid rectangle drawable in one color, with the two top corners rounded by 50 pixels and the
 * bottom corners square.
 */
package com.calrezo.sellermodule.finance.financeutils;

import android.graphics.drawable.GradientDrawable;

/**
 * 顶部两角为圆角的纯色背景
 */

public class TopRoundedDrawable extends GradientDrawable {

    int cornerRadius = 50;
    float[] radii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};

    public TopRoundedDrawable(int color) {
        super(Orientation.BOTTOM_TOP, new int[]{color, color, color});
        setShape(GradientDrawable.RECTANGLE);
        setCornerRadii(radii);
    }

}
