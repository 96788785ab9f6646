/*
 * Gson-mapped reply for the repeat goods lookup, where the "detail" key fills returnInfo, the
 * outer of two wrappers around GoodsListModel.
 */
package com.calrezo.cloudshopmodule.customerservice.model;

import com.google.gson.annotations.SerializedName;

public class ReturnDetailModel {
    @SerializedName("detail")
    private ReturnInfoModel returnInfo;

    public ReturnInfoModel getReturnInfo() {
        return returnInfo;
    }
    public void setReturnInfo(ReturnInfoModel returnInfo) {
        this.returnInfo = returnInfo;
    }
}
