/*
 * Item of a limited-quantity promotion: product number and name, the limit, the amount already
 * bought, the unit and two promotion codes, all as strings.
 */
package com.cyvirel.esunny.mbl.entity;

import com.cyvirel.esunny.mbl.core.lib.gson.annotations.Expose;

/**
 * 促销活动限量购买商品
 */
public class PromotionLimitEntity extends BaseResEntity {

    @Expose
    public String pno;
    @Expose
    public String pname;
    /**
     * 限购数量
     */
    @Expose
    public String prate;
    /**
     * 已购数量
     */
    @Expose
    public String pprate;
    /**
     * 售价
     */
    @Expose
    public String sqty;
    /**
     * 限购单位
     */
    @Expose
    public String punit;
    /**
     * 促销内码
     */
    @Expose
    public String cno;
    /**
     * 促销代码
     */
    @Expose
    public String limitno;
    public int choosenum; /*已选择数量*/

}
