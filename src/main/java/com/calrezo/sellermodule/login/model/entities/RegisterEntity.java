/*
 * Gson model of a successful registration reply, read through getters: the token, the phone number
 * and an ud value, each mapped by its JSON name.
 */
package com.calrezo.sellermodule.login.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * description :注册成功-entity
 */
public class RegisterEntity {

    @SerializedName("token")
    private String token;

    @SerializedName("ud")
    private String ud;

    @SerializedName("phone")
    private String phone;

    public String getToken() {
        return token;
    }

    public String getUd() {
        return ud;
    }

    public String getPhone() {
        return phone;
    }
}
