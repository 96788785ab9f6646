/*
 * Holds categories that each carry their own list of sub-categories. The SubCategoryBean items are
 * what CommodityClassifyExpandAdapter shows as child rows, and their categId is what it passes to
 * the goods list.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

/**
 * 二级分类及其子分类 (GOODS_CATEG_LIST).
 */
public class ClassifyTwoEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String categId;
        private String categName;
        /**
         * Nothing here initialises this list, so it is null when no value was filled in.
         */
        private List<SubCategoryBean> subCategory;

        public String getCategId() {
            return categId;
        }

        public String getCategName() {
            return categName;
        }

        public List<SubCategoryBean> getSubCategory() {
            return subCategory;
        }

        public static class SubCategoryBean {

            private String categId;
            private String categName;
            /**
             * The logo URL is kept as text; the adapter in this document reads only the id and the
             * name.
             */
            private String logoUrl;

            public String getCategId() {
                return categId;
            }

            public String getCategName() {
                return categName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }
        }
    }
}
