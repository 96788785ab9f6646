/*
 * Response model holding an orderqty and totalmoneys summary plus a list of ReportEntity rows,
 * where each row carries product strings and its own list of UnitsEntity price entries.
 */
package com.cyvirel.esunny.mbl.entity.me;

import com.cyvirel.esunny.mbl.entity.BaseEntity;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;

import java.util.ArrayList;

public class MeReportEntity extends BaseResEntity {

    public String orderqty;
    public String totalmoneys;

    /**
     * Rows of the report; null unless filled, since no list is created here.
     */
    public ArrayList<ReportEntity> list;

    public class UnitsEntity extends BaseEntity {
        public String priceno;
        public String price;
        public String unit;
        public String soprice;
        public String onsaletime;

    }

    public class ReportEntity extends BaseEntity {

        public String prodname;
        public String partno;
        public String imgurl;
        public String minUnit;
        public String pmodel;
        public String dpid;
        public String isreturn;
        public String npartno;
        public String price;
        public String totalqty;
        public String totalprice;
        public String storage;
        public String ratestr;
        public String prodid;
        public String deptId;
        public String categoryStr;

        /**
         * Price options for this row, each UnitsEntity giving priceno, price, unit, soprice and
         * onsaletime.
         */
        public ArrayList<UnitsEntity> units;

    }

}
