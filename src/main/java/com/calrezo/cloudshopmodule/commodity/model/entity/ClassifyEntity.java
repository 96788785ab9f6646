/*
 * Holds a flat list of top-level categories, each with a String id and a name. The fields have
 * getters only.
 */
package com.calrezo.cloudshopmodule.commodity.model.entity;

import java.util.List;

/**
 * 一级分类 (GOODS_CATEG_LIST).
 */
public class ClassifyEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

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
