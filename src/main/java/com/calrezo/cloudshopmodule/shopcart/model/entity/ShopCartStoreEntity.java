/*
 * Cart response modeled as a tree of static nested classes: a list of per-supplier CartListEntity
 * blocks, each holding that supplier's promotion activities and goods rows, and each activity
 * holding its rule rows as ContentsEntity. Values are strings or lists, set through setters and
 * returned as the same objects by getters, with no parsing, defaults or validation, so any field
 * or list may be null. None of these classes implements Serializable. Inside CartListEntity the
 * nested GoodsListEntity shadows the top-level class of that name.
 */
package com.calrezo.cloudshopmodule.shopcart.model.entity;

import java.util.List;

/**
 * desc   : 购物车返回的数据实体类
 */

public class ShopCartStoreEntity {

    /**
     * One entry per supplier block; null until set, and the getter returns this same list object,
     * so edits made through it change this entity.
     */
    private List<CartListEntity> cartList;

    public void setCartList(List<CartListEntity> cartList) {
        this.cartList = cartList;
    }

    public List<CartListEntity> getCartList() {
        return cartList;
    }

    @Override
    public String toString() {
        return "ShopCartStoreEntity{" +
                "cartList=" + cartList +
                '}';
    }

    /**
     * Static nested per-supplier block; being static, it needs no enclosing ShopCartStoreEntity,
     * and the two nested types below are referred to here by their simple names.
     */
    public static class CartListEntity {

        private String supplierName;
        private String supplierLogo;
        /**
         * Kept as text; nothing in this class parses it, so numeric use needs a parse and a null
         * check.
         */
        private String minBuyPrice;
        private String supplierId;
        /**
         * Each activity carries its own list of rule rows, so a supplier with two activities of
         * two tiers each holds two lists of two ContentsEntity.
         */
        private List<PromoActvEntity> promoActv;
        /**
         * Resolves to CartListEntity.GoodsListEntity below, not the top-level GoodsListEntity in
         * this package, because the member class shadows the package-level name here.
         */
        private List<GoodsListEntity> goodsList;

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setSupplierLogo(String supplierLogo) {
            this.supplierLogo = supplierLogo;
        }

