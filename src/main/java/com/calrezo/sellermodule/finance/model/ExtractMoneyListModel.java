/*
 * Gson wrapper that maps the response's cardsList array onto a list of ExtractMoneyModel; list
 * stays null when the key is absent.
 */
package com.calrezo.sellermodule.finance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtractMoneyListModel {

    @SerializedName("cardsList")
    private List<ExtractMoneyModel> list;

    public List<ExtractMoneyModel> getList() {
        return list;
    }

    public void setList(List<ExtractMoneyModel> list) {
        this.list = list;
    }

}
