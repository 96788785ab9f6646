/*
 * Read-only, serializable description of one template: id, code, name, logo link and preview link.
 * It defines no equals, so list lookups compare by identity, unlike ShopTemplateEntity, which
 * matches by id.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj;

import java.io.Serializable;

/**
 * 模板列表中的一个模板
 */
public class ShopTemplateObject implements Serializable {

    private String id;
    private String code;
    private String name;
    private String logoUrl;
    private String previewUrl;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
