/*
 * Detail of one promotion found by discount search: its name, codes, number and start and end
 * dates, plus conditions and groups that each list Gifts entries. A Gifts entry nests a Unit
 * holding price rows, and each row works out its own total from its price and a count that starts
 * at 1.
 */
package com.cyvirel.esunny.mbl.entity;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 寻找优惠--查看详情封装类
 *
 */
public class DiscountSearchDetailEntity extends BaseResEntity {

    public String promotionName;
    public String promotionCode;
    public String startDate;
    public String promotionCodeName;
    public String promotionNo;
    public String endDate;
    public ArrayList<Condition> conditions;
    public ArrayList<Groups> groups;


    //组合其中的一个组vo
    public class Groups extends BaseEntity {

        public String groupsId;
        public List<Gifts> giftsList;
    }

    //组合其中的一个折扣vo
    public class Condition extends BaseEntity {

        public String dis;
        public String conditionid;
        public String value;
        public List<Gifts> gifts;
    }

    public class Gifts extends BaseEntity {

        public String minUnit;
        public String currentPrice;
        public String asprice;
        public String pmodel;
        public String currentUnit;
        public String npartno;
        public String goodsCode;
        public String profitRate;
        public String price1;
        public String partno;
        public String price;
        public String ptype;
        public String punitp;
        public String ratestr;
        public String storage;
        public Long cno;
        public String num;
        public String limit_num;
        public String isreturn;
        public String prodid;
        public String pid;
        public String prodname;
        public Long deptId;
        public Unit product;
        public Long dpid;
        public String totalprice;
        public String totalqty;
        public String describe;
        public String imgurl;
        public String isinshoppinglist;
        public String categoryStr;
    }


    /**
     * Wraps the list of unit price rows for one gift product.
     */
    public class Unit extends BaseEntity {

        public List<units> units;
    }


    public class units extends BaseEntity {

        public String pricetype;
        public String pricecode;
        public String unit;
        public String price;
        public String priceno;
        public String soprice;
        public String onsaletime;
        /**
         * Quantity used by getTotalPrice; starting at 1 means a fresh row totals to its single
         * price.
         */
        public int count = 1;

        /**
         * Multiplies count by price parsed as a double, then formats the product with
         * AppUtil.formatNumber. A null or empty price gives the formatted value of 0, and a
         * non-numeric price throws NumberFormatException. Example: count 3 and price "2.5" give
         * 7.5 before formatting.
         */
        public String getTotalPrice() {
            double totalPrice = 0;
            if (!TextUtils.isEmpty(price)) {
                totalPrice = count * Double.parseDouble(price);
            }
            return AppUtil.formatNumber(totalPrice);
        }
    }

}
