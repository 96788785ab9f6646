/*
 * Holds the order-count data the order screens show, taken field by field from an OrdercountModel.
 * It keeps one count model per category (total, self-pickup, delivery, shared, bound, all and POS)
 * plus a plain description string for platform orders. Setters let callers replace any category
 * afterwards. currentItem starts at 0 and is only stored and returned here.
 */
package com.calrezo.sellermodule.order.viewmodel;

import com.calrezo.sellermodule.order.model.OrderCountInfoModel;
import com.calrezo.sellermodule.order.model.OrdercountModel;

public class OrderCountInfoVM {

    /**
     * 总订单
     */
    private OrderCountInfoModel totalCountInfo;
    /**
     * 自提订单信息
     */
    private OrderCountInfoModel selfgetOrderCountInfo;
    /**
     * 配送订单信息
     */
    private OrderCountInfoModel sendOrderCountInfo;
    /**
     * 平台单信息
     */
    private String platformOrderCountDes;
    /**
     * 当前选中项
     */
    private int currentItem = 0;

    /**
     * 分享订单
     */
    private OrderCountInfoModel shareOrderCountInfoModel;
    /**
     * 绑定订单
     */
    private OrderCountInfoModel bindOrderCountInfoModel;

    /**
     * 全部订单
     */
    private OrderCountInfoModel allCountInfo;

    /**
     * POS订单
     */
    private OrderCountInfoModel posOrderCountInfoModel;


    /**
     * ordercountModel must not be null, since its getters are called without a check; any category
     * it returns as null stays null here.
     */
    public OrderCountInfoVM(OrdercountModel ordercountModel){
        this.totalCountInfo = ordercountModel.getTotalCountInfoModel();
        this.selfgetOrderCountInfo = ordercountModel.getSelfgetOrderCountInfoModel();
        this.sendOrderCountInfo = ordercountModel.getSendOrderCountInfoModel();
        // The platform entry keeps only a text description and no count model, which matches the
        // popup's fourth item sending no model.
        this.platformOrderCountDes = ordercountModel.getPlatformOrderCountDes();
        this.shareOrderCountInfoModel = ordercountModel.getShareOrderCountInfoModel();
        this.bindOrderCountInfoModel = ordercountModel.getBindOrderCountInfoModel();
        this.allCountInfo = ordercountModel.getAllCountInfoModel();
        this.posOrderCountInfoModel = ordercountModel.getPosOrderCountInfoModel();
    }

    /**
     * The order popup reads this for the first tab's label and passes it with the index "0"
     * callback, so it must be non-null when the popup is shown with this object.
     */
    public OrderCountInfoModel getTotalCountInfo() {
        return totalCountInfo;
    }

    public void setTotalCountInfo(OrderCountInfoModel totalCountInfo) {
        this.totalCountInfo = totalCountInfo;
    }

    /**
     * The popup reads this for the second tab and passes it with index "1".
     */
    public OrderCountInfoModel getSelfgetOrderCountInfo() {
        return selfgetOrderCountInfo;
    }

    public void setSelfgetOrderCountInfo(OrderCountInfoModel selfgetOrderCountInfo) {
        this.selfgetOrderCountInfo = selfgetOrderCountInfo;
    }

    /**
     * The popup reads this for the third tab and passes it with index "2".
     */
    public OrderCountInfoModel getSendOrderCountInfo() {
        return sendOrderCountInfo;
    }

    public void setSendOrderCountInfo(OrderCountInfoModel sendOrderCountInfo) {
        this.sendOrderCountInfo = sendOrderCountInfo;
    }

    public String getPlatformOrderCountDes() {
        return platformOrderCountDes;
    }

    public void setPlatformOrderCountDes(String platformOrderCountDes) {
        this.platformOrderCountDes = platformOrderCountDes;
    }

    /**
     * currentItem defaults to 0, and nothing in this class ties its value to a particular
     * category.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * The shared, bound, all and POS models are set in the constructor but are not read by the
     * popup code.
     */
    public OrderCountInfoModel getBindOrderCountInfoModel() {
        return bindOrderCountInfoModel;
    }

    public void setBindOrderCountInfoModel(OrderCountInfoModel bindOrderCountInfoModel) {
        this.bindOrderCountInfoModel = bindOrderCountInfoModel;
    }

    public OrderCountInfoModel getShareOrderCountInfoModel() {
        return shareOrderCountInfoModel;
    }

    public void setShareOrderCountInfoModel(OrderCountInfoModel shareOrderCountInfoModel) {
        this.shareOrderCountInfoModel = shareOrderCountInfoModel;
    }

    public OrderCountInfoModel getAllCountInfo() {
        return allCountInfo;
    }

    public void setAllCountInfo(OrderCountInfoModel allCountInfo) {
        this.allCountInfo = allCountInfo;
    }

    public OrderCountInfoModel getPosOrderCountInfoModel() {
        return posOrderCountInfoModel;
    }

    public void setPosOrderCountInfoModel(OrderCountInfoModel posOrderCountInfoModel) {
        this.posOrderCountInfoModel = posOrderCountInfoModel;
    }
}
