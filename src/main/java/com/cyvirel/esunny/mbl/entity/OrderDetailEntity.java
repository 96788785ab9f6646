/*
 * Order detail response that is also a data-binding Observable: the @Bindable getters expose order
 * fields, and each setter stores a value then notifies listeners with that field's generated BR
 * id. A PropertyChangeRegistry holds the callbacks; it is transient, so it may be null after
 * deserialization, and notifyChange and addOnPropertyChangedCallback recreate it when needed.
 * Nested static classes turn pay-type, ship-type and status codes into Chinese display text,
 * returning an empty string or a fixed not-found text for unknown codes. The public fields can
 * also be written directly, which bypasses notification.
 */
package com.cyvirel.esunny.mbl.entity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.cyvirel.esunny.mbl.BR;
import com.cyvirel.esunny.mbl.entity.order.PromotionEntity;

import java.util.ArrayList;

/**
 * 订单详情实体
 *
 */

public class OrderDetailEntity extends BaseResEntity implements android.databinding.Observable {

    //部门编码
    public String deptNo;
    //订单ID
    public String orderId;
    //下单时间
    public String createDate;
    //订单系统时间
    public String sysDate;
    //最终订单金额
    public String finalMoney;
	//合计
    public String totalamount;
	//	订单备注
    public String comments;
    //	收货人
    public String contact;
    //	收货地址
    public String address;
    //	收货时间
    public String reqArrivedDate;
    //    运输方式
    public String shipType;
	//支付类型
    public String payTypeKey;
    public String token;
    public String orderstatuskey;
    public String orderstatusvalue;
    public String discountMoney;
    public String totalMoney;
    //	运费
    public String freight;


	//	重量
    public String weight;
    
    public String ordercode;
//    订单ID
    public String orderid;


    /**
     * 订单状态字段
     */
    public ArrayList<OrderStatus> orderStatus;
    //收款列表
    public ArrayList<PayType> paytype;
    //    订单中商品数据
    public ArrayList<OrderProduct> data;
    //    主商品中包含的赠品
    public ArrayList<GiftEntity> giftline;

    /**
     * Code constants for payTypeKey. getPayType compares literal strings, not these constants, so
     * changing a constant's value does not change the text that code maps to.
     */
    public static final class OrderPayTypeKey {

        /**
         * 快捷支付
         */
        public static final String PAY_TYPE_ZX = "1";
        /**
         * 线下支付
         */
        public static final String PAY_TYPE_XX = "4";
        /**
         * 账期支付
         */
        public static final String PAY_TYPE_HD = "3";
        /**
         * 货到付款
         */
        public static final String PAY_TYPE_ZQ = "2";
        /**
         * 微信支付
         */
        public static final String PAY_TYPE_WX = "12";


        /**
         * Returns the display text for a pay-type code; null or an unknown code gives an empty
         * string. Example: "4" gives the offline-payment text.
         */
        public static String getPayType(String payType) {

            if ("1".equals(payType)) {
                return "快捷支付";
            } else if ("4".equals(payType)) {
                return "线下支付";
            } else if ("2".equals(payType)) {
                return "货到付款";
            } else if ("3".equals(payType)) {
                return "账期支付";
            } else if ("12".equals(payType)) {
                return "微信支付";
            } else {
                return "";
            }
        }

    }

    public static final class ShipType {
        public static final String SHIPTYPE_H01 = "H01";
        public static final String SHIPTYPE_K01 = "K01";

        /**
         * Maps H01 and K01 to their display text; any other value, including null, gives an empty
         * string.
         */
        public static String getRetShipType(String shipType) {
            if (SHIPTYPE_H01.equals(shipType)) {
                return "我司提货";
            } else if (SHIPTYPE_K01.equals(shipType)) {
                return "自己送货";
            } else {
                return "";
            }
        }
    }

    /**
     * One entry in the order's status list: a status key, its value and its date.
     */
    public class OrderStatus extends BaseEntity {

        public String orderstatuskey;
        public String orderstatusvalue;
        public String statusdate;
    }

    /**
     * Three-letter order status codes and their lookup to display text.
     */
    public static class OrderStatusValue {

