/*
 * Type tag for the accounted month and detail entries; hasAccountedType starts at 0, matching
 * neither constant, until it is set.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import java.io.Serializable;

/**
 * 已入账ViewModel
 */
public class HasAccountedVM implements Serializable {
    public static final int HASMONTH_ITEM = 2;
    public static final int HASDETAILS_ITEM = 3;

    private int hasAccountedType;

    public int getHasAccountedType() {
        return hasAccountedType;
    }

    public void setHasAccountedType(int hasAccountedType) {
        this.hasAccountedType = hasAccountedType;
    }
}
