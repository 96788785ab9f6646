/*
 * Reports whether the stored login info marks the user as authorized, fetching the ConfigDao
 * singleton lazily on first use.
 */
package com.cyvirel.esunny.mbl.common.base.vm;

import com.cyvirel.esunny.mbl.dao.ConfigDao;

/**
 * 用于检测是否认证
 */

public class CheckAuthroized {

    private static ConfigDao mConfigDao ;

    public static boolean getUserAuthroized(){

        if (mConfigDao == null){
            mConfigDao = ConfigDao.getInstance();
        }
        String userAuthroized;

        boolean isOutfit = false;

        // Only an isAuthroized value of "1" gives true; "0", any other value, or absent login info
        // all give false.
        if (mConfigDao.getLoginInfo() != null) {
            userAuthroized = mConfigDao.getLoginInfo().isAuthroized;
            if ("1".equals(userAuthroized)) {
                isOutfit = true;
            } else if ("0".equals(userAuthroized)) {
                isOutfit = false;
            }
        }
        return isOutfit;
    }
}
