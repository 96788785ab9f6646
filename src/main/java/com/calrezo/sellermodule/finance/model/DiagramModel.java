/*
 * A chart title plus a list of chart entries; Gson fills listModels from the JSON key "list", and
 * a missing key leaves it null.
 */
package com.calrezo.sellermodule.finance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述: 我的财务 收入走势图(graphics) model
 */
public class DiagramModel {
    private String title;
    @SerializedName("list")
    private List<DiagramListModel> listModels;

    public String getTitle() {
        return title;
    }

    public List<DiagramListModel> getListModels() {
        return listModels;
    }
}
