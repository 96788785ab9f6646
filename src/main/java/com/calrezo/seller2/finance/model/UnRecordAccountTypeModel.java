/*
 * Serializable base class carrying one int flag that tells income records from expense records.
 */
package com.calrezo.seller2.finance.model;

import java.io.Serializable;

public class UnRecordAccountTypeModel implements Serializable {

    /**
     * 账单的收入支出标识
     */
    private int typeParent;


    public int getTypeParent() {
        return typeParent;
    }

    public void setTypeParent(int typeParent) {
        this.typeParent = typeParent;
    }
}
