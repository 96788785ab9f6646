/*
 * Gson-mapped response for the my-finance screen. It holds flags and counts as Strings, a nested
 * balance object (FinanceSchemaModel), a graphics object (DiagramModel), and company and legal
 * person details. @SerializedName links the renamed fields to their JSON keys; other fields bind
 * by their own names. Only certificationType has a default: it reads "1" when the key is missing,
 * but an explicit JSON null overwrites it with null.
 */
package com.calrezo.sellermodule.finance.model;

import com.google.gson.annotations.SerializedName;

/**
 * 描述: 我的财务model
 */
public class FinanceManagerModel {

    /**
     * balance : {"willDraw":1417914,"onDrawing":222224,"cashInway":1875384,"hasDraw":21000,"totalIncome":3536522}
     * graphics : {"monthIncome":14199}
     * cashCardNum : 2
     * isBand : 1
     * cardName : 建设银行（1234）
     * certificationType : 1
     * isIdcardNumber : 2
     */
    private String hasPayPwd;
    /**
     * Counts and flags are kept as the raw Strings from the JSON, so callers compare text or parse
     * it themselves.
     */
    private String withDrawNum;
    private String cashCardNum;
    private String isBand;
    private String cardName;
    private String certificationType="1";
    /**
     * Nested objects stay null when their keys are missing, so getDiagramModel and
     * getFinanceSchemaModel can return null.
     */
    @SerializedName("graphics")
    private DiagramModel diagramModel;
    @SerializedName("balance")
    private FinanceSchemaModel financeSchemaModel;
    private String isIdcardNumber;
    private String companyName;//公司名称
    /**
     * This annotation repeats the field name, so the binding is the same as without it.
     */
    @SerializedName("legalStatus")
    private String legalStatus;
    /**
     * The JSON key is operatorsName, with an s, while the field and its accessors drop the s.
     */
    @SerializedName("operatorsName")
    private String operatorName;
    private String legalName;
    /**
     * Filled from withdrawChannelRateDesc and read through getServiceChargeText.
     */
    @SerializedName("withdrawChannelRateDesc")
    private String serviceChargeText;//手续费描述

    public String getHasPayPwd() {
        return hasPayPwd;
    }

    public void setHasPayPwd(String hasPayPwd) {
        this.hasPayPwd = hasPayPwd;
    }

    public String getWithDrawNum() {
        return withDrawNum;
    }

    public void setWithDrawNum(String withDrawNum) {
        this.withDrawNum = withDrawNum;
    }

    public String getCashCardNum() {
        return cashCardNum;
    }

    public void setCashCardNum(String cashCardNum) {
        this.cashCardNum = cashCardNum;
    }

    public String getIsBand() {
        return isBand;
    }

    public void setIsBand(String isBand) {
        this.isBand = isBand;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public FinanceSchemaModel getFinanceSchemaModel() {
        return financeSchemaModel;
    }

    public void setFinanceSchemaModel(FinanceSchemaModel financeSchemaModel) {
        this.financeSchemaModel = financeSchemaModel;
    }

    public DiagramModel getDiagramModel() {
        return diagramModel;
    }

    public void setDiagramModel(DiagramModel diagramModel) {
        this.diagramModel = diagramModel;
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

    public String getIsIdcardNumber() {
        return isIdcardNumber;
    }

    public void setIsIdcardNumber(String isIdcardNumber) {
        this.isIdcardNumber = isIdcardNumber;
    }

    public String getCertificationType() {
        return certificationType;
    }

    public void setCertificationType(String certificationType) {
        this.certificationType = certificationType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 获取手续费描述
     */
    public String getServiceChargeText() {
        return serviceChargeText;
    }

    /**
     * 设置手续费描述
     */
    public void setServiceChargeText(String serviceChargeText) {
        this.serviceChargeText = serviceChargeText;
    }
}
