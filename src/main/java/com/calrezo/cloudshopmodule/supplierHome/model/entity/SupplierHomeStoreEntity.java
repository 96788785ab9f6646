/*
 * Models the supplier home result as two nested parts. Supplier info holds profile, contact and
 * promotion data. Supplier goods holds a page of goods, a last-page marker and category filters.
 * Every scalar value, counts and prices included, is a String. The fields have only getters, so
 * nothing here changes them once set.
 */
package com.calrezo.cloudshopmodule.supplierHome.model.entity;

import java.util.List;

/**
 * 供应商首页 (SUPPLIER_INDEX): 供应商信息和商品.
 */
public class SupplierHomeStoreEntity {

    /**
     * Either part can be null; SalesPromotionFragment checks supplierInfo for null before reading
     * promotions.
     */
    private SupplierInfoBean supplierInfo;
    private SupplierGoodsBean supplierGoods;

    public SupplierInfoBean getSupplierInfo() {
        return supplierInfo;
    }

    public SupplierGoodsBean getSupplierGoods() {
        return supplierGoods;
    }

    public static class SupplierInfoBean {

        private String supplierId;
        private String supplierName;
        private String logoUrl;
        /**
         * Count held as text; parse it before any arithmetic.
         */
        private String goodsNums;
        /**
         * Amount held as text; parse it before any comparison.
         */
        private String minBuyPrice;
        private String mainCategs;
        private String brands;
        private String supplierAddr;
        private String contactPhone;
        /**
         * Each entry's contents are plain strings; SalesDialog.SalesText joins them into one line
         * per content item.
         */
        private List<PromoActvBean> promoActv;

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getGoodsNums() {
            return goodsNums;
        }

        public String getMinBuyPrice() {
            return minBuyPrice;
        }

        public String getMainCategs() {
            return mainCategs;
        }

        public String getBrands() {
            return brands;
        }

        public String getSupplierAddr() {
            return supplierAddr;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public List<PromoActvBean> getPromoActv() {
            return promoActv;
        }

        /**
         * A promotion as sent on the supplier page; unlike the cart's PromoActv, its contents are
         * plain strings.
         */
        public static class PromoActvBean {

            private String name;
            private List<String> contents;

            public String getName() {
                return name;
            }

            public List<String> getContents() {
                return contents;
            }
        }
    }

    /**
     * Goods part of the result: goods entries, the last-page marker and the category filters.
     */
    public static class SupplierGoodsBean {

        /**
         * Held as a String rather than a boolean, so any check on it is a text comparison.
         */
        private String isLast;
        private List<GoodsListBean> goodsList;
        private FiltersBean filters;

        public String getIsLast() {
            return isLast;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public FiltersBean getFilters() {
            return filters;
        }

        /**
         * One goods entry, with ids, name, price, image URL and sales count, all as strings.
         */
        public static class GoodsListBean {

            private String goodsId;
            private String specId;
            private String goodsName;
            /**
             * Price held as text; parse it before any arithmetic or sorting.
             */
            private String goodsPrice;
            private String logoUrl;
            private String saleNum;

            public String getGoodsId() {
                return goodsId;
            }

            public String getSpecId() {
                return specId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getSaleNum() {
                return saleNum;
            }
        }

        /**
         * Category filters for this supplier's goods; each category carries an id and a name.
         */
        public static class FiltersBean {

            private List<CategsBean> categs;

            public List<CategsBean> getCategs() {
                return categs;
            }

            public static class CategsBean {

                private String categId;
                private String categName;

                public String getCategId() {
                    return categId;
                }

                public String getCategName() {
                    return categName;
                }
            }
        }
    }
}
