/*
 * Login response typed as Response with TokenBean as its payload type. TokenBean carries one token
 * string, read and written through its accessors.
 */
package com.cyvirel.esunny.mbl.entity;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

/**
 * auth/mobile/login 返回：data.token 为免登录的accessToken
 */
public class LoginTokenEntity extends Response<LoginTokenEntity.TokenBean> {

    public static class TokenBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
