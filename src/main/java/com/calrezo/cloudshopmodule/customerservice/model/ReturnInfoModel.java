/*
 * Gson-mapped middle layer: the JSON key "returnInfo" fills goodsListModel, which ReturnGoodsModel
 * unwraps after ReturnDetailModel in the repeat goods lookup.
 */
package com.calrezo.cloudshopmodule.customerservice.model;

import com.google.gson.annotations.SerializedName;

public class ReturnInfoModel {
    @SerializedName("returnInfo")
    private GoodsListModel goodsListModel;

    public GoodsListModel getGoodsListModel() {
        return goodsListModel;
    }

    public void setGoodsListModel(GoodsListModel goodsListModel) {
        this.goodsListModel = goodsListModel;
    }
}
