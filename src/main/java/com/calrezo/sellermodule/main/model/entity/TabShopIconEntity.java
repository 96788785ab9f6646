/*
 * Describes one configurable icon entry: image URLs, title and brief, a target module and URL,
 * ordering and version text, an access flag from IconAuthorityEntity, a push TargetCondition and
 * an optional goods list. Instances fill the icon lists and single icon fields of TabShopEntity.
 * Every value is stored and returned as given, with no defaults or checks.
 */
package com.calrezo.sellermodule.main.model.entity;

import com.calrezo.commonframework.push.model.TargetCondition;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 个人tab icon信息
 *
 */

public class TabShopIconEntity implements Serializable {

    /**
     * Null unless supplied; the getter returns the stored list itself, so edits made through it
     * change this icon.
     */
    private List<GoodsEntity> goodsList;

    private String iconId;
    private String iconsUrl;
    private String paramContent;
    private String brief; //描述
    private String title; //标题
    /**
     * Compare with equals against "0" or "1"; a null or any other value matches neither branch of
     * this convention.
     */
    private String targetMod; //目标模块 0：H5链接 1：原生
    private String targetURL; //目标地址
    /**
     * Sort key kept as text: compared as strings, "10" orders before "9", so parse it to a number
     * before ordering icons.
     */
    private String sortid;
    private String version; //版本号
    /**
     * May be null; check it before reading isallow, and compare that flag with
     * IconAuthorityEntity.ALLOW.
     */
    private IconAuthorityEntity iconAuthority;//Icon权限
    private String locationEnDes;

    private String modulePosition;
    /**
     * Push-style target condition attached to this icon; toString does not include it.
     */
    private TargetCondition targetConditonSchema;
    private String markIconsUrl;

    public List<GoodsEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getIconsUrl() {
        return iconsUrl;
    }

    public void setIconsUrl(String iconsUrl) {
        this.iconsUrl = iconsUrl;
    }

    public String getParamContent() {
        return paramContent;
    }

    public void setParamContent(String paramContent) {
        this.paramContent = paramContent;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetMod() {
        return targetMod;
    }

    public void setTargetMod(String targetMod) {
        this.targetMod = targetMod;
    }

    public String getTargetURL() {
        return targetURL;
    }

    public void setTargetURL(String targetURL) {
        this.targetURL = targetURL;
    }

    public String getSortid() {
        return sortid;
    }

    public void setSortid(String sortid) {
        this.sortid = sortid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public IconAuthorityEntity getIconAuthority() {
        return iconAuthority;
    }

    public void setIconAuthority(IconAuthorityEntity iconAuthority) {
        this.iconAuthority = iconAuthority;
    }

    public String getLocationEnDes() {
        return locationEnDes;
    }

    public void setLocationEnDes(String locationEnDes) {
        this.locationEnDes = locationEnDes;
    }

    public String getModulePosition() {
        return modulePosition;
    }

    public void setModulePosition(String modulePosition) {
        this.modulePosition = modulePosition;
    }

    public TargetCondition getTargetConditonSchema() {
        return targetConditonSchema;
    }

    public void setTargetConditonSchema(TargetCondition targetConditonSchema) {
        this.targetConditonSchema = targetConditonSchema;
    }

    public String getMarkIconsUrl() {
        return markIconsUrl;
    }

    public void setMarkIconsUrl(String markIconsUrl) {
        this.markIconsUrl = markIconsUrl;
    }

    /**
     * Leaves out goodsList and targetConditonSchema; iconAuthority prints through
     * IconAuthorityEntity.toString, or as null when absent.
     */
    @Override
    public String toString() {
        return "TabShopIconEntity{" +
                "iconId='" + iconId + '\'' +
                ", iconsUrl='" + iconsUrl + '\'' +
                ", paramContent='" + paramContent + '\'' +
                ", brief='" + brief + '\'' +
                ", title='" + title + '\'' +
                ", targetMod='" + targetMod + '\'' +
                ", targetURL='" + targetURL + '\'' +
                ", sortid='" + sortid + '\'' +
                ", version='" + version + '\'' +
                ", iconAuthority=" + iconAuthority +
                ", locationEnDes='" + locationEnDes + '\'' +
                ", modulePosition='" + modulePosition + '\'' +
                ", markIconsUrl='" + markIconsUrl + '\'' +
                '}';
    }
}
