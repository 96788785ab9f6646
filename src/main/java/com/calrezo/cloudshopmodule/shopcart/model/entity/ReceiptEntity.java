/*
 * Serializable invoice record of five strings: a type code and its display name, content, title
 * and an id. They are filled through setters and read back through getters with no checks, so any
 * of them may be null.
 */
package com.calrezo.cloudshopmodule.shopcart.model.entity;

import java.io.Serializable;

/**
 * 描述：发票信息
 */
public class ReceiptEntity implements Serializable {

    private String typeName;
    private String receiptContent;
    private String type;
    private String title;
    private String receiptId;

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setReceiptContent(String receiptContent) {
        this.receiptContent = receiptContent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getReceiptContent() {
        return receiptContent;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }


    public String getReceiptId() {
        return receiptId;
    }

    @Override
    public String toString() {
        // Quotes every field, so an empty title prints as title='' and a null one as title='null',
        // which look alike only at a glance and should be read carefully in logs.
        return "ReceiptEntity{" +
                "typeName='" + typeName + '\'' +
                ", receiptContent='" + receiptContent + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", receiptId='" + receiptId + '\'' +
                '}';
    }
}
