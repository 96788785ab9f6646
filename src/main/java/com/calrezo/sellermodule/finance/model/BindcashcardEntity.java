/*
 * Serializable holder for the bind-card and withdrawal form fields sent to the server. Most
 * members are plain getters and setters. setName is the exception: when given an empty name it
 * falls back to one derived from legalName and operatorName through judgeName, which also stores
 * that result in judgename. Because the fallback reads those two fields, set them before calling
 * setName.
 */
package com.calrezo.sellermodule.finance.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 描述: 提现操作的所需要的提交的参数
 */
public class BindcashcardEntity implements Serializable{
    private String bankid; //银行卡ID
    private String cardno;//银行卡编号
    private String branchname;//支行
    private String name; //持卡人姓名
    private String smscode; //短信验证码
    private String key;//短信key
    private String paypwd;//支付密码
    private String isbind;//校验是否绑定银行卡
    private String phone;//持卡人电话
    private String certificationtype;//认证类型
    private String companyname;//公司名称
    /**
     * These two names feed judgeName; both are set only through their own setters.
     */
    private String legalName;
    private String operatorName;
    /**
     * Holds judgeName's last result; it has no getter or setter of its own.
     */
    private String judgename;
    private String legalStatus;

    private String bankName;

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // TextUtils.isEmpty treats null and empty alike, so either one triggers the fallback. If
        // the fallback is empty too, name keeps its previous value. Example: setName(null) with
        // legalName "A" stores "A".
        if(!TextUtils.isEmpty(name)){
            this.name = name;
        }else if(!TextUtils.isEmpty(judgeName())){
            this.name = judgeName();
        }
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public String getIsbind() {
        return isbind;
    }

    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCertificationtype() {
        return certificationtype;
    }

    public void setCertificationtype(String certificationtype) {
        this.certificationtype = certificationtype;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getLegalStatus() {
        return legalStatus;
    }

    public void setLegalStatus(String legalStatus) {
        this.legalStatus = legalStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    // 姓名为空时的备选：优先法人姓名，其次经办人姓名
    private String judgeName(){
        // When both names are present, legalName is chosen whether or not they match, since both
        // branches assign it; operatorName is used only when legalName is empty.
        if(!TextUtils.isEmpty(getLegalName()) && !TextUtils.isEmpty(getOperatorName())){
            if(TextUtils.equals(legalName,operatorName)){
                judgename = legalName;
            }else{
                judgename = legalName;
            }
        }else if(!TextUtils.isEmpty(getLegalName())){
            judgename = legalName;
        }else if(!TextUtils.isEmpty(getOperatorName())){
            judgename = operatorName;
        }
        // When both names are empty, no branch runs, so this returns the value left by an earlier
        // call, or null if there was none.
        return judgename;
    }

    @Override
    public String toString() {
        return "BindcashcardEntity{" +
                "bankid='" + bankid + '\'' +
                ", cardno='" + cardno + '\'' +
                ", branchname='" + branchname + '\'' +
                ", name='" + name + '\'' +
                ", smscode='" + smscode + '\'' +
                ", key='" + key + '\'' +
                ", paypwd='" + paypwd + '\'' +
                ", isbind='" + isbind + '\'' +
                ", phone='" + phone + '\'' +
                ", certificationtype='" + certificationtype + '\'' +
                ", companyname='" + companyname + '\'' +
                '}';
    }
}
