/*
 * Gson-mapped login response carrying the session token and the ud value, each bound to the JSON
 * field of the same name through @SerializedName.
 */
package com.calrezo.sellermodule.login.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * description :商户登录-entity
 */
public class LoginEntity {

    @SerializedName("token")
    protected String token;

    @SerializedName("ud")
    private String ud;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUd() {
        return ud;
    }

    public void setUd(String ud) {
        this.ud = ud;
    }
}
