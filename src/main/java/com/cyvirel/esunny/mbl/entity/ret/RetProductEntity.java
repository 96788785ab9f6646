/*
 * Product line model with ids, names, a list of RetUnits and the chosen productUnit, plus pricing
 * fields; getMinUnitPrice divides pprice by pprate.
 */
package com.cyvirel.esunny.mbl.entity.ret;

import com.cyvirel.esunny.mbl.core.lib.gson.annotations.Expose;
import com.cyvirel.esunny.mbl.entity.BaseEntity;

import java.util.ArrayList;

public class RetProductEntity extends BaseEntity {

    private static final long serialVersionUID = -2844636586658100751L;

    public String picurl;
    public String pid;
    public String pno;
    public String partno;
    public String pmodel;
    public String pname;
    public String cno;
    public String amount;
    public ArrayList<RetUnits> units;
    @Expose
    public RetUnits productUnit;
    @Expose
    public boolean checked;

    public int qty;
    public double pprice;
    public String punit;
    public int prate;
    public int sqty;
    public int pprate;

    public String productInfo;

    public String buyerId;
    public String ownerType;
    public String priceno;
    public String npartno;
    public String deptno;
    public String refId;
    public String createDate;

    /**
     * Returns pprice divided by pprate, e.g. 12.0 and 4 give 3.0; if either is zero or negative it
     * returns 0, so no division by zero occurs.
     */
    public double getMinUnitPrice() {
        if (pprice > 0 && pprate > 0) {
            return pprice / pprate;
        } else {
            return 0;
        }
    }

}
