/*
 * Callback receiving the Address built by ChooseAddressUtil_1 when the user finishes picking.
 */
package com.cyvirel.baseframework.address;

/**
 * 省市区选完
 */
public interface AddressSelectListener {
    void onAddressSelected(Address address);
}
