/*
 * Hands out PageRouterRequest builders with the scheme already set to the cloud shop sub-router
 * name.
 */
package com.calrezo.cloudshopmodule.router.utils;

import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.calrezo.cloudshopmodule.router.constant.Constant;

public enum PageRouterRqBuilder {

    INSTANCE;

    public PageRouterRequest.Builder getBuilder() {
        // Each call creates a new builder, so separate requests never share builder state.
        PageRouterRequest.Builder builder = new PageRouterRequest.Builder();
        builder.scheme(Constant.Components.CLOUD_SHOP_SUB_ROUTER_NAME);
        return builder;
    }

}
