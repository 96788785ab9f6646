/*
 * Response body type that adds only a shopping-cart count string and exposes the inherited
 * errorMsg. It implements Observable with empty callback methods, so listeners are never stored or
 * notified, and the setter notifies nobody.
 */
package com.cyvirel.esunny.mbl.newentity;

import android.databinding.Observable;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

public class EmptyEntity extends Response<EmptyEntity> implements Observable {


    private String shoppingcartcount;


    public String getShoppingcartcount() {
        return shoppingcartcount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }


    public void setShoppingcartcount(String shoppingcartcount) {
        this.shoppingcartcount = shoppingcartcount;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {

    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {

    }
}
