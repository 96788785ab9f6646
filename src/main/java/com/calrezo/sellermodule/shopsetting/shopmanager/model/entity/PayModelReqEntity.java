/*
 * Holds the result of a payment method list query: a list of PayModelInfo entries, each with four
 * string fields and plain accessors. SettingPayModelAdapter reads paymentName, paymentType and
 * status from each entry to build its rows.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.entity;

import java.util.List;

/**
 * 商家 支付列表状态查询
 */

public class PayModelReqEntity {


    /**
     * Null until setList is called. getList returns this same list object.
     */
    private List<PayModelInfo> list;

    public List<PayModelInfo> getList() {
        return list;
    }

    public void setList(List<PayModelInfo> list) {
        this.list = list;
    }

    public static class PayModelInfo {

        /**
         * The adapter shows an on/off switch only when this is "1".
         */
        private String paymentType;
        private String paymentName;
        private String paymentExplain;
        /**
         * The adapter treats "1" as on, and any other value as off.
         */
        private String status;

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getPaymentName() {
            return paymentName;
        }

        public void setPaymentName(String paymentName) {
            this.paymentName = paymentName;
        }

        public String getPaymentExplain() {
            return paymentExplain;
        }

        public void setPaymentExplain(String paymentExplain) {
            this.paymentExplain = paymentExplain;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
