/*
 * Holds string codes for click and page events, each a six-digit numeric string with a Chinese
 * label in its comment. It also holds two key names, PAGE_NUM and FUNCTION_NAME.
 */
package com.calrezo.sellermodule.common;

/**
 * All fields are compile-time String constants, so code that uses them gets the values copied in
 * when it is built.
 */
public class SellerClickClientConstants {
    public static final String CONSTANT_SHOP_ICON = "300001";//点击店铺图标
    /**
     * This is the only code outside the 3000xx run. The others go from 300001 to 300024 with no
     * gaps or repeats, so a new one in that run would take 300025.
     */
    public static final String CONSTANT_SHOP_MAIN_GIV_ITEM = "110005";//点击商铺主页客网纳斯达克item
    public static final String CONSTANT_SCAN = "300002";//扫码页面
    public static final String CONSTANT_SHARE = "300003";//分享页面
    public static final String CONSTANT_SCAN_CODE_ICON = "300004";//点击扫码图标
    public static final String CONSTANT_COLLECTION_CUSTOMER = "300005";//收藏客户
    public static final String CONSTANT_BINDING_CUSTOMER = "300006";//绑定客户
    public static final String CONSTANT_TODAY_ORDER_NUM = "300007";//今日订单数
    public static final String CONSTANT_ADD_GOODS = "300008";//添加商品
    public static final String CONSTANT_SCAN_ADD = "300009";//商品管理=>扫码添加商品
    public static final String CONSTANT_LIB_ADD = "300010";//商品管理=》智能选品添加商品
    public static final String CONSTANT_HAND_ADD = "300011";//商品管理=》手动添加商品
    public static final String CONSTANT_SHARE_MARKET = "300012";//商品管理=》分享超市
    public static final String CONSTANT_GOODS_MANAGEMENT = "300013";//商品管理
    public static final String CONSTANT_SCAN_CODE_ITEM = "300014";//商家扫码添加商品、绑定客户、绑定初始客户
    public static final String CONSTANT_STOCK_MARKET = "300015";//进货超市
    public static final String CONSTANT_ORDER_MANAGEMENT = "300016";//订单管理
    public static final String CONSTANT_MARKETING_CENTER = "300017";//营销中心
    public static final String CONSTANT_FINANCE_MANAGEMENT = "300018";//财务管理
    public static final String CONSTANT_SHOPS_MANAGEMENT = "300019";//分店管理
    public static final String CONSTANT_CUSTOMER_MANAGEMENT = "300020";//客户管理
    public static final String CONSTANT_DATA_STATISTICS = "300021";//数据统计
    public static final String CONSTANT_ENTERPRISE_SERVICE = "300022";//企业服务
    public static final String CONSTANT_ALLIANCE = "300023";//结盟
    public static final String CONSTANT_PROMOTE = "300024";//立即推广
    /**
     * These two are key names rather than event codes. The stored string "pagnum" differs from the
     * field name, so refer to it through the constant rather than retyping it.
     */
    public static final String PAGE_NUM = "pagnum";
    public static final String FUNCTION_NAME = "functionname";
}