        public static final String STATUS_WAIT_COMMIT = "WCM";//待提交
        public static final String STATUS_WAIT_PAY = "WPA";//待付款
        public static final String STATUS_WAIT_AUDIT = "WAU";//待审核
        public static final String STATUS_CANCEL = "CAN";//审核不通过
        public static final String STATUS_WAIT_STOCKOUT = "WSO";//待发货
        public static final String STATUS_WAIT_SIGN = "WSN";//待签收
        public static final String STATUS_WAIT_REPAY = "WRP";//待还款
        public static final String STATUS_WAIT_CONFIRM = "WCF";//待还款确认
        public static final String STATUS_CLOSE = "CLO";//订单关闭
        public static final String STATUS_SUCCESS = "SUC";//交易成功
        public static final String STATUS_PAY_WAIT_AUDIT = "PAY";//已付款待审核

        /**
         * Checks the codes in declaration order. Null or an unrecognised code falls through to a
         * fixed not-found text, unlike the pay and ship lookups, which give an empty string.
         * Example: "WSN" gives the awaiting-signature text.
         */
        public static String getStatus(String statusValue) {
            if (OrderStatusValue.STATUS_WAIT_COMMIT.equals(statusValue)) {
                return "待提交";
            } else if (OrderStatusValue.STATUS_WAIT_PAY.equals(statusValue)) {
                return "待付款";
            } else if (OrderStatusValue.STATUS_WAIT_AUDIT.equals(statusValue)) {
                return "待审核";
            } else if (OrderStatusValue.STATUS_CANCEL.equals(statusValue)) {
                return "审核不通过";
            } else if (OrderStatusValue.STATUS_WAIT_STOCKOUT.equals(statusValue)) {
                return "待发货";
            } else if (OrderStatusValue.STATUS_WAIT_SIGN.equals(statusValue)) {
                return "待签收";
            } else if (OrderStatusValue.STATUS_WAIT_REPAY.equals(statusValue)) {
                return "待还款";
            } else if (OrderStatusValue.STATUS_WAIT_CONFIRM.equals(statusValue)) {
                return "待还款确认";
            } else if (OrderStatusValue.STATUS_CLOSE.equals(statusValue)) {
                return "订单关闭";
            } else if (OrderStatusValue.STATUS_SUCCESS.equals(statusValue)) {
                return "交易成功";
            } else if (OrderStatusValue.STATUS_PAY_WAIT_AUDIT.equals(statusValue)) {
                return "已付款待审核";
            }
            //正常情况下不会到达这里
            return "未查到状态";
        }
    }

    /**
     * One payment option offered for the order; isDefined is a primitive boolean, so it defaults
     * to false.
     */
    public class PayType extends BaseEntity {
        public String paykey;
        public String payvalue;
        public boolean isDefined;
    }

    /**
     * One product line of the order; isgift and isGlobal are strings rather than booleans.
     */
    public class OrderProduct extends BaseEntity {

        public String pno;
        public String npartno;
        public String pid;
        public String pname;
        public String unit;
        public String price;
        public String amount;
        public String partno;
        public String pmodel;
        public String qty;
        public String dpid;
        public String isgift;
        public String imgurl;
        public String isGlobal;

        //    主商品中包含的赠品
        public ArrayList<GiftEntity> gifts;

    }

    /**
     * Gift item, used both in each product line's gifts and in the order-level giftline list.
     */
    public class GiftEntity extends BaseEntity {

