/*
 * Holds the result of a batch cart update, which is a single state string that toString prints.
 */
package com.calrezo.cloudshopmodule.shopcart.model.entity;


/**
 * 批量修改进货单的返回.
 */
public class BatchUpDateEntity {

    private String state;

    public String getState() {
        return state;
    }
    @Override
    public String toString() {
        return "BatchUpDateEntity{state=" + state + "}";
    }
}
