/*
 * Callback contract that receives a telephone number string to dial.
 */
package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明: 拨打电话接口
 */
public interface ICallPhone {
    void callPhone(String telephonNum);
}
