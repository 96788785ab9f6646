/*
 * Serializable record of a finished payment with pay_mode, pay_money and pay_orderid strings, plus
 * three public label constants.
 */
package com.cyvirel.esunny.mbl.entity.ret;

import java.io.Serializable;

public class PaySuccessEntity implements Serializable {
    /**
     * Public string constants; nothing in this class reads them.
     */
    public static final String KEY_PAY_BENYUAN = "本元支付";
    public static final String KEY_PAY_WX = "微信支付";
    public static final String KEY_PAY_ALI = "支付宝支付";


    private String pay_mode;//支付方式
    private String pay_money;//付款金额
    private String pay_orderid;//订单号

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_orderid() {
        return pay_orderid;
    }

    public void setPay_orderid(String pay_orderid) {
        this.pay_orderid = pay_orderid;
    }

    /**
     * Only the order id is set here; pay_mode and pay_money stay null until their setters are
     * called.
     */
    public PaySuccessEntity(String pay_orderid) {
        this.pay_orderid = pay_orderid;
    }
}
