/*
 * Defines two empty nested classes, ShopInfoRefresh and IndexRefresh, which carry no fields or
 * methods.
 */
package com.calrezo.sellermodule.shopsetting.common.constant;

public class RefreshCommand {
    public static class ShopInfoRefresh {
    }
    public static class IndexRefresh {
    }
}
