/*
 * Read-only holder for a return's goods, image URLs, reason, memo and amounts. It has no setters
 * or constructor, and ReturnGoodsVM copies every field out of it.
 */
package com.calrezo.cloudshopmodule.customerservice.model;

import java.util.List;
import com.calrezo.cloudshopmodule.customerservice.viewmodel.GoodsListVM;

/**
 * 退货商品列表 (RETURN_GOODS_LIST / RETURN_VIEW 的 returnInfo).
 */
public class GoodsListModel {

    private List<GoodsListVM> goodsList;
    private List<String> urlList;
    private String reason;
    private String memo;
    /**
     * Amounts and the isFullCut flag are strings, so callers must parse or compare the text before
     * using them.
     */
    private String applyAmount;
    private String isFullCut;
    private String totalAmount;
    private String maxReturnAmount;

    public List<GoodsListVM> getGoodsList() {
        return goodsList;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public String getReason() {
        return reason;
    }

    public String getMemo() {
        return memo;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getIsFullCut() {
        return isFullCut;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getMaxReturnAmount() {
        return maxReturnAmount;
    }
}
