/*
 * Pairs a list of ShopTemplateObject with a code string; the code can be changed after parsing
 * through setCode, while the list has only a getter. Either may be null when absent from the data.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.entity;

import com.calrezo.sellermodule.shopsetting.shopmanager.view.viewobj.ShopTemplateObject;

import java.util.List;

/**
 * 模板列表（templatelist.do）：code 为店铺当前使用的模板编码
 */
public class ShopTemplateListEntity {

    private String code;
    private List<ShopTemplateObject> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ShopTemplateObject> getList() {
        return list;
    }
}
