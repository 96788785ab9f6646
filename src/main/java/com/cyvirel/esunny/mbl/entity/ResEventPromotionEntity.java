/*
 * Response whose data list holds promotion items. Each item gives a number, code, name and start
 * and end dates as strings.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

/**
 * 促销活动列表的返回
 */
public class ResEventPromotionEntity extends BaseResEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This is null until filled, since nothing here initialises it; an empty list means there are
     * no items.
     */
    public ArrayList<EventPromotionEntity> data;

    public static class EventPromotionEntity extends BaseEntity {

        private static final long serialVersionUID = 1L;

        public String promotionNo;
        public String promotionCode;
        /**
         * promotionName has no getter, so it is read through the public field.
         */
        public String promotionName;
        public String startDate;
        public String endDate;

        public String getPromotionNo() {
            return promotionNo;
        }

        public String getPromotionCode() {
            return promotionCode;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
