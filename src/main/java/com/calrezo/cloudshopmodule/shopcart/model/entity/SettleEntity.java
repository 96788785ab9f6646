/*
 * Result of a settlement check: a numeric state, two messages, a goods status result string and a
 * list of per-goods status rows in the nested static class. Nothing here interprets state or the
 * status strings; a caller reads them after the setters have filled them in. Unlike
 * SettleSuccessEntity and its parts, neither this class nor its nested class implements
 * Serializable.
 */
package com.calrezo.cloudshopmodule.shopcart.model.entity;

import java.util.List;

/**
 * 描述：结算检测商品信息
 */
public class SettleEntity {

    private String msg;
    private String notSettleMsg;
    private String goodsStatusResult;
    /**
     * Primitive int, so an instance whose state was never set reads 0, not null, and a caller
     * cannot tell an unset state from an explicit 0.
     */
    private int state;
    /**
     * Null until set; the getter hands back this same list object, so changes a caller makes to it
     * are visible through this entity.
     */
    private List<GoodsStatusListEntity> goodsStatusList;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNotSettleMsg(String notSettleMsg) {
        this.notSettleMsg = notSettleMsg;
    }

    public void setGoodsStatusResult(String goodsStatusResult) {
        this.goodsStatusResult = goodsStatusResult;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setGoodsStatusList(List<GoodsStatusListEntity> goodsStatusList) {
        this.goodsStatusList = goodsStatusList;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotSettleMsg() {
        return notSettleMsg;
    }

    public String getGoodsStatusResult() {
        return goodsStatusResult;
    }

    public int getState() {
        return state;
    }

    public List<GoodsStatusListEntity> getGoodsStatusList() {
        return goodsStatusList;
    }

    @Override
    public String toString() {
        // Leaves goodsStatusList to the list's own toString, which for a standard list such as
        // ArrayList prints each row through GoodsStatusListEntity.toString below; a null list
        // prints as goodsStatusList=null.
        return "SettleEntity{" +
                "msg='" + msg + '\'' +
                ", notSettleMsg='" + notSettleMsg + '\'' +
                ", goodsStatusResult='" + goodsStatusResult + '\'' +
                ", state=" + state +
                ", goodsStatusList=" + goodsStatusList +
                '}';
    }

    /**
     * Static nested row holding one goods line's status at settlement, as seven string fields;
     * because it is static it can be created without an enclosing SettleEntity.
     */
    public static class GoodsStatusListEntity {

        private String specId;
        private String goodsId;
        private String goodsSpecJson;
        private String goodsName;
        private String status;
        private String goodsLogo;
        private String goodsQuantity;

        public String getGoodsLogo() {
            return goodsLogo;
        }

        public void setGoodsLogo(String goodsLogo) {
            this.goodsLogo = goodsLogo;
        }

        public String getGoodsQuantity() {
            return goodsQuantity;
        }

        public void setGoodsQuantity(String goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
        }


        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsSpecJson(String goodsSpecJson) {
            this.goodsSpecJson = goodsSpecJson;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSpecId() {
            return specId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsSpecJson() {
            return goodsSpecJson;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public String toString() {
            return "GoodsStatusListEntity{" +
                    "specId='" + specId + '\'' +
                    ", goodsId='" + goodsId + '\'' +
                    ", goodsSpecJson='" + goodsSpecJson + '\'' +
                    ", goodsName='" + goodsName + '\'' +
                    ", status='" + status + '\'' +
                    ", goodsLogo='" + goodsLogo + '\'' +
                    ", goodsQuantity='" + goodsQuantity + '\'' +
                    '}';
        }
    }
}
