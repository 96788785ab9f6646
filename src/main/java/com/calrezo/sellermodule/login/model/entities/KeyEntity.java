/*
 * Gson model holding the key returned when a verification code is requested.
 */
package com.calrezo.sellermodule.login.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * description :获取验证码返回的key-entity
 */
public class KeyEntity {

    @SerializedName("key")
    private String key;

    public String getKey() {
        return key;
    }
}
