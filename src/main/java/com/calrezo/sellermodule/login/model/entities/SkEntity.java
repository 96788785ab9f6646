/*
 * Gson model carrying the sk value returned once the verification code passes.
 */
package com.calrezo.sellermodule.login.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * description :验证码校验通过返回的sk-entity
 */
public class SkEntity {

    @SerializedName("sk")
    private String sk;

    public String getSk() {
        return sk;
    }
}
