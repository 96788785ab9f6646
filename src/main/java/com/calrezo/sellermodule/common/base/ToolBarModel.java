/*
 * Holds a toolbar's text and image values for its left, center and right slots, plus a bottom line
 * flag, in public fields. setSrc applies an image resource id to an ImageView. The int image
 * fields default to 0, which setSrc treats as no image.
 */
package com.calrezo.sellermodule.common.base;

import android.widget.ImageView;

/**
 * 标题栏数据：左、中、右三处各有文字和图片，另有底部分割线
 * 字段直接由ActivityToolbarBinding读取，改动后需重新setToolbar
 */
public class ToolBarModel {

    public String centerText;
    public int centerImageRes;
    public String leftText;
    public int leftImageRes;
    public String rightText;
    public int rightImageRes;
    public boolean bottomLineVisible;

    /**
     * 图片资源为0时清空图片
     */
    public static void setSrc(ImageView imageView, int resId) {
        if (resId == 0) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageResource(resId);
        }
    }
}
