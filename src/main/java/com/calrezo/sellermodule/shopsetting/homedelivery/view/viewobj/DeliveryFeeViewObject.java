/*
 * Serializable holder for a delivery fee, its reduction rule money and an isReduce flag.
 */
package com.calrezo.sellermodule.shopsetting.homedelivery.view.viewobj;

import java.io.Serializable;

public class DeliveryFeeViewObject implements Serializable {
    public boolean isReduce;
    //活动规则
    public String reduceMoney;
    //配送费
    public String deliveryFee;
}
