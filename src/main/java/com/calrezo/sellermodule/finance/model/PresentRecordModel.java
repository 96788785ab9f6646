/*
 * Gson-mapped record page: group_list becomes a list of UnRecordAccountListModel groups, alongside
 * a total string, a help page URL and an isLast flag.
 */
package com.calrezo.sellermodule.finance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述: 未入账Model
 */
public class PresentRecordModel {

    /**
     * group_list : [{"group_name":"按订单统计","withdrawTotal":"0","balance_List":null},{"group_name":"其他","withdrawTotal":"1","balance_List":null}]
     * total : 1
     */
    private int isLast;
    private String total;
    private String helpPageUrl;
    /**
     * The sample shows balance_List as null inside groups, so readers of the nested lists must
     * check for null.
     */
    @SerializedName("group_list")
    private List<UnRecordAccountListModel> list;

    /**
     * isLast is an int, so a missing key leaves it 0 rather than null, unlike the String fields.
     */
    public int getIsLast() {
        return isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getHelpPageUrl() {
        return helpPageUrl;
    }

    public void setHelpPageUrl(String helpPageUrl) {
        this.helpPageUrl = helpPageUrl;
    }

    public List<UnRecordAccountListModel> getList() {
        return list;
    }

    public void setList(List<UnRecordAccountListModel> list) {
        this.list = list;
    }
}
