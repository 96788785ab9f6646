/*
 * Brand entry with an id, a name and a logo, each marked @Expose for the project's Gson.
 */
package com.cyvirel.esunny.mbl.entity;

import com.cyvirel.esunny.mbl.core.lib.gson.annotations.Expose;

public class RecommendBrandEntity extends BaseEntity {
    @Expose
    public String brandid;
    @Expose
    public String name;
    @Expose
    public String logo;
}
