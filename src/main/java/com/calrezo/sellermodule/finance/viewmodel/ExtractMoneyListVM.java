/*
 * Pairs a total amount string with a list of MyBankCardVM entries; the list is kept by reference,
 * not copied.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import java.io.Serializable;
import java.util.List;

public class ExtractMoneyListVM implements Serializable {
    private String allMoney;
    private List<MyBankCardVM> list;

    /**
     * Leaves allMoney null, so getAllMoney returns null until setAllMoney is called.
     */
    public ExtractMoneyListVM(List<MyBankCardVM> list) {
        this.list = list;
    }

    public ExtractMoneyListVM(String allMoney, List<MyBankCardVM> list) {
        this.allMoney = allMoney;
        this.list = list;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public List<MyBankCardVM> getList() {
        return list;
    }

    public void setList(List<MyBankCardVM> list) {
        this.list = list;
    }
}
