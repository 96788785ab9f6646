/*
 * Carries one navigation request. The scheme selects the sub-router, the alias selects the
 * component, and the bundle holds the parameters. The public constructor sets only those three.
 * The Builder can also set a request code, a start-mode flag and an alias interceptor.
 */
package com.cyvirel.baseframework.router.model;

import android.os.Bundle;

import com.cyvirel.baseframework.router.interfaces.IAliasInterceptor;

/**
 * 页面路由请求：scheme 为子路由名称，alias 为组件 key（类名或编号）
 */
public class PageRouterRequest {

    private String scheme;
    private String alias;
    private Bundle paramBundle;
    /**
     * -1 means no request code was set; the public constructor always leaves it at -1.
     */
    private int requestCode = -1;
    /**
     * -1 likewise marks no start-mode flag chosen.
     */
    private int startModeFlag = -1;
    private IAliasInterceptor aliasInterceptor;

    public PageRouterRequest(String scheme, String alias, Bundle paramBundle) {
        this.scheme = scheme;
        this.alias = alias;
        this.paramBundle = paramBundle;
    }

    /**
     * Delegates the three core fields to the public constructor, then copies the Builder-only
     * fields.
     */
    private PageRouterRequest(Builder builder) {
        this(builder.scheme, builder.alias, builder.paramBundle);
        requestCode = builder.requestCode;
        startModeFlag = builder.startModeFlag;
        aliasInterceptor = builder.aliasInterceptor;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * Scheme is the only field with a setter, so it can be rewritten after the request is built.
     */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getAlias() {
        return alias;
    }

    public Bundle getParamBundle() {
        return paramBundle;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getStartModeFlag() {
        return startModeFlag;
    }

    public IAliasInterceptor getAliasInterceptor() {
        return aliasInterceptor;
    }

    /**
     * Fields left unset keep the same defaults as the request: null, or -1 for both integers.
     */
    public static class Builder {
        private String scheme;
        private String alias;
        private Bundle paramBundle;
        private int requestCode = -1;
        private int startModeFlag = -1;
        private IAliasInterceptor aliasInterceptor;

        public Builder scheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder paramBundle(Bundle paramBundle) {
            this.paramBundle = paramBundle;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder startModeFlag(int startModeFlag) {
            this.startModeFlag = startModeFlag;
            return this;
        }

        public Builder aliasInterceptor(IAliasInterceptor aliasInterceptor) {
            this.aliasInterceptor = aliasInterceptor;
            return this;
        }

        public PageRouterRequest build() {
            return new PageRouterRequest(this);
        }
    }
}
