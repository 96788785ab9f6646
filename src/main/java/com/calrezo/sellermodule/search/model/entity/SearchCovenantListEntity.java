/*
 * Wrapper for a search response whose items sit under the JSON key "list"; getList returns null
 * when Gson finds no such key.
 */
package com.calrezo.sellermodule.search.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCovenantListEntity {

    @SerializedName(value = "list")
    private List<SearchCovenantItemEntity> list;

    public List<SearchCovenantItemEntity> getList() {
        return list;
    }

    public void setList(List<SearchCovenantItemEntity> list) {
        this.list = list;
    }

}
