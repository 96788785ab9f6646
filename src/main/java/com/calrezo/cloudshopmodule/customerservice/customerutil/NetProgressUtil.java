/*
 * Helpers that show or dismiss a NetProgressBar only when it is non-null and its showing state
 * would change, so repeated calls do nothing.
 */
package com.calrezo.cloudshopmodule.customerservice.customerutil;

import com.calrezo.commonframework.view.NetProgressBar;

public class NetProgressUtil {
    public static void show(NetProgressBar netProgressBar){
        if (netProgressBar!= null&&!netProgressBar.isShowing()){
            netProgressBar.show();
        }
    }

    public static void dismiss(NetProgressBar netProgressBar){
        if (netProgressBar!= null&&netProgressBar.isShowing()){
            netProgressBar.dismiss();
        }
    }
}
