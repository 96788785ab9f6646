/*
 * Holds two int display flags that subclasses such as SelfGoodsVM inherit.
 */
package com.calrezo.sellermodule.goods.model.viewmodel;

public class BaseViewModel {
    protected int showData;
    protected int showNetWorkError;
}
