/*
 * Plain mutable holder for brand data in two shapes, a grouped list and a flat list, plus an
 * isGroup string. It does no validation or copying, so the getters return the stored list
 * references.
 */
package com.calrezo.cloudshopmodule.commodity.model.viewmodel;

import com.calrezo.cloudshopmodule.commodity.model.entity.BrandListByGroupEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.BrandSchemaEntity;

import java.util.List;

public class BrandViewModel {

    private String isGroup;
    private List<BrandListByGroupEntity> listByGroup;
    private List<BrandSchemaEntity> list;

    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public List<BrandListByGroupEntity> getListByGroup() {
        return listByGroup;
    }

    public void setListByGroup(List<BrandListByGroupEntity> listByGroup) {
        this.listByGroup = listByGroup;
    }

    public List<BrandSchemaEntity> getList() {
        return list;
    }

    public void setList(List<BrandSchemaEntity> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and prints the lists through their own
        // toString.
        return "BrandViewModel{" +
                "isGroup='" + isGroup + '\'' +
                ", listByGroup=" + listByGroup +
                ", list=" + list +
                '}';
    }

}
