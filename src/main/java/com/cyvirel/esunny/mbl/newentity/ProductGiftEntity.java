/*
 * Gift line with five public string fields; the quantity is the string num.
 */
package com.cyvirel.esunny.mbl.newentity;

import com.cyvirel.esunny.mbl.entity.BaseEntity;

/**
 * 商品赠品行：名称、编号、数量、单位
 */
public class ProductGiftEntity extends BaseEntity {
    public String pname;
    public String pno;
    public String num;
    public String unit;
    public String pid;
}
