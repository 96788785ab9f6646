/*
 * Mutable holder for the access token that is handed to a component's ILoginHandler.login.
 */
package com.calrezo.commonframework.login;

/**
 * 组件登录用的 accessToken
 */
public class OAuthToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
