/*
 * Tags a record entry as a month item or a detail item; presentType starts at 0, MONTH_ITEM, until
 * it is set.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import java.io.Serializable;

public class PresentRecordVM implements Serializable {
    public static final int MONTH_ITEM = 0;
    public static final int DETAILS_ITEM = 1;

    private int presentType;

    public int getPresentType() {
        return presentType;
    }

    public void setPresentType(int presentType) {
        this.presentType = presentType;
    }
}
