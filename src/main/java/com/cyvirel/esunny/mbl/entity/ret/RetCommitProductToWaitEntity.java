/*
 * Flattened product line built from either a wait-order line or a RetProductEntity, copying ids,
 * name, image, amount and the chosen unit's count, unit and price.
 */
package com.cyvirel.esunny.mbl.entity.ret;

public class RetCommitProductToWaitEntity {
    /**
     * productUnit must be non-null, since its count, unit and price are read; imgurl goes to
     * picurl, rcno to cno, and refId stays null.
     */
    public RetCommitProductToWaitEntity(RetWaitOrderEntity.RetOrderProductLine product) {
        this.pid = product.pid;
        this.pname = product.pname;
        this.picurl = product.imgurl;
        this.amount = product.amount;
        this.qty = product.productUnit.count;
        this.punit = product.productUnit.unit;
        this.pprice = product.productUnit.price;
        this.priceno = product.priceno;
        this.cno = product.rcno;
    }

    /**
     * Same copy but taking picurl and cno directly, and it also carries refId.
     */
    public RetCommitProductToWaitEntity(RetProductEntity product) {
        this.pid = product.pid;
        this.pname = product.pname;
        this.picurl = product.picurl;
        this.amount = product.amount;
        this.qty = product.productUnit.count;
        this.punit = product.productUnit.unit;
        this.pprice = product.productUnit.price;
        this.priceno = product.priceno;
        this.cno = product.cno;
        this.refId =product.refId;
    }

    public String pid;
    public String pname;
    public String picurl;
    public String amount;
    public Integer qty;
    public String cno;
    public String punit;
    public Double pprice;
    public String priceno;
    public String refId;

}
