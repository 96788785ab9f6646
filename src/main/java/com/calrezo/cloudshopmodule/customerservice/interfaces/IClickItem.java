/*
 * Callback that passes the price of a clicked goods item as a double.
 */
package com.calrezo.cloudshopmodule.customerservice.interfaces;

public interface IClickItem {
    void clickGoodsItem(double price);
}
