package com.cyvirel.epay.payments.alipay.util;

/**
 * 支付宝订单信息
 */
public class AliPayEntity {

    /** 金额，单位元 */
    public String totalFee;
    /** 商品名称 */
    public String name;
    /** 商品描述 */
    public String brief;
    /** 禁用的支付渠道 */
    public String disableChannels;
    /** 可用的支付渠道 */
    public String enablePayChannels;
    /** 商户订单号 */
    public String tradeNo;
    /** 服务器异步通知地址 */
    public String notifyUrl;
}
