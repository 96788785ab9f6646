/*
 * Response model for a category list. Each top-level entry has an id, a name and a list of
 * subcategories, and each subcategory has its own id and name.
 */
package com.cyvirel.esunny.mbl.classify.model.entity;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

import java.util.List;

/**
 * mobileCategory.do 返回的分类列表：一级分类及其二级分类
 */
public class GoodsClassifyNameListEntity extends Response<List<GoodsClassifyNameListEntity.GoodsClassifyNameBean>> {

    /**
     * A top-level category. Its subcategory list is whatever the response held, with no default,
     * so it can be null.
     */
    public static class GoodsClassifyNameBean {
        private int id;
        private String name;
        private List<SubGoodsClassifyBean> subGoodsClassifyList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SubGoodsClassifyBean> getSubGoodsClassifyList() {
            return subGoodsClassifyList;
        }

        /**
         * A second-level category carrying only an id and a name.
         */
        public static class SubGoodsClassifyBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
