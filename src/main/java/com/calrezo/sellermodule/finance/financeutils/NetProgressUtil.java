/*
 * Shows or dismisses a NetProgressBar only when it is non-null and not already in that state, so
 * repeated calls do nothing extra.
 */
package com.calrezo.sellermodule.finance.financeutils;

import com.calrezo.commonframework.view.NetProgressBar;

/**
 * 当网络请求时候，主要是进度条的显示
 */

public class NetProgressUtil {

    public static void show(NetProgressBar netProgressBar){
        if(netProgressBar !=null && !netProgressBar.isShowing()){
            netProgressBar.show();
        }
    }

    public static void dismiss(NetProgressBar netProgressBar){

        if(netProgressBar !=null && netProgressBar.isShowing()){
            netProgressBar.dismiss();
        }
    }
}
