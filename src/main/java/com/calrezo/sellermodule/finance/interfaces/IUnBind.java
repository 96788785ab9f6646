/*
 * Callback carrying the card number of the card to unbind.
 */
package com.calrezo.sellermodule.finance.interfaces;

/**
 * 描述:解除绑定接口
 */
public interface IUnBind{
    void unBind(String cardNo);
}
