/*
 * Holds brands grouped by first letter: each group has a letter and a list of brands, each brand
 * an int id and a name. The fields have getters only, and nothing in this class sets them.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

/**
 * 品牌列表 (BRAND_LIST), 按首字母分组.
 */
public class BrandEntity {

    private List<ListByGroupBean> listByGroup;

    public List<ListByGroupBean> getListByGroup() {
        return listByGroup;
    }

    public static class ListByGroupBean {

        private String letter;
        private List<BrandsBean> brands;

        public String getLetter() {
            return letter;
        }

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public static class BrandsBean {

            private int brandId;
            private String brandName;

            public int getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }
        }
    }
}
