/*
 * Type tag shared by the all-income month and detail entries; allIncomeType starts at 0,
 * ALLMONTH_ITEM, and no constructor here sets it.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import java.io.Serializable;

public class AllIncomeVM implements Serializable {
    public static final int ALLMONTH_ITEM = 0;
    public static final int ALLDETAILS_ITEM = 1;

    private int allIncomeType;

    public int getAllIncomeType() {
        return allIncomeType;
    }

    public void setAllIncomeType(int allIncomeType) {
        this.allIncomeType = allIncomeType;
    }
}
