/*
 * Line for an immediate purchase, holding seven string fields, each set by the constructor.
 */
package com.cyvirel.esunny.mbl.entity;

/**
 * 立即购买提交的商品
 */
public class ReqCommitProductEntity extends BaseEntity {
    public String deptId;
    public String price;
    public String dpid;
    public String prodid;
    public String quantity;
    public String unit;
    public String priceno;

    /**
     * All seven parameters are Strings. Swapping two, such as price and quantity, still compiles
     * but sends the values in the wrong fields.
     */
    public ReqCommitProductEntity(String deptId, String price, String dpid, String prodid,
                                  String quantity, String unit, String priceno) {
        this.deptId = deptId;
        this.price = price;
        this.dpid = dpid;
        this.prodid = prodid;
        this.quantity = quantity;
        this.unit = unit;
        this.priceno = priceno;
    }
}
