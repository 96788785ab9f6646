/*
 * Callback contract for delivering a pending order, given its order serial and serial number.
 */
package com.calrezo.sellermodule.order.interfaces;

public interface IWaitOrderDelivery {

    void delivery(String orderSn, String serialNumber);

}
