/*
 * Promotion response with a name, image, numbers, codes and a date range, a nullable maxCount, and
 * lists of groups and conditions that each hold Gifts entries. Gifts keeps eight fields private
 * behind getters and setters. Its other five fields are public and also have accessors, so direct
 * field access and accessor calls reach the same values.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.List;

public class MobileGoodGroupEntity extends BaseResEntity {

    /**
     * Boxed Integer, so it stays null rather than 0 when unset, and unboxing a null throws
     * NullPointerException.
     */
    public Integer  maxCount;

    public String privilegeType;
    public String promotionName;
    public String imgurl;
    public String promotionNO;
    public String shopPromotionNo;
    public String promotionCode;
    public String shopConditionId;
    public String startDate;
    public String endDate;
    public List<Groups> groups;
    public List<Condition> conditions;


    /**
     * One group of gift entries, identified by groupsId.
     */
    public class Groups extends BaseEntity {
        public List<Gifts> giftsList;
        public String groupsId;
    }

    /**
     * A promotion condition holding its value and dis strings and the gifts tied to it; the id
     * field is named condition_id here, unlike conditionid in DiscountSearchDetailEntity.
     */
    public class Condition extends BaseEntity {
        public String condition_id;
        public String value;
        public String dis;
        public List<Gifts> gifts;
    }

    public class Gifts extends BaseEntity {
        /**
         * Private fields, reachable only through the getters and setters below.
         */
        private String pno;
        private String cno;
        private String limitno;
        private String pname;
        private String punit;
        private String prate;
        private String pprate;
        private String sqty;
        /**
         * These five fields are public and also have accessors, so callers may read or write them
         * either way.
         */
        public String pId;
        public String limitNum;
        public String num;
        public String imgurl;
        public String groupsId;

        public String getPno() {
            return pno;
        }

        public void setPno(String pno) {
            this.pno = pno;
        }

        public String getCno() {
            return cno;
        }

        public void setCno(String cno) {
            this.cno = cno;
        }

        public String getLimitno() {
            return limitno;
        }

        public void setLimitno(String limitno) {
            this.limitno = limitno;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPunit() {
            return punit;
        }

        public void setPunit(String punit) {
            this.punit = punit;
        }

        public String getPrate() {
            return prate;
        }

        public void setPrate(String prate) {
            this.prate = prate;
        }

        public String getPprate() {
            return pprate;
        }

        public void setPprate(String pprate) {
            this.pprate = pprate;
        }

        public String getSqty() {
            return sqty;
        }

        public void setSqty(String sqty) {
            this.sqty = sqty;
        }

        /**
         * Named getpId and setpId, with a lowercase p following the field name pId.
         */
        public String getpId() {
            return pId;
        }

        public void setpId(String pId) {
            this.pId = pId;
        }

        public String getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(String limitNum) {
            this.limitNum = limitNum;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getGroupsId() {
            return groupsId;
        }

        public void setGroupsId(String groupsId) {
            this.groupsId = groupsId;
        }
    }
}
