/*
 * Read-only page of picked goods: an isLast string and a list of ListBean rows with ids, supplier,
 * name, logo URL, unpack and spec text.
 */
package com.calrezo.cloudshopmodule.pickgoods.model.entitys;

import java.util.List;

/**
 * 已选商品列表 (PURCHASED_GOODS_LIST).
 */
public class HasPickGoodsEntity {

    /**
     * A string, not a boolean, so callers compare its text.
     */
    private String isLast;
    private List<ListBean> list;

    public String getIsLast() {
        return isLast;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goodsId;
        private String specId;
        private String supplierId;
        private String goodsName;
        private String logoUrl;
        /**
         * A plain string here, whereas EditGoodsEntity holds unpack as an UnpackGoodsEntity
         * object.
         */
        private String unpack;
        private String specProperties;

        public String getGoodsId() {
            return goodsId;
        }

        public String getSpecId() {
            return specId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getUnpack() {
            return unpack;
        }

        public String getSpecProperties() {
            return specProperties;
        }
    }
}
