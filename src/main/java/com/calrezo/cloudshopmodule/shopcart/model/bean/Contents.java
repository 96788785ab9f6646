/*
 * Serializable bean for one discount rule: two price strings for a spend-and-reduce rule and two
 * untyped values for a discount rule, with plain accessors and a toString for logging.
 */
package com.calrezo.cloudshopmodule.shopcart.model.bean;

import java.io.Serializable;

public class Contents implements Serializable {

    private String fullPrice;         //满减活动的满价格
    private String reducedPrice;      //满减活动的减价
    private Object   maxPrice;         //满折活动的最大价格
    private Object   isCapping;        //满折活动的是否有封顶

    public String getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(String fullPrice) {
        this.fullPrice = fullPrice;
    }

    public String getReducedPrice() {
        return reducedPrice;
    }

    public void setReducedPrice(String reducedPrice) {
        this.reducedPrice = reducedPrice;
    }

    public Object getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Object maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Object getIsCapping() {
        return isCapping;
    }

    public void setIsCapping(Object isCapping) {
        this.isCapping = isCapping;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the two Object fields are not; for example
        // fullPrice "100", reducedPrice "10", maxPrice null and isCapping true print as
        // Contents{fullPrice='100', reducedPrice='10', maxPrice=null, isCapping=true}.
        return "Contents{" +
                "fullPrice='" + fullPrice + '\'' +
                ", reducedPrice='" + reducedPrice + '\'' +
                ", maxPrice=" + maxPrice +
                ", isCapping=" + isCapping +
                '}';
    }
}
