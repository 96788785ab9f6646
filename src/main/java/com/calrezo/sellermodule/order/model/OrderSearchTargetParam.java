/*
 * Serializable pair of strings that selects which orders a search targets. isToHome is compared
 * against PLATFORM/SELF_SUPPORT and orderType against the PHASE values, and nothing ties either
 * field to its own constant set.
 */
package com.calrezo.sellermodule.order.model;

import java.io.Serializable;

/**
 * 类说明: 订单搜索参数
 */
public class OrderSearchTargetParam implements Serializable {
    /**
     * 平台
     */
    public static final String PLATFORM = "0";
    /**
     * 自营
     */
    public static final String SELF_SUPPORT = "1";
    /**
     * 新单
     */
    public static final String PHASE_1 = "1";
    /**
     * 待处理
     */
    public static final String PHASE_2 = "2";
    /**
     * 已完成
     */
    public static final String PHASE_3 = "3";
    /**
     * isToHome
     * 0: is platorder 1: is selforder
     */
    private String isToHome;
    /**
     * ordertype
     * 1、新单；2、待处理；3、已完成
     */
    private String orderType;

    /**
     * Argument order matters: isToHome comes first, then orderType. Both are plain strings, so new
     * OrderSearchTargetParam(PHASE_3, PLATFORM) compiles and sets isToHome to "3".
     */
    public OrderSearchTargetParam(String isToHome, String orderType) {
        this.isToHome = isToHome;
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getIsToHome() {
        return isToHome;
    }

    public void setIsToHome(String isToHome) {
        this.isToHome = isToHome;
    }

}
