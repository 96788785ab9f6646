/*
 * Two protected int fields for subclasses, with no methods and no constructor logic.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel;

public class BaseViewModel {

    protected int showData;

    protected int showNetWorkError;

}
