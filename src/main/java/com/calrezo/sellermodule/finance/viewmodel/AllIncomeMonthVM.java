/*
 * Groups a month label with its AllIncomeDetailsVM entries under AllIncomeVM's type tag. The list
 * is stored by reference, so later changes the caller makes to it show through
 * getAllIncomeDetailsVMList.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import java.io.Serializable;
import java.util.List;

public class AllIncomeMonthVM extends AllIncomeVM implements Serializable {
    private String allMonth;
    /**
     * Not set by the constructor; it stays null until setReFunMonth is called.
     */
    private String reFunMonth;
    private List<AllIncomeDetailsVM> allIncomeDetailsVMList;

    /**
     * The type tag is left at 0, ALLMONTH_ITEM, unless the caller sets it.
     */
    public AllIncomeMonthVM(String allMonth, List<AllIncomeDetailsVM> allIncomeDetailsVMList) {
        this.allMonth = allMonth;
        this.allIncomeDetailsVMList = allIncomeDetailsVMList;
    }

    public List<AllIncomeDetailsVM> getAllIncomeDetailsVMList() {
        return allIncomeDetailsVMList;
    }

    public void setAllIncomeDetailsVMList(List<AllIncomeDetailsVM> allIncomeDetailsVMList) {
        this.allIncomeDetailsVMList = allIncomeDetailsVMList;
    }

    public String getAllMonth() {
        return allMonth;
    }

    public void setAllMonth(String allMonth) {
        this.allMonth = allMonth;
    }

    public String getReFunMonth() {
        return reFunMonth;
    }

    public void setReFunMonth(String reFunMonth) {
        this.reFunMonth = reFunMonth;
    }
}
