/*
 * Serializable template id and name from the home data's templateInfo, read through getters only.
 */
package com.calrezo.sellermodule.main.model.entity;

import java.io.Serializable;

/**
 * 店铺模板信息（首页数据 templateInfo）。
 */
public class TabShopTemplateEntity implements Serializable {
    private static final long serialVersionUID = 5069741238805517342L;

    private String templateId;
    private String templateName;

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }
}
