/*
 * A month header row for the withdrawal list, holding the month label, that month's total as text
 * and the detail rows passed in.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录 月份行（月份与当月提现总额）
 */
public class PresentMonthVM extends PresentRecordVM implements Serializable {
    private String month;
    private String withdrawTotal;
    private List<PresentDetailsVM> presentDetailsVMList;

    public PresentMonthVM(String month, String withdrawTotal, List<PresentDetailsVM> presentDetailsVMList) {
        this.month = month;
        this.withdrawTotal = withdrawTotal;
        // Keeps the caller's list itself, not a copy.
        this.presentDetailsVMList = presentDetailsVMList;
    }

    public String getMonth() {
        return month;
    }

    public String getWithdrawTotal() {
        return withdrawTotal;
    }
}
