/*
 * Declares the callback that receives an order's obtained address as an ObtainAddressViewObject.
 */
package com.cyvirel.esunny.mbl.handler.order.interfaces;

import com.cyvirel.esunny.mbl.handler.order.viewobject.ObtainAddressViewObject;

/**
 * 提交订单获取地址的借口
 */

public interface IObtainAddressInterface {

    public void ObtainAddress(ObtainAddressViewObject viewObject);
}
