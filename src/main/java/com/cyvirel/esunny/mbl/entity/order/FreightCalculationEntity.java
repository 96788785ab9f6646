/*
 * Freight result whose amount arrives as a string, with a getter but no setter.
 */
package com.cyvirel.esunny.mbl.entity.order;

import com.cyvirel.esunny.mbl.entity.BaseResEntity;

/**
 * 运费计算结果
 */
public class FreightCalculationEntity extends BaseResEntity {
    private String freightAmount;

    public String getFreightAmount() {
        return freightAmount;
    }
}
