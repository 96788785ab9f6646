/*
 * Response listing products tied to an event. Each record pairs event fields (type, start and end
 * dates, content, title, channel, creator) with the product's number, name and picture, all kept
 * as strings.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

/**
 * 活动商品
 */
public class ResEventProductEntity extends BaseResEntity {
    private static final long serialVersionUID = -1042902586922972728L;

    public ArrayList<EventProductEntity> data;

    public class EventProductEntity extends BaseEntity {

        private static final long serialVersionUID = -73388877118792673L;

        public String pid;
        public String deptno;
        public String salno;
        public String stype;
        public String startDate;
        public String endDate;
        public String scontent;
        public String title;
        public String channel;
        public String pname;
        public String pno;
        public String picurl;
        public String createbyname;
        public String createby;
        public String dpid;

    }

}
