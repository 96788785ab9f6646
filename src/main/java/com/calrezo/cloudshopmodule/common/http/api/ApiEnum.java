/*
 * Lists the request paths this module calls, as an enum whose constants pair a relative path with
 * a numeric request code. The paths carry no host; UrlBuilder.getUrl prepends the HTTP or HTTPS
 * base. CloudApiConstant scans these values to decide whether a uri belongs to this module, so a
 * path that is not declared here is not recognised.
 */
package com.calrezo.cloudshopmodule.common.http.api;

public enum ApiEnum {
    /**
     * Matching elsewhere is by exact string equality, so each path must be written exactly as
     * requested, including any numeric segment and the ".do" suffix.
     */
    HOME_INDEX("/ysnewbuyer/63/market/home/homeindex.do"),
    HOME_AD("/ysnewbuyer/32/market/home/homead.do"),
    HOT_GOODS_CATEG("/ysnewbuyer/32/market/goods/hotgoodscateg.do"),
    QUALITY_BRAND_LIST("/ysnewbuyer/32/market/supplier/qualitybrandlist.do"),
    RECOMM_SUPPLIST("/ysnewbuyer/63/market/supplier/recommsupplist.do"),
    SEARCH("/ysnewbuyer/63/market/search/search.do"),
    BRAND_LIST("/ysnewbuyer/63/market/supplier/brandlist.do"),
    GOODS_CATEG_LIST("/ysnewbuyer/63/market/goods/goodscateglist.do"),

    GOODS_DETAIL_INFO("/ysnewbuyer/63/market/goods/goodsdetailinfo.do"),
    GOODS_SPEC_INFO("/ysnewbuyer/63/market/goods/goodsspecinfo.do"),

    SUPPLIER_INDEX("/ysnewbuyer/63/market/supplier/supplierindex.do"),

    PURCHASED_GOODS_LIST("/ysnewbuyer/63/market/goods/purchasedgoodslist.do"),
    EDIT_GOODS("/ysnewbuyer/63/market/goods/editgoods.do"),

    LOADED_IT_GOODS("/ysnewbuyer/63/market/repertory/loadeditgoods.do"),




    // 购物车
    CART_LIST("/ysbuyer/cart/cartlist.do"),
    UPDATE_CART("/ysbuyer/cart/updatecart.do"),
    BATCH_DELETE_CART("/ysbuyer/cart/batchdeletecart.do"),
    BATCH_UPDATE_CART("/ysbuyer/cart/batchupdatecart.do"),
    SETTLE("/ysbuyer/cart/settle.do"),
    // 订单与支付
    GET_PAY_TYPE("/ysbuyer/order/getpaytype.do"),
    SUBMIT_PRE_ORDER("/ysbuyer/order/submitpreorder.do"),
    MY_ORDER_LIST("/ysbuyer/order/myorderlist.do"),
    MY_ORDER_DETAIL("/ysbuyer/order/myorderdetail.do"),
    ORDER_COMBIN("/ysnewbuyer/61/order/orderCombin.do"),
    PLACE_ORDER("/ysnewbuyer/61/pay/wecat/placeOrder.do"),
    GOODS_ORDER_CANCEL("/ysnewbuyer/61/order/goods_order_cancel.do"),
    GOODS_ORDER_CONFIRM("/ysnewbuyer/61/order/goods_order_confirm.do"),
    EXPRESS_QUERY("/ysnewbuyer/61/express/query.do"),
    RETURN_GOODS_LIST("/ysnewbuyer/61/order/return_goods_list.do"),
    // 售后
    RETURN_APPLY("/ysbuyer/postorder/returnapply.do"),
    DELIVER_APPLY("/ysbuyer/postorder/deliverapply.do"),
    CANCEL_RETURN_APPLY("/ysbuyer/postorder/cancelreturnapply.do"),
    RETURN_LIST("/ysbuyer/postorder/returnlist.do"),
    RETURN_VIEW("/ysbuyer/postorder/returnview.do"),
    DELIVERY_COMPANY_LIST("/ysbuyer/postorder/deliverycompanylist.do"),
    REFUND_CAUSE_LIST("/ysbuyer/postorder/refundcauselist.do"),

    // 纠纷
    DISPUTE_APPLY("/ysnewbuyer/61/dispute/apply.do"),
    DISPUTE_CANCEL("/ysnewbuyer/61/dispute/cancel.do"),
    DISPUTE_VIEW("/ysnewbuyer/61/dispute/view.do"),


    /**
     * These paths lack the /ysbuyer and /ysnewbuyer prefixes, but they are recognised and prefixed
     * with a host the same way.
     */
    ADD_REPERTORY_GOODS("/market/repertory/addrepertorygoods.do"),
    UPDATE_GOODS_NUM("/market/third/updategoodsnum.do"),

    BATCH_GOODS_INFO("/market/goods/batchgoodsinfo.do"),
    BATCH_SUPPLIER_LIST("/market/supplier/batchsupplierlist.do"),
    BATCH_SUPPLIER_PHONE_LIST("/market/supplier/batchsupplierphonelist.do"),
    GET_SUPPLIER_ADDR("/market/supplier/getsupplieraddr.do"),

    /**
     * The lone semicolon ends the constant list, so new entries go above it.
     */
    ;





    /**
     * The request code is the declaration position, so HOME_INDEX is 0, HOME_AD is 1 and so on.
     * Inserting, removing or reordering constants shifts the code of every later entry, which
     * matters to any caller that stores or compares these codes.
     */
    private final int requestCode = ordinal();
    private final String url;

    ApiEnum(String value) {
        this.url = value;
    }


    public int getRequestCode() {
        return requestCode;
    }

    public String getUrl() {
        return url;
    }
}
