/*
 * Result of a collection check, holding the trade number, the amount collected and the text to
 * read aloud.
 */
package com.calrezo.sellermodule.poscashier.model;

/**
 * 收款结果 (rollcheck.do)
 */
public class PosCollectionResult {
    private String tradeNo;  //交易号
    private String totalFee; //收款金额
    private String speechText; //播报文字

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getSpeechText() {
        return speechText;
    }

    /**
     * Only the speech text has a setter, so it can be replaced after the result is read.
     */
    public void setSpeechText(String speechText) {
        this.speechText = speechText;
    }
}
