/*
 * Request item for adding a product, built in one step from its three id strings.
 */
package com.cyvirel.esunny.mbl.entity;

/**
 * 加入我的商品的请求项
 */
public class ReqAddProductItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    public String pid;
    public String deptId;
    public String dpid;

    /**
     * The three parameters are all Strings, so the order pid, deptId, dpid must be kept.
     */
    public ReqAddProductItem(String pid, String deptId, String dpid) {
        this.pid = pid;
        this.deptId = deptId;
        this.dpid = dpid;
    }
}
