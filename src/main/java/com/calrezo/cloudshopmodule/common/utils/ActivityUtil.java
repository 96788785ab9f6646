/*
 * Returns the given context cast to an Activity, or null when it is null or is not an Activity.
 */
package com.calrezo.cloudshopmodule.common.utils;

import android.app.Activity;
import android.content.Context;

public class ActivityUtil {
    public static Activity getAty(Context context){
        if (context==null)
            return null;
        if (!(context instanceof Activity))
            return null;
        return (Activity) context;
    }

}
