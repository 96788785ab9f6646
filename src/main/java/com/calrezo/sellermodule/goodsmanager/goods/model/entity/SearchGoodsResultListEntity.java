/*
 * Holds a search result page as an isLast flag string plus the raw JSON text in jsonData, which is
 * left unparsed in this class.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;
/**
 * 搜索商品结果（jsonData 保存原始 json）
 */
public class SearchGoodsResultListEntity {
    private String isLast;
    private String jsonData;

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
