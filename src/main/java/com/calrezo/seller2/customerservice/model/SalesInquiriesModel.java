/*
 * Carries one entry of the after-sales service record list as plain string fields: the order
 * number, the after-sales number, its status code and status name, its time and a tag value. Each
 * field has a getter and a setter, with no validation or conversion.
 */
package com.calrezo.seller2.customerservice.model;

public class SalesInquiriesModel {
    //获取售后服务记录列表Model
    private String orderSN;  //订单编号
    private String postsaledSN;  //售后单编号
    /**
     * The status is kept twice, as a code here and as display text in postsaledStatusName, and
     * setting one never updates the other.
     */
    private String postsaledStatus;  //售后状态
    private String postsaledStatusName;  //售后状态名称
    /**
     * The time is stored as a string, so no date format is checked or parsed here.
     */
    private String createTime;  //售后时间
    private String type; //tag 区分

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public String getPostsaledSN() {
        return postsaledSN;
    }

    public void setPostsaledSN(String postsaledSN) {
        this.postsaledSN = postsaledSN;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
