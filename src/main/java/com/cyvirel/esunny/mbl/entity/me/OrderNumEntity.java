package com.cyvirel.esunny.mbl.entity.me;

import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.OrderStatusCount;

public class OrderNumEntity extends BaseResEntity {

    /**
     * This is the same OrderStatusCount type that RetWaitOrderEntity carries.
     */
    public OrderStatusCount orderstatuscount;

}
