/*
 * Serializable view model that carries one int wait-account type through a getter and setter, next
 * to two public item constants, 4 and 5.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import java.io.Serializable;

/**
 * viewmodel添加状态字段
 */
public class WaitAccountedVM implements Serializable{

    public static final int WAITMONTH_ITEM = 4;
    public static final int WAITDETAILS_ITEM = 5;

    private int waitAccountType;

    public int getWaitAccountType() {
        return waitAccountType;
    }

    public void setWaitAccountType(int waitAccountType) {
        this.waitAccountType = waitAccountType;
    }
}
