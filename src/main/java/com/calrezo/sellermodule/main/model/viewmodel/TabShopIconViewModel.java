/*
 * Mutable view model for one icon or module entry: image URL, text, target module and URL, sort
 * key, version, authority data, location label and module position. Its copy constructor fills all
 * twelve fields from a TabShopIconEntity. The no-arg constructor leaves them null for the setters
 * to fill, and toString prints every field.
 */
package com.calrezo.sellermodule.main.model.viewmodel;

import com.calrezo.sellermodule.main.model.entity.IconAuthorityEntity;
import com.calrezo.sellermodule.main.model.entity.TabShopIconEntity;

/**
 * 私域管理模块item
 */
public class TabShopIconViewModel {
    private String iconId;
    private String iconsUrl;  //图标url
    private String paramContent;
    private String brief;
    private String title;

    private String targetMod;
    private String targetURL;

    /**
     * Stored as a String, so comparing sortid values directly orders them as text, e.g. "10"
     * before "9".
     */
    private String sortid;
    private String version;
    /**
     * Assigned from entity.getIconAuthority() with no copy made here.
     */
    private IconAuthorityEntity iconAuthority;
    private String locationEnDes;

    /**
     * Kept as a String code, so test it with equals("4") rather than ==.
     */
    private String modulePosition; //模块所在位置（1：处理事务 2:消息 3：我的订单 4：轮播 5：广告大图 6：广告小图 7：开机广告）

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public TabShopIconViewModel(){}

    /**
     * Copies each field one to one from the entity, and a null entity throws NullPointerException
     * on the first getter. A field added to this class also needs a line here, its own getter and
     * setter, and an entry in toString.
     */
    public TabShopIconViewModel(TabShopIconEntity entity) {
        this.iconId = entity.getIconId();
        this.iconsUrl = entity.getIconsUrl();
        this.paramContent = entity.getParamContent();
        this.brief = entity.getBrief();
        this.title = entity.getTitle();
        this.targetMod = entity.getTargetMod();
        this.targetURL = entity.getTargetURL();
        this.sortid = entity.getSortid();
        this.version = entity.getVersion();
        this.iconAuthority = entity.getIconAuthority();
        this.locationEnDes = entity.getLocationEnDes();
        this.modulePosition = entity.getModulePosition();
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

    /**
     * String fields are wrapped in single quotes, while iconAuthority is printed unquoted through
     * its own toString; null fields print as null.
     */
    @Override
    public String toString() {
        return "TabShopIconViewModel{" +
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
                '}';
    }
}
