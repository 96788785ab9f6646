/*
 * Parameterless callback contract for the goods-ready, stocking-complete action.
 */
package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明: 备货完成接口
 */
public interface IReadyGoods {

    void  readyGoods();

}
