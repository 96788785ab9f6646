/*
 * String constants for the cloud shop router; PageRouterRqBuilder sets the sub-router name as the
 * scheme of its requests.
 */
package com.calrezo.cloudshopmodule.router.constant;

public class Constant {

    public static class Components {

        public static final String CLOUD_SHOP_SUB_ROUTER_NAME = "EACA";
        public static final String COMPONENTS_KEY_1 = "components_key_1";
        public static final String COMPONENTS_KEY_2 = "components_key_2";
    }

}
