/*
 * The single enum instance hands out a new request builder on each call, with its scheme already
 * set to "EASA".
 */
package com.cyvirel.esunny.mbl.router;

import com.cyvirel.baseframework.router.model.PageRouterRequest;

public enum  PageRouterRqBuilder {

    INSTANCE;

    public PageRouterRequest.Builder getBuilder() {
        PageRouterRequest.Builder builder = new PageRouterRequest.Builder();
        builder.scheme("EASA");
        return builder;
    }

}
