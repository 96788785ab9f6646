/*
 * One cart line to submit: its cart id and quantity, both passed as strings.
 */
package com.cyvirel.esunny.mbl.entity;

/**
 * 购物车结算提交的条目
 */
public class ReqCommitCartEntity extends BaseEntity {
    public String cartid;
    public String quantity;

    public ReqCommitCartEntity(String cartid, String quantity) {
        this.cartid = cartid;
        this.quantity = quantity;
    }
}
