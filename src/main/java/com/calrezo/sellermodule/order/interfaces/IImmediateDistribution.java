/*
 * Callback contract for the immediate-delivery action; it takes no arguments, so implementers
 * supply their own context.
 */
package com.calrezo.sellermodule.order.interfaces;

/**
 * 类说明 立即配送
 */
public interface IImmediateDistribution {
    void  immediateDistribution();
}
