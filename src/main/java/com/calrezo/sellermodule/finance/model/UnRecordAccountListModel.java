/*
 * One Serializable group of the record page: its group name, its withdrawTotal string, and the
 * balance_List items mapped through @SerializedName.
 */
package com.calrezo.sellermodule.finance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 未入账
 */
public class UnRecordAccountListModel implements Serializable {
    /**
     * The field and its accessors keep the JSON's underscore name, so Gson binds it without an
     * annotation.
     */
    private String group_name;//提取方式中文 :按订单统计
    private String withdrawTotal;
    /**
     * Java serialization of a group also needs every UnRecordAccountItemModel in this list to be
     * serializable when the list is non-empty.
     */
    @SerializedName("balance_List")
    private List<UnRecordAccountItemModel> unRecordAccountItemModels;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getWithdrawTotal() {
        return withdrawTotal;
    }

    public void setWithdrawTotal(String withdrawTotal) {
        this.withdrawTotal = withdrawTotal;
    }

    public List<UnRecordAccountItemModel> getUnRecordAccountItemModels() {
        return unRecordAccountItemModels;
    }

    public void setUnRecordAccountItemModels(List<UnRecordAccountItemModel> unRecordAccountItemModels) {
        this.unRecordAccountItemModels = unRecordAccountItemModels;
    }
}
