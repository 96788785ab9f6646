/*
 * Holds the cart result grouped by supplier, as a list of per-supplier groups plus a refresh flag
 * and a balance; toString prints all three.
 */
package com.calrezo.cloudshopmodule.shopcart.model.bean;

import java.util.List;

/**
 * 进货单 (CART_LIST 的返回), 按供应商分组.
 */
public class Cart {

    /**
     * No setter exists for this list, and the getter hands out the stored list itself, so callers
     * that change it change this cart.
     */
    private List<CartList> cartList;
    private int refreshFlag;
    private double balance;

    public List<CartList> getCartList() {
        return cartList;
    }

    public int getRefreshFlag() {
        return refreshFlag;
    }

    public void setRefreshFlag(int refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
    @Override
    public String toString() {
        return "Cart{cartList=" + cartList + ", refreshFlag=" + refreshFlag + ", balance=" + balance + "}";
    }
}