        public void setMinBuyPrice(String minBuyPrice) {
            this.minBuyPrice = minBuyPrice;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setPromoActv(List<PromoActvEntity> promoActv) {
            this.promoActv = promoActv;
        }

        public void setGoodsList(List<GoodsListEntity> goodsList) {
            this.goodsList = goodsList;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getSupplierLogo() {
            return supplierLogo;
        }

        public String getMinBuyPrice() {
            return minBuyPrice;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public List<PromoActvEntity> getPromoActv() {
            return promoActv;
        }

        public List<GoodsListEntity> getGoodsList() {
            return goodsList;
        }

        @Override
        public String toString() {
            // Expands both lists through their elements' toString methods when they are standard
            // list types, so one call prints every activity, rule and goods row for the supplier.
            return "CartListEntity{" +
                    "supplierName='" + supplierName + '\'' +
                    ", supplierLogo='" + supplierLogo + '\'' +
                    ", minBuyPrice='" + minBuyPrice + '\'' +
                    ", supplierId='" + supplierId + '\'' +
                    ", promoActv=" + promoActv +
                    ", goodsList=" + goodsList +
                    '}';
        }

        /**
         * One promotion activity made of a name, a type string and its rule rows; nothing in this
         * class links type to which ContentsEntity fields are filled, so a reader must branch on
         * type itself.
         */
        public static class PromoActvEntity {

            private List<ContentsEntity> contents;
            private String name;
            private String type;

            public void setContents(List<ContentsEntity> contents) {
                this.contents = contents;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<ContentsEntity> getContents() {
                return contents;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            @Override
            public String toString() {
                return "PromoActvEntity{" +
                        "contents=" + contents +
                        ", name='" + name + '\'' +
                        ", type='" + type + '\'' +
                        '}';
            }

            /**
             * Static nested rule row with the same four fields as the bean Contents, but maxPrice
             * and isCapping are String here rather than Object, so moving values over from
             * Contents needs a String conversion for those two.
             */
            public static class ContentsEntity {

                private String fullPrice;         //满减活动的满价格
                private String reducedPrice;      //满减活动的减价
                private String   maxPrice;         //满折活动的最大价格
                private String   isCapping;        //满折活动的是否有封顶

                public void setReducedPrice(String reducedPrice) {
                    this.reducedPrice = reducedPrice;
                }

                public void setIsCapping(String isCapping) {
                    this.isCapping = isCapping;
                }

                public void setMaxPrice(String maxPrice) {
                    this.maxPrice = maxPrice;
                }

                public void setFullPrice(String fullPrice) {
                    this.fullPrice = fullPrice;
                }

                public String getReducedPrice() {
                    return reducedPrice;
                }

                public String getIsCapping() {
                    return isCapping;
                }

                public String getMaxPrice() {
                    return maxPrice;
                }

                public String getFullPrice() {
                    return fullPrice;
                }

                @Override
                public String toString() {
                    // Prints the fields in setter order rather than declaration order; for example
                    // fullPrice "200" and reducedPrice "20" with the others null print as
                    // ContentsEntity{reducedPrice='20', isCapping='null', maxPrice='null',
                    // fullPrice='200'}.
                    return "ContentsEntity{" +
                            "reducedPrice='" + reducedPrice + '\'' +
                            ", isCapping='" + isCapping + '\'' +
                            ", maxPrice='" + maxPrice + '\'' +
                            ", fullPrice='" + fullPrice + '\'' +
                            '}';
                }
            }
        }

        /**
         * Static nested goods row for the cart view, separate from the top-level GoodsListEntity:
         * it has setters and getters for all eleven fields and types goodsInventory as String, and
         * it has no checked flag.
         */
        public static class GoodsListEntity {

            private String goodsId;
            private String goodsName;
            private String specId;
            private String goodsSpecJson;
            private String numInCart;
            private String goodsPrice;
            private String goodsQuantity;
            private String goodsInventory;
            private String goodsLogo;
            private String goodsStatus;
            private String changeMessage;

            public void setSpecId(String specId) {
                this.specId = specId;
            }

            public void setNumInCart(String numInCart) {
                this.numInCart = numInCart;
            }

            public void setGoodsStatus(String goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsSpecJson(String goodsSpecJson) {
                this.goodsSpecJson = goodsSpecJson;
            }

            public void setChangeMessage(String changeMessage) {
                this.changeMessage = changeMessage;
            }

            public void setGoodsQuantity(String goodsQuantity) {
                this.goodsQuantity = goodsQuantity;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsLogo(String goodsLogo) {
                this.goodsLogo = goodsLogo;
            }

            public void setGoodsInventory(String goodsInventory) {
                this.goodsInventory = goodsInventory;
            }

            public String getSpecId() {
                return specId;
            }

            public String getNumInCart() {
                return numInCart;
            }

            public String getGoodsStatus() {
                return goodsStatus;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsSpecJson() {
                return goodsSpecJson;
            }

            public String getChangeMessage() {
                return changeMessage;
            }

            public String getGoodsQuantity() {
                return goodsQuantity;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsLogo() {
                return goodsLogo;
            }

            public String getGoodsInventory() {
                return goodsInventory;
            }

            @Override
            public String toString() {
                // Prints in setter order, specId and numInCart first, and quotes goodsInventory,
                // unlike Goods, so a null inventory shows as goodsInventory='null'.
                return "GoodsListEntity{" +
                        "specId='" + specId + '\'' +
                        ", numInCart='" + numInCart + '\'' +
                        ", goodsStatus='" + goodsStatus + '\'' +
                        ", goodsId='" + goodsId + '\'' +
                        ", goodsPrice='" + goodsPrice + '\'' +
                        ", goodsSpecJson='" + goodsSpecJson + '\'' +
                        ", changeMessage='" + changeMessage + '\'' +
                        ", goodsQuantity='" + goodsQuantity + '\'' +
                        ", goodsName='" + goodsName + '\'' +
                        ", goodsLogo='" + goodsLogo + '\'' +
                        ", goodsInventory='" + goodsInventory + '\'' +
                        '}';
            }
        }
    }
}
