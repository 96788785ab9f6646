/*
 * Groups a month label with its HasAccountedDetailsVM entries under HasAccountedVM's type tag. The
 * list is held by reference, so the caller's later edits to it are visible through the getter.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import java.io.Serializable;
import java.util.List;

public class HasAccountedMonthVM extends HasAccountedVM implements Serializable {
    private String hasMonth;
    private List<HasAccountedDetailsVM> hasAccountedDetailsVMList;

    /**
     * Leaves the type tag at 0, which matches neither HASMONTH_ITEM nor HASDETAILS_ITEM until it
     * is set.
     */
    public HasAccountedMonthVM(String hasMonth, List<HasAccountedDetailsVM> hasAccountedDetailsVMList) {
        this.hasMonth = hasMonth;
        this.hasAccountedDetailsVMList = hasAccountedDetailsVMList;
    }

    public String getHasMonth() {
        return hasMonth;
    }

    public void setHasMonth(String hasMonth) {
        this.hasMonth = hasMonth;
    }

    public List<HasAccountedDetailsVM> getHasAccountedDetailsVMList() {
        return hasAccountedDetailsVMList;
    }

    public void setHasAccountedDetailsVMList(List<HasAccountedDetailsVM> hasAccountedDetailsVMList) {
        this.hasAccountedDetailsVMList = hasAccountedDetailsVMList;
    }
}
