/*
 * Server reply for adding or removing a brand collection, adding two string identifiers, bbrandid
 * and brandid, to the common Response fields.
 */
package com.cyvirel.esunny.mbl.main.adapter;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

public class DeleteOrAddBrandCollectionResponse extends Response<Object>{
    private String bbrandid;
    private String brandid;

    public String getBbrandid() {
        return bbrandid;
    }

    public void setBbrandid(String bbrandid) {
        this.bbrandid = bbrandid;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }
}
