/*
 * Read-only hot category entry with its id, display name and logo URL, exposed only through
 * getters.
 */
package com.calrezo.cloudshopmodule.main.model.entity;


/**
 * 首页热门分类.
 */
public class HotGoodsCategsEntity {

    private String subjectId;
    private String subjectName;
    private String logoUrlS;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getLogoUrlS() {
        return logoUrlS;
    }
}
