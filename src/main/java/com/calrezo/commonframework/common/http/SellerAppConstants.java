/*
 * Registry of API path groups; checkInPaths answers whether any registered group with the given
 * alias claims a path.
 */
package com.calrezo.commonframework.common.http;

import android.text.TextUtils;

import com.calrezo.commonframework.common.http.interfaces.IApiConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记各组接口地址，UrlBuilder 据此选择 host
 */
public enum SellerAppConstants {
    INSTANCES;

    /**
     * A plain list, so registering the same group twice keeps both entries and only repeats the
     * same check.
     */
    private List<IApiConstants> apiConstants = new ArrayList<>();

    public void addApiConstant(IApiConstants apiConstant) {
        apiConstants.add(apiConstant);
    }

    /**
     * 别名为 alias 的那组接口是否包含 path
     */
    public boolean checkInPaths(String alias, String path) {
        // Returns on the first match; with nothing registered, every path gives false.
        for (IApiConstants apiConstant : apiConstants) {
            if (TextUtils.equals(apiConstant.alias(), alias) && apiConstant.containTargetUrl(path)) {
                return true;
            }
        }
        return false;
    }
}
