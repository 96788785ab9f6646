/*
 * Gson-mapped reply of the account existence query; isRegist is an integer flag read from the JSON
 * field isRegist, and toString renders it as QueryData{isRegist=n}.
 */
package com.calrezo.sellermodule.login.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * description :账户是否存在查询解码entity
 */
public class QueryEntity {

    @SerializedName("isRegist")
    private int isRegist;

    public int getIsRegist() {
        return isRegist;
    }

    public void setIsRegist(int isRegist) {
        this.isRegist = isRegist;
    }

    @Override
    public String toString() {
        return "QueryData{" +
                "isRegist=" + isRegist +
                '}';
    }
}
