/*
 * Serializable result bean with a token string, a ud string and an int hasStore, each behind a
 * plain getter and setter with no checks or defaults beyond null and 0.
 */
package com.calrezo.seller2.personal.model;

import java.io.Serializable;

/**
 * 登录结果
 */
public class LoginData implements Serializable {

    private String token;
    private String ud;
    private int hasStore;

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

    public int getHasStore() {
        return hasStore;
    }

    public void setHasStore(int hasStore) {
        this.hasStore = hasStore;
    }

}
