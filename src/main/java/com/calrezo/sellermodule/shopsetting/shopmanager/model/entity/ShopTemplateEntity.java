/*
 * Holds a template's id and logo link; equality and hash use only the id, so two instances with
 * the same id match in lists and hash sets whatever their logo.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 店铺当前模板信息（shoppageinfo.do 的 templateInfo）
 */
public class ShopTemplateEntity implements Serializable {

    private String id;
    private String logoUrl;

    public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * 同一模板 id 视为同一模板（indexOf 查找用）
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ShopTemplateEntity && TextUtils.equals(id, ((ShopTemplateEntity) o).id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal ids give equal hashes, and two null ids count as equal through
        // TextUtils.equals and both hash to 0.
        return id == null ? 0 : id.hashCode();
    }
}
