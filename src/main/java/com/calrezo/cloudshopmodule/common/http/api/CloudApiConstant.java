/*
 * Tells the shared HTTP layer, under the alias "cloud_constant", which request paths belong to
 * this module by looking them up in ApiEnum.
 */
package com.calrezo.cloudshopmodule.common.http.api;

import android.text.TextUtils;

import com.calrezo.commonframework.common.http.interfaces.IApiConstants;

public class CloudApiConstant implements IApiConstants {
    @Override
    public String alias() {
        return "cloud_constant";
    }

    @Override
    public boolean containTargetUrl(String uri) {
        boolean found = false;
        // Linear scan over all constants that stops at the first exact match; a null uri matches
        // nothing, since every url here is a non-null literal.
        for (ApiEnum api : ApiEnum.values()) {
            if(TextUtils.equals(api.getUrl(), uri)){
                found = true;
                break;
            }
        }
        return found;
    }
}
