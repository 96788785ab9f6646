/*
 * Read-only packing list. goodsList groups lines by package, orderGiftList holds order-level
 * gifts, and alongside them are a total amount string and an int goodsRegionType. Every other
 * value, including quantities and money, is a string, so callers parse before doing arithmetic.
 * There are no setters or constructors, so every field stays null or 0 unless filled from outside,
 * for example by reflection during deserialization.
 */
package com.cyvirel.esunny.mbl.order.entity;

import java.util.List;

/**
 * 包裹商品清单：按包裹分组的商品及整单赠品
 */
public class PackageListEntity {
    /**
     * The outer index is the package and the inner index the line within it. The outer list, any
     * inner list, or orderGiftList may be null.
     */
    private List<List<GoodsListBean>> goodsList;
    private List<GoodsListBean> orderGiftList;
    private String totalamount;
    /**
     * This is an int, unlike the other fields; it defaults to 0 when not filled.
     */
    private int goodsRegionType;

    public List<List<GoodsListBean>> getGoodsList() {
        return goodsList;
    }

    public List<GoodsListBean> getOrderGiftList() {
        return orderGiftList;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public int getGoodsRegionType() {
        return goodsRegionType;
    }

    /** 商品行；isgift为"1"的是赠品，lineId指向所属商品行 */
    public static class GoodsListBean {
        private String id;
        private String lineId;
        private String isgift;
        private String pid;
        private String dpid;
        private String pname;
        private String imgurl;
        /**
         * qty, price and amount are text, so parse them before adding or multiplying, and expect
         * null or blank values.
         */
        private String qty;
        private String price;
        private String amount;
        private String unit;
        private String whs;

        public String getId() {
            return id;
        }

        public String getLineId() {
            return lineId;
        }

        public String getIsgift() {
            return isgift;
        }

        public String getPid() {
            return pid;
        }

        public String getDpid() {
            return dpid;
        }

        public String getPname() {
            return pname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getQty() {
            return qty;
        }

        public String getPrice() {
            return price;
        }

        public String getAmount() {
            return amount;
        }

        public String getUnit() {
            return unit;
        }

        public String getWhs() {
            return whs;
        }
    }
}
