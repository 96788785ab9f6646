/*
 * Response for a product list: data holds products, while brandList and categoryList hold filter
 * options whose toString returns the display name. A product can nest two further products and a
 * list or single ProductUnits, which computes a total from its count and price.
 */
package com.cyvirel.esunny.mbl.entity;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.core.lib.gson.annotations.Expose;
import com.cyvirel.esunny.mbl.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 新商品列表
 */
public class ResProductEntity extends BaseResEntity {
    private static final long serialVersionUID = -1042902586922972728L;

    public ArrayList<ProductEntity> data;
    public ArrayList<BrandListEntity> brandList;
    public ArrayList<CategoryListEntity> categoryList;

    public static class ProductEntity extends BaseEntity {

        private static final long serialVersionUID = -73388877118792673L;
        public String bpid;
        public String prodid;
        public String prodname;
        public String price;
        public String price1;
        public String pmodel; //型号
        public String imgurl;
        public String npartno;
        public String ratestr;
        public String partno;
        public String profitRate;
        /**
         * 1 储备 2 在售
         */
        public String ptype;
        public String asprice;
        public String isreturn;
        public String dpid;
        public String pricePlaceHolder;
        public String storage;
        public String deptId;
        /**
         * 商品销售单位包装量
         */
        public String minUnit;
        public String priceCanBuy;
        public String isZeroInventory;
        public String showPrice;
        public String showUnit;
        public String currentPrice;
        public String currentUnit;

        public String punitp; /*多单位销售价*/

        /**
         * Self-referencing fields; a product can carry two other ProductEntity values, each of
         * which may nest further.
         */
        public ProductEntity product1;
        public ProductEntity product2;

        public boolean opened; /*添加到购物车面板是否打开*/

        public String isGlobal;
        public ArrayList<ProductUnits> units; /*多单位*/
        public ProductUnits productUnit; /*单单位*/

        public boolean checked;

    }

    /**
     * Non-static inner class, unlike ProductEntity, so each unit needs an enclosing
     * ResProductEntity instance.
     */
    public class ProductUnits extends BaseEntity {
        private static final long serialVersionUID = -3438991676449479458L;
        public String priceno;
        public String price;
        public String soprice;
        public String unit;
        public String onsaletime;
        @Expose
        public int count;

        /**
         * An empty or null price counts as 0; otherwise Double.parseDouble must succeed or
         * NumberFormatException propagates. Example: count 3 and price "2.5" give 7.5, then
         * AppUtil.formatNumber renders it.
         */
        public String getTotalPrice() {

            double tpc = 0;
            if (!TextUtils.isEmpty(price))
                tpc = count * Double.parseDouble(price);

            return AppUtil.formatNumber(tpc);
        }
    }

    public static class BrandListEntity implements Serializable {
        public String id;
        public String brandName;

        /**
         * Returns brandName so widgets that render items by toString, such as an ArrayAdapter,
         * show the brand; the result is null if brandName is unset.
         */
        @Override
        public String toString() {
            return brandName;
        }
    }

    public static class CategoryListEntity implements Serializable {
        public String name;
        public String categoryId;

        @Override
        public String toString() {
            return name;
        }
    }

}
