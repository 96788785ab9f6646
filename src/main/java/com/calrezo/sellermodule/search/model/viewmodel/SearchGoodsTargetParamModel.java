/*
 * Jump parameters for the search page: a keyword and two category ids, each with a getter only.
 */
package com.calrezo.sellermodule.search.model.viewmodel;

/**
 * 搜索页的跳转参数 (target_param)
 */
public class SearchGoodsTargetParamModel {
    private String keyword;
    private String categoryid;
    private String firstcategoryid;

    public String getKeyword() {
        return keyword;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getFirstcategoryid() {
        return firstcategoryid;
    }
}
