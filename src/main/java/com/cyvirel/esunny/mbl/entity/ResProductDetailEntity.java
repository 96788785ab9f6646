/*
 * Response for one product's detail: identifiers, several prices held as strings, return and stock
 * flags, brand and category text, image URLs, sale units and two promotion lists. Promotions
 * carries a promotion's number, privilege type and name with accessors. AllPromotion adds the
 * product number, a promotion code and a maximum count. ProductItem pairs a pid with detail text.
 */
package com.cyvirel.esunny.mbl.entity;

import com.cyvirel.esunny.mbl.newentity.Units;

import java.util.ArrayList;

/**
 * 商品详情
 */
public class ResProductDetailEntity extends BaseResEntity {

    private static final long serialVersionUID = -1042902586922972728L;

    public String returnRules;
    public String pid;
    public String pno;
    public String partno;
    public String npartno;
    public String pmodel;
    public String bjson;
    public String profitRate;
    /**
     * 销售单位
     * 工程版新增，若为不能修改数量，为1
     */
    public String minUnit;
    public String dpid;
    /**
     * 商品是否被收藏
     */
    public String isFav;
    /**
     * 全球购商品
     */
    public String isGlobal;
    /**
     * 总价值服务
     */
    public String pjson;
    /**
     * 历史销售
     */
    public String ljson;
    /**
     * 销售=分类+品牌+商品pid+pno+商品详情信息
     * 是否放弃
     */
    public String describe;
    public String price;
    /**
     * 零售价
     */
    public String price1;
    /**
     * 成交价
     */
    public String asprice;
    public String isZeroInventory;

    /**
     * promotions and allPromotion are separate lists with different shapes; nothing here links
     * them apart from both holding promotionNo.
     */
    public ArrayList<Promotions> promotions;
    public ArrayList<AllPromotion> allPromotion;
    /**
     * 商品图片数组
     */
    public ArrayList<String> imgurl;
    public ArrayList<ProductItem> products;
    public ArrayList<Units> units;
    public String priceCanBuy;
    public String brandname;
    public String brandid;
    public String isreturn; /*0.不可退货 1.可退货*/
    public String categoryStr;
    public String deptId;
    public String pname;
    public String pricePlaceHolder;
    public String productStockStr;

    /**
     * 商品属性
     */
    public class ProductItem {
        public String pid;
        public String pDetailInfo;
	}

    public static class Promotions {
        public String promotionNo;
        public String privilegeType;
        public String promotionName;
        public String getPromotionNo() {
            return promotionNo;
        }
        public void setPromotionNo(String promotionNo) {
            this.promotionNo = promotionNo;
        }
        public String getPrivilegeType() {
            return privilegeType;
        }
        public void setPrivilegeType(String privilegeType) {
            this.privilegeType = privilegeType;
        }
        public String getPromotionName() {
            return promotionName;
        }
        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }
    }

    public static class AllPromotion {
        public String pno;
        public String promotionNo;
        public String promotionName;
        public String promotionCode;
        /**
         * maxCount arrives as a String and must be parsed before any numeric comparison.
         */
        public String maxCount;
    }

}
