/*
 * Plain Serializable bean of String fields, such as querystring, categoryid and shopNo, with one
 * getter and one setter each and no other logic. Unlike the observable entities it notifies
 * nobody, so a bound view will not see changes made through its setters.
 */
package com.cyvirel.esunny.mbl.newentity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field makes older serialized instances fail to deserialize.
 */
public class SearchResultForH5Entity implements Serializable {
    /**
     * Every field is a String that defaults to null; setters accept null and empty strings without
     * checks.
     */
    private String querystring;
    private String npartno;
    private String ptype;
    private String flag;

    private String dpids;
    private String categoryid;
    private String ishot;

    private String markid;

    /**
     * 门店号
     */
    private String shopNo;
    private String deptType;
    private String isRecommend;
    /**
     * 页面标题
     */
    private String pageTitle;
    private String activeid;

    private String topicid;



    /**
     * Accessors here only read and write the field; no notification, validation or trimming
     * happens.
     */
    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }


    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getQuerystring() {
        return querystring;
    }

    public void setQuerystring(String querystring) {
        this.querystring = querystring;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getMarkid() {
        return markid;
    }

    public void setMarkid(String markid) {
        this.markid = markid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getNpartno() {
        return npartno;
    }

    public void setNpartno(String npartno) {
        this.npartno = npartno;
    }

    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public String getDpids() {
        return dpids;
    }

    public void setDpids(String dpids) {
        // dpids is stored as one String; this class neither splits nor parses it.
        this.dpids = dpids;
    }
}
