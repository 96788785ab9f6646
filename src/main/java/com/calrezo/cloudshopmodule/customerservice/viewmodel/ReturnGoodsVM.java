/*
 * Page data for a return request, built by copying each field of a GoodsListModel in the
 * constructor. Afterwards only isFullCut can be changed.
 */
package com.calrezo.cloudshopmodule.customerservice.viewmodel;

import java.util.List;
import com.calrezo.cloudshopmodule.customerservice.model.GoodsListModel;

/**
 * 退货申请页的数据.
 */
public class ReturnGoodsVM {

    private List<GoodsListVM> list;
    private List<String> urlList;
    private String isFullCut;
    private String reason;
    private String memo;
    private String applyAmount;
    private String totalAmount;
    private String maxReturnAmount;

    public List<GoodsListVM> getList() {
        return list;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public String getIsFullCut() {
        return isFullCut;
    }

    /**
     * Replaces only this object's value; the GoodsListModel it came from keeps its own.
     */
    public void setIsFullCut(String isFullCut) {
        this.isFullCut = isFullCut;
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

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getMaxReturnAmount() {
        return maxReturnAmount;
    }
    /**
     * Lists are copied by reference, so the items and their selector flags are shared with the
     * model's list. A null model throws NullPointerException.
     */
    public ReturnGoodsVM(GoodsListModel model) {
        list = model.getGoodsList();
        urlList = model.getUrlList();
        isFullCut = model.getIsFullCut();
        reason = model.getReason();
        memo = model.getMemo();
        applyAmount = model.getApplyAmount();
        totalAmount = model.getTotalAmount();
        maxReturnAmount = model.getMaxReturnAmount();
    }
}
