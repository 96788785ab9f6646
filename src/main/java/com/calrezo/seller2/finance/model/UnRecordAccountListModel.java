/*
 * Serializable group of records that have not yet been booked, each group carrying a name and its
 * list of items. Through its parent class it also carries the income or expense flag.
 */
package com.calrezo.seller2.finance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UnRecordAccountListModel extends UnRecordAccountTypeModel implements Serializable {

    /**
     * Unannotated, so Gson matches it to the JSON key "group_name"; renaming the field would
     * change the key it reads.
     */
    private String group_name;

    /**
     * Gson fills this list from the JSON key "balance_List", which must match in case; the Java
     * field name can change freely.
     */
    @SerializedName("balance_List")
    private ArrayList<UnRecordAccountItemModel> unRecordAccountItemModels;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public ArrayList<UnRecordAccountItemModel> getUnRecordAccountItemModels() {
        return unRecordAccountItemModels;
    }

    public void setUnRecordAccountItemModels(ArrayList<UnRecordAccountItemModel> unRecordAccountItemModels) {
        this.unRecordAccountItemModels = unRecordAccountItemModels;
    }
}
