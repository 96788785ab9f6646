package com.calrezo.seller2.application;

import com.calrezo.seller2.common.onekeyshare.ShareInfo;
import com.calrezo.seller2.shop.model.StoreInfoSchema;

/**店铺相关信息纪录类
 *
 */
public class MyInfomation {
    /**店铺信息*/
    public static StoreInfoSchema storeInfoSchema;

    /**分享信息*/
    public static ShareInfo shareInfo;
}
