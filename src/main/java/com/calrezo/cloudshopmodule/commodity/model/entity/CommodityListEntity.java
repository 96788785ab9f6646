/*
 * Mutable result of a goods listing that holds the goods, an int total, an isLast string, the
 * filter options offered for the listing and a supplier list. FiltersBean nests four option lists:
 * brands, categories, price types and supplier categories, each made of small id/name beans. The
 * category and price-type beans also carry a selection flag that stays false until a caller sets
 * it. Only supplierList and supplierCategs start as empty lists; goodsList, filters and the other
 * three option lists stay null until their setters run.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 供货商列表下商品列表Entity
 */


public class CommodityListEntity {

    /**
     * Held as raw text; nothing here converts or checks it.
     */
    private String isLast;
    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int total;
    /**
     * Null until setFilters is called, so callers must check it before reading its lists.
     */
    private FiltersBean filters;
    /**
     * Null until set, unlike supplierList, so an absent value stays distinct from an empty one.
     */
    private List<GoodsInfoEntity> goodsList;

    /**
     * Starts as an empty ArrayList, so getSupplierList returns a non-null list until
     * setSupplierList replaces it. Passing null to that setter makes it null again.
     */
    private List<SupplierBasicSchemaEntity> supplierList = new ArrayList<>();

    public List<SupplierBasicSchemaEntity> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<SupplierBasicSchemaEntity> supplierList) {
        this.supplierList = supplierList;
    }

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public FiltersBean getFilters() {
        return filters;
    }

    public void setFilters(FiltersBean filters) {
        this.filters = filters;
    }

    public List<GoodsInfoEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsInfoEntity> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Filter options. Only supplierCategs is pre-initialised; brands, categs and priceTypes are
     * null until their setters run.
     */
    public static class FiltersBean {
        /**
         * brandId : 2c71af66-2f10-4020-9020-d755d9a079a9
         * brandName : Apple/苹果
         */

        private List<BrandsBean> brands;
        /**
         * categId : 0af5723b-7665-4d93-adb6-719a6c513e5a
         * categName : 数码产品
         */

        private List<CategsBean> categs;
        /**
         * typeName : 积分支付商品
         * typeId : 1
         */

        private List<PriceTypesBean> priceTypes;

        /**
         * Empty by default, so iterating over it needs no null check unless a setter stores null.
         */
        private List<SupplierCategsBean> supplierCategs = new ArrayList<>();

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public void setBrands(List<BrandsBean> brands) {
            this.brands = brands;
        }

        public List<CategsBean> getCategs() {
            return categs;
        }

        public void setCategs(List<CategsBean> categs) {
            this.categs = categs;
        }

        public List<PriceTypesBean> getPriceTypes() {
            return priceTypes;
        }

        public void setPriceTypes(List<PriceTypesBean> priceTypes) {
            this.priceTypes = priceTypes;
        }

        public List<SupplierCategsBean> getSupplierCategs() {
            return supplierCategs;
        }

        public void setSupplierCategs(List<SupplierCategsBean> supplierCategs) {
            this.supplierCategs = supplierCategs;
        }

        /**
         * Brand option holding an id and a display name, both plain strings with no validation.
         */
        public static class BrandsBean {
            private String brandId;
            private String brandName;

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }

        /**
         * Category option whose isSelected flag is local state. It is false on construction and
         * changes only through setSelected.
         */
        public static class CategsBean {
            private String categId;
            private String categName;
            private boolean isSelected;

            public String getCategName() {
                return categName;
            }

            public void setCategName(String categName) {
                this.categName = categName;
            }

            public String getCategId() {
                return categId;
            }

            public void setCategId(String categId) {
                this.categId = categId;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }

        /**
         * Price-type option. typeId is a String even when its value is numeric, so ids compare as
         * text.
         */
        public static class PriceTypesBean {
            private String typeName;
            private String typeId;
            /**
             * Defaults to false and, like CategsBean.isSelected, changes only through setSelected.
             */
            private boolean isSelected;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }

        /**
         * Supplier category option with the same id/name shape as CategsBean but no selection
         * flag.
         */
        public static class SupplierCategsBean {
            private String categId;
            private String categName;

            public String getCategName() {
                return categName;
            }

            public void setCategName(String categName) {
                this.categName = categName;
            }

            public String getCategId() {
                return categId;
            }

            public void setCategId(String categId) {
                this.categId = categId;
            }
        }
    }
}
