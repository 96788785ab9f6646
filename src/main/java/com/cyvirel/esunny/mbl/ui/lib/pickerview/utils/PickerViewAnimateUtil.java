/*
 * Maps a popup gravity and a direction, in or out, to a slide animation resource id.
 */
package com.cyvirel.esunny.mbl.ui.lib.pickerview.utils;

import android.view.Gravity;

import com.cyvirel.esunny.mbl.R;

public class PickerViewAnimateUtil {

    private static final int INVALID = -1;

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        int result;
        switch (gravity) {
            case Gravity.BOTTOM:
                result = isInAnimation ? R.anim.slide_in_from_bottom : R.anim.slide_out_to_bottom;
                break;
            // Only Gravity.BOTTOM has animations, so any other gravity, such as Gravity.TOP,
            // yields INVALID, which is -1.
            default:
                result = INVALID;
                break;
        }
        return result;
    }
}
