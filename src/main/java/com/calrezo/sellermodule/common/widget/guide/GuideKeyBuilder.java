/*
 * Holds string key suffixes used to tag the home and store-management guide modes.
 */
package com.calrezo.sellermodule.common.widget.guide;

/**
 * 创建不同key去标记引导模式
 */

public class GuideKeyBuilder {
    public static final String GUIDE_MAIN = "_guide_main";//首页引导
    public static final String GUIDE_SHOP_MANAGER = "_guide_shop_manager";//门店管理引导
}
