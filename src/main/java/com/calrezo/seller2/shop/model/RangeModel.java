/*
 * Describes one delivery range as three strings: an id, a range value and a name, each with a
 * plain getter and setter.
 */
package com.calrezo.seller2.shop.model;

import java.io.Serializable;

/**
 * Being Serializable lets ToHomeAddressListFragment put the chosen range into a Bundle with
 * putSerializable when handing it back.
 */
public class RangeModel implements Serializable {

    /**
     * 配送范围, id
     */
    private String rangeId;

    /**
     * 配送范围, 范围
     */
    private String rangeNum;

    /**
     * 配送范围, 名称
     */
    private String rangeName;

    public String getRangeId() {
        return rangeId;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    public String getRangeNum() {
        return rangeNum;
    }

    public void setRangeNum(String rangeNum) {
        this.rangeNum = rangeNum;
    }

    public String getRangeName() {
        return rangeName;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }
}
