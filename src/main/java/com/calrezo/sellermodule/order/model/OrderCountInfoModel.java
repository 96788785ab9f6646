/*
 * Holds per-category order counts as strings, and the setters store the raw values. Three getters
 * wrap their count in a Chinese tab label, while the total, its description and the hasNew value
 * are returned exactly as stored.
 */
package com.calrezo.sellermodule.order.model;

/**
 * 类说明: 订单数量
 */

public class OrderCountInfoModel {
   private String newOrderCount;
   private String pretreatmentOrderCount;
   private String confirmOrderCount;
   private String totalOrderCount;
   private String totalOrderCountDes;
   private String hasNew;

    /**
     * Builds the label by string concatenation, so a count of "5" yields "新订单(5)" and an unset
     * count yields "新订单(null)".
     */
    public String getNewOrderCount() {
        return "新订单("+newOrderCount+")";
    }

    public void setNewOrderCount(String newOrderCount) {
        this.newOrderCount = newOrderCount;
    }

    /**
     * Uses the same labelling as the new-order getter, applied to the pending count.
     */
    public String getPretreatmentOrderCount() {
        return "待处理("+pretreatmentOrderCount+")";
    }

    public void setPretreatmentOrderCount(String pretreatmentOrderCount) {
        this.pretreatmentOrderCount = pretreatmentOrderCount;
    }

    /**
     * Uses the same labelling for the completed count; the setter still stores the bare number.
     */
    public String getConfirmOrderCount() {
        return "已完成("+confirmOrderCount+")";
    }

    public void setConfirmOrderCount(String confirmOrderCount) {
        this.confirmOrderCount = confirmOrderCount;
    }

    public String getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(String totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public String getTotalOrderCountDes() {
        return totalOrderCountDes;
    }

    public void setTotalOrderCountDes(String totalOrderCountDes) {
        this.totalOrderCountDes = totalOrderCountDes;
    }

    public String getHasNew() {
        return hasNew;
    }

    public void setHasNew(String hasNew) {
        this.hasNew = hasNew;
    }

}
