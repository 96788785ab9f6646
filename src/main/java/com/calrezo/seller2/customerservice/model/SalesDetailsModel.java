/*
 * Data holder for one after-sale case: its serial numbers, shop, amount, time, reason, type and
 * status, plus a list of ServiceLogModel entries. Every scalar is kept as the string it was set
 * to, with no parsing, conversion or validation, so amount and createTime need formatting by the
 * caller.
 */
package com.calrezo.seller2.customerservice.model;

import java.io.Serializable;
import java.util.List;

/**
 * 售后详情（postorderdetail.do）
 */
public class SalesDetailsModel implements Serializable {

    private String postsaledSN;
    private String orderSN;
    private String storeName;
    private String amount;
    private String createTime;
    private String reason;
    private String type;
    /**
     * The status code and its display name are stored separately, and neither is derived from or
     * checked against the other.
     */
    private String postsaledStatus;
    private String postsaledStatusName;
    /**
     * The setter stores the caller's list reference and the getter returns that same object, so
     * changes to it are visible here; it is null until set.
     */
    private List<ServiceLogModel> list;

    public String getPostsaledSN() {
        return postsaledSN;
    }

    public void setPostsaledSN(String postsaledSN) {
        this.postsaledSN = postsaledSN;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPostsaledStatus() {
        return postsaledStatus;
    }

    public void setPostsaledStatus(String postsaledStatus) {
        this.postsaledStatus = postsaledStatus;
    }

    public String getPostsaledStatusName() {
        return postsaledStatusName;
    }

    public void setPostsaledStatusName(String postsaledStatusName) {
        this.postsaledStatusName = postsaledStatusName;
    }

    public List<ServiceLogModel> getList() {
        return list;
    }

    public void setList(List<ServiceLogModel> list) {
        this.list = list;
    }

}
