/*
 * Keeps one alias interceptor per uniqueKey for the whole process. The forward builder registers
 * the cashier-discount interceptor here and fetches it back by that key.
 */
package com.calrezo.sellermodule.push;

import android.text.TextUtils;

import com.cyvirel.baseframework.router.interfaces.IAliasInterceptor;

import java.util.HashMap;
import java.util.Map;

public enum  SellerComFrowardBuildInterceptors {

    INSTANCES;

    Map<String,IAliasInterceptor> aliasInterceptors = new HashMap<>();

    public void addAliasInterceptor(IAliasInterceptor aliasInterceptor){
        if(aliasInterceptor == null
                || TextUtils.isEmpty(aliasInterceptor.uniqueKey())){
            return;
        }
        // A second registration under the same key replaces the first.
        aliasInterceptors.put(aliasInterceptor.uniqueKey(),aliasInterceptor);
    }

    public IAliasInterceptor getAliasInterceptor(String uniqueKey){
        // An empty key returns null without touching the map.
        return TextUtils.isEmpty(uniqueKey)
                ? null
                : aliasInterceptors.get(uniqueKey);
    }

}
