/*
 * Groups a month label with its WaitAccountedDetailsVM entries under WaitAccountedVM's type tag.
 * The list is kept by reference, so later additions or removals by the caller show through
 * getWaitAccountedDetailsVMList.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 待入账
 */
public class WaitAccountedMonthVM extends WaitAccountedVM implements Serializable {
    private String waitMonth;
    private List<WaitAccountedDetailsVM> waitAccountedDetailsVMList;

    /**
     * Sets only the label and the list; the inherited type tag must be set separately by the
     * caller.
     */
    public WaitAccountedMonthVM(String waitMonth, List<WaitAccountedDetailsVM> waitAccountedDetailsVMList) {
        this.waitMonth = waitMonth;
        this.waitAccountedDetailsVMList = waitAccountedDetailsVMList;
    }

    public String getWaitMonth() {
        return waitMonth;
    }

    public void setWaitMonth(String waitMonth) {
        this.waitMonth = waitMonth;
    }

    public List<WaitAccountedDetailsVM> getWaitAccountedDetailsVMList() {
        return waitAccountedDetailsVMList;
    }

    public void setWaitAccountedDetailsVMList(List<WaitAccountedDetailsVM> waitAccountedDetailsVMList) {
        this.waitAccountedDetailsVMList = waitAccountedDetailsVMList;
    }
}
