/*
 * One unit option with a unit name, prate, unit price and count; getTotalPrice multiplies count by
 * price.
 */
package com.cyvirel.esunny.mbl.entity.ret;

import com.cyvirel.esunny.mbl.core.lib.gson.annotations.Expose;
import com.cyvirel.esunny.mbl.entity.BaseEntity;
import com.cyvirel.esunny.mbl.util.AppUtil;

public class RetUnits extends BaseEntity {

    private static final long serialVersionUID = -2844636586658100751L;

    public String unit;
    public int prate;
    @Expose
    public double price;
    @Expose
    public int count;

    /**
     * For example count 3 and price 2.5 give 7.5, which AppUtil.formatNumber turns into the
     * returned string.
     */
    public String getTotalPrice() {
        return AppUtil.formatNumber(count * price);
    }

}
