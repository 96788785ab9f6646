/*
 * Plain data holder with public url, name, desc and defaultResourceId fields that callers set
 * directly.
 */
package com.calrezo.sellermodule.main.model.viewmodel;

public class Adapter2ItemViewModel {
    public String url;
    public String name;
    public String desc;
    public int defaultResourceId;
}
