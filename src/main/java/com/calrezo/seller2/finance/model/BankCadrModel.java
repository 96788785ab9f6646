/*
 * Plain bean for one bank card entry: a bank name, a bank number and a numeric log id, each set
 * and read through its own getter and setter with no checks.
 */
package com.calrezo.seller2.finance.model;

public class BankCadrModel {

    private String bankName;
    /**
     * Unlike the two string fields, which stay null until set, this id reads 0 until it is set.
     */
    private int logId;

    private String bankNum;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }
}
