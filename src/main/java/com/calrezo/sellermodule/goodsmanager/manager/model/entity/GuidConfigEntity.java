package com.calrezo.sellermodule.goodsmanager.manager.model.entity;

import java.util.List;

/**
 * Field names follow the keys in the comment below. Every value, including rangNum and ids, is a
 * String and must be parsed before arithmetic.
 */
public class GuidConfigEntity {

    /**
     * guidUrl : string
     * deliveryTimeList : [{"id":"string","desc":"string"}]
     * rangList : [{"rangName":"string","rangId":"string","rangNum":"string"}]
     */

    public String guidUrl;
    public List<DeliveryTimeEntity> deliveryTimeList;
    public List<RangListEntity> rangList;

    public static class DeliveryTimeEntity {
        /**
         * id : string
         * desc : string
         */

        public String id;
        public String desc;
    }

    public static class RangListEntity {
        /**
         * rangName : string
         * rangId : string
         * rangNum : string
         */

        public String rangName;
        public String rangId;
        public String rangNum;
    }
}
