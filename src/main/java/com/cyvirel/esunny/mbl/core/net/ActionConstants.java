/*
 * Collects the relative endpoint names of the server API as string constants, grouped by feature
 * area such as login, catalog, brands, promotions, cart, orders, payment and returns. As interface
 * fields, every entry is implicitly public, static and final, so callers read them without an
 * instance and none can be reassigned. The values carry no leading slash, while each base address
 * returned by AppAssembly.getECUrl ends with one.
 */
package com.cyvirel.esunny.mbl.core.net;

public interface ActionConstants {

    String ACTION_LOGIN = "mobileLogin.do";
    String ACTION_GET_SELLER = "mobileGetSeller.do";
    String ACTION_GET_TOKEN = "mobileLoginByAccessToken.do";
    String ACTION_LOGOUT = "mobileLogout.do";
    String ACTION_VERIFY_ACCOUNT = "verifyUserName.do";
    String ACTION_VERIFY_SMS = "verifyCode.do";
    String ACTION_RESET_PWD = "changePassword.do";
    String ACTION_SEND_SMS = "sendMobileCode.do";
    String ACTION_BANNER_LIST = "mobileBannerList.do";

    /**
     * ACTION_ANDROID and ACTION_UPGRADE hold the same value, so both names reach one endpoint, and
     * changing only one of them would split them.
     */
    String ACTION_ANDROID = "mversion.do";
    String ACTION_UPGRADE = "mversion.do";

    // 重要消息
    String ACTION_MESSAGE_LIST = "mobileAnnouncementList.do";


    //商品
    String ACTION_CATALOG = "mobileCatalog.do";
    String ACTION_CATALOG_NEW = "mobileCategory.do";
    String CATEGORY_PRODUCT_LIST = "categoryProductList.do";
    String ACTION_SIMILAR_BRAND = "mobileProductRandom.do";
    String ACTION_PRODUCT_LIST = "mobileProduct.do";
    String ACTION_BRAND = "mobileBrand.do";
    String ACTION_OPERATE_PRODUCT = "mobileBP.do";
    String ACTION_MOBILE_SALES_PRODUCT = "mobileSalesPromotionProduct.do";
    String ACTION_PRODUCT_DETAIL = "mobileProductDetail.do";
    /**
     * Ends with '?', so parameters appended directly form the query string, and a caller adding
     * its own '?' would double the separator; the same holds for every entry ending in '?'.
     */
    String ACTION_MAIN__HOT_CATEGORY = "classifyView.do?";
    String ACTION_SELECTED_CITY_LIST = "mobileCityQuery.do?";
    String ACTION_MOBILE_GOODGROUP = "mobileGoodsGroup.do";
    String ACTION_MOBILE_PRIVILEGE_GIFT = "mobilePrivilegeGift.do";

    // 品牌
    String ACTION_BRAND_LIB = "mobileBrandLibrary.do";
    String ACTION_RECOMMEND_BRAND = "mobileRecBrand.do";
    String ACTION_NATION_PRODUCT_LIST = "mobileNationProducts.do";
    String ACTION_REMOVE_BRAND_LIB = "mobileRemoveFavBrands.do";
    String ACTION_RECOMMEND_TAB_LIST = "mobilePtypeConfigList.do";
    /**
     * Like the next two entries, this one keeps the trailing '?' so parameters can be appended
     * directly.
     */
    String ACTION_NATIONWIDE_PRODUCT = "mobileNationalProduct.do?";
    String ACTION_AREA_PRODUCT = "mobileRegionProduct.do?";
    String ACTION_SWITCH_CITY = "mobileCitySwitch.do?";
    String ACTION_CITY_LIST = "mobileAddrProCityDis.do";

    // 促销
    String ACTION_EVENT_PROMOTION = "mobilePrivilegeNtc.do";
    String NEW_ACTION_EVENT_PROMOTION  = "moblileDiscountList.do";
    String ACTION_EVENT_PROMOTION_DETAIL = "moblileDiscountSearch.do";
    String ACTION_EVENT_PRODUCT= "mobileSalesProduct.do";

    // 购物车
    String ACTION_ADD_CART= "mobileCart.do";
    /**
     * Has the same value as ACTION_ADD_CART, so both names reach one endpoint and the name alone
     * cannot tell the two uses apart.
     */
    String ACTION_CART = "mobileCart.do";
    String ACTION_CART_CNT = "mobileCartCount.do";
    String WX_PAY = "mobileWeixinPay.do";

    // 附近商品
    String ACTION_NEARBY_SHOP = "mobileNearDeptList.do";
    String ACTION_NEARBY_PRODUCT = "mobileNearDeptProductList.do";
    String ACTION_NEARBY_PRODUCT_DETAIL = "mobileNearDeptProductDetail.do";

    // 收货地址
    String ACTION_ADDRESS_CONS = "addressConsole.do";

    //下单[开始]
    String ACTION_SUBMIT_PRE = "mobileOrderSubmitPre.do";
    /**
     * The extra spaces only align the declaration and are not part of the string value.
     */
    String ACTION_SUBMIT     = "mobileOrderSubmit.do";
    //下单[结束]

    // 我
    String ACTION_ME_BALANCE = "mobileMybalance.do";
    String ACTION_ME_BALABCE_DETIAL = "mobileMybalanceDetail.do";
    String ACTION_ME_SHOP_TABLE = "mobileShopTable.do";


    // 订单列表
    String ACTION_ORDER_SEARCH = "mobileSmpOrderSearch.do";

    String ORDER_STATUS_COUNT = "mobileOrderStatusCount.do";
    // 复制订单
    String ACTION_COPY_ORDER = "copyOrder.do";
    String ORDER_FREIGHT_CALCULATION = "orderFreightCalculation.do";
    // 确认签收
    String ACTION_ORDER_SIGN = "mobileOrderSign.do";
    // 订单验证码
    String ACTION_ORDER_VERIFY = "mobileCodeSend.do";
    // 关闭订单
    String ACTION_ORDER_CLOSE = "mobileOrderClose.do";

    // 订单详情
    public final static String ACTION_ORDER_DETAIL ="mobileOrderLineSearch.do";
    // 朋友店门店选择
    public final static String ACTION_SELECT_DEPT ="mobileBuyerSelectDept.do";

    // 支付请求
    String ACTION_ORDER_PAY = "mobileOrderPay.do";
    /**
     * Ends with '?' like ACTION_ORDER_PAY_BENYUAN below, unlike ACTION_ORDER_PAY, so parameters go
     * straight after it.
     */
    String ACTION_ORDER_PAY_WEB= "mobile2web.do?";
    String ACTION_ORDER_PAY_BENYUAN = "mobileneobypayorder.do?";


    //网商银行签约状态接口
    String ACTION_WEBANK_SIGN = "mobileMicroBankSignGet.do";

    //退货
    String ACTION_RET_LIST = "mobileRetSalesRptSearch.do"; //退货单列表查询
    String ACTION_RET_COMMIT = "mobileRetSalesRptSave.do";// 退货单提交
    String ACTION_RET_ADD_TO_WAIT = "mobileRetSalesRptYSSave.do";//退货单明细添加
    String ACTION_RET_PRODUCT_DEL = "mobileRetSalesRptYSDel.do";//退货单明细删除
    String ACTION_RET_PORDUCT = "mobileOrderDetailList.do";//交易明细


    /**
     * These are compile-time constants, so a changed value takes effect only in classes recompiled
     * against this interface.
     */
    String ACTION_FAVORITE = "mobileFavorite.do";
}
