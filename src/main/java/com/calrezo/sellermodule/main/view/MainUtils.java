/*
 * Registers the device's push client ID: when PushUtils.CID is still empty it starts push
 * registration, otherwise it calls bindOrUNBind with the known ID and "1".
 */
package com.calrezo.sellermodule.main.view;

import android.content.Context;
import android.text.TextUtils;

import com.calrezo.commonframework.push.untils.PushUtils;

public class MainUtils {


    /**
     * 注册推送ClientID
     */

    public static void registerCID(Context context) {
        if (TextUtils.isEmpty(PushUtils.CID)) {
            PushUtils.getIntance().registerPush(context);
        } else {
            PushUtils.getIntance().bindOrUNBind(PushUtils.CID,"1");
        }
    }


}
