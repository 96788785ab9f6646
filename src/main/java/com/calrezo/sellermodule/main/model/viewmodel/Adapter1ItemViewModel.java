/*
 * Plain data holder with public, unchecked url, name and defaultResourceId fields.
 */
package com.calrezo.sellermodule.main.model.viewmodel;

public class Adapter1ItemViewModel {

    public String url;
    public String name;
    public int defaultResourceId;
}