        public String pname;
        public String pno;
        public String num;
        public String unit;
        public String pid;
    }
    /**
     * Recreates the registry if it is null, then reports the change of the field with id brId to
     * every registered callback. With no callbacks registered, the call has no visible effect.
     */
    private void notifyChange(int brId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, brId);
    }

    /**
     * Transient, so it is not serialized and may be null after deserialization; all three methods
     * that use it check for null first.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {

        // Created on demand so callbacks can still be added to an instance whose registry was
        // never initialised.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }

        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {

        // A null registry holds no callbacks, so there is nothing to remove.
        if (propertyChangeRegistry != null)  {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }

    @Bindable
    public String getOrdercode() {
        return ordercode;
    }

    /**
     * Each setter below follows the same pattern: assign the field, then notify with the matching
     * BR id so bound views refresh. Assigning the public field directly skips that refresh.
     */
    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
        notifyChange(BR.ordercode);
    }

    @Bindable
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
        notifyChange(BR.orderid);

    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange(BR.address);

    }

    @Bindable
    public String getTotalamount() {
        return totalamount;
    }

    /**
     * totalamount is notified separately from totalMoney and finalMoney; setting one does not
     * refresh the others.
     */
    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
        notifyChange(BR.totalamount);

    }

    @Bindable
    public String getReqArrivedDate() {
        return reqArrivedDate;
    }

    public void setReqArrivedDate(String reqArrivedDate) {
        this.reqArrivedDate = reqArrivedDate;
        notifyChange(BR.reqArrivedDate);
    }

    @Bindable
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        notifyChange(BR.token);
    }

    @Bindable
    public String getOrderstatuskey() {
        return orderstatuskey;
    }

    public void setOrderstatuskey(String orderstatuskey) {
        this.orderstatuskey = orderstatuskey;
        notifyChange(BR.orderstatuskey);
    }

    @Bindable
    public String getOrderstatusvalue() {
        return orderstatusvalue;
    }

    public void setOrderstatusvalue(String orderstatusvalue) {
        this.orderstatusvalue = orderstatusvalue;
        notifyChange(BR.orderstatusvalue);
    }

    @Bindable
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
        notifyChange(BR.comments);

    }

    @Bindable
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
        notifyChange(BR.contact);

    }

    @Bindable
    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
        notifyChange(BR.shipType);
    }

    @Bindable
    public String getPayTypeKey() {
        return payTypeKey;
    }

    public void setPayTypeKey(String payTypeKey) {
        this.payTypeKey = payTypeKey;
        notifyChange(BR.payTypeKey);

    }

    @Bindable
    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
        notifyChange(BR.discountMoney);
    }

    @Bindable
    public String getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(String finalMoney) {
        this.finalMoney = finalMoney;
        notifyChange(BR.finalMoney);
    }

    @Bindable
    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
        notifyChange(BR.totalMoney);
    }

    @Bindable
    public String getSysDate() {
        return sysDate;
    }

    public void setSysDate(String sysDate) {
        this.sysDate = sysDate;
        notifyChange(BR.sysDate);
    }

    @Bindable
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
        notifyChange(BR.createDate);
    }
    @Bindable
    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
        notifyChange(BR.deptNo);
    }

    /**
     * Reads the camel-case orderId field, not the lower-case orderid returned by getOrderid.
     */
    @Bindable
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
        notifyChange(BR.orderId);
    }

    @Bindable
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
        notifyChange(BR.freight);
    }

    @Bindable
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
        notifyChange(BR.weight);

    }
    @Bindable
    public ArrayList<OrderStatus> getOrderStatus() {
        return orderStatus;
    }

    /**
     * Notifies only when the list reference is replaced; adding to or removing from the existing
     * list sends no notification.
     */
    public void setOrderStatus(ArrayList<OrderStatus> orderStatus) {
        this.orderStatus = orderStatus;
        notifyChange(BR.orderStatus);

    }
    @Bindable
    public ArrayList<PayType> getPaytype() {
        return paytype;
    }

    public void setPaytype(ArrayList<PayType> paytype) {
        this.paytype = paytype;
        notifyChange(BR.paytype);
    }
    @Bindable
    public ArrayList<OrderProduct> getData() {
        return data;
    }

    public void setData(ArrayList<OrderProduct> data) {
        this.data = data;
        notifyChange(BR.data);
    }
    /**
     * Returns promotionList, which is declared at the end of the class; like the other list
     * fields, it is public and may be null.
     */
    @Bindable
    public ArrayList<PromotionEntity> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(ArrayList<PromotionEntity> promotionList) {
        this.promotionList = promotionList;
        notifyChange(BR.promotionList);

    }
    @Bindable
    public ArrayList<GiftEntity> getGiftline() {
        return giftline;
    }

    public void setGiftline(ArrayList<GiftEntity> giftline) {
        this.giftline = giftline;
        notifyChange(BR.giftline);
    }

    /**
     * Read by getPromotionList; only setPromotionList notifies observers, so direct writes to this
     * field do not refresh bound views.
     */
    public ArrayList<PromotionEntity> promotionList;
}
