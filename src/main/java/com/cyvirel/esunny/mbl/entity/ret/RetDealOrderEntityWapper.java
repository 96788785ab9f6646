/*
 * Response model whose data list holds RetOrderEntity items; each keeps string fields such as
 * inno, intime, ysorderstatus and totalamount, plus a refundList of RetProductEntity lines.
 */
package com.cyvirel.esunny.mbl.entity.ret;

import com.cyvirel.esunny.mbl.entity.BaseEntity;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;

import java.util.ArrayList;

public class RetDealOrderEntityWapper extends BaseResEntity {

    private static final long serialVersionUID = -6134054250817366789L;

    public ArrayList<RetOrderEntity> data;

    public class RetOrderEntity extends BaseEntity {

        private static final long serialVersionUID = -2844636586658100751L;

        public String inno;
        public String intime;
        public String createtime;
        public String ysorderstatus;
        public String remarks;
        public String yspaytype;
        public String totalamount;
        /**
         * Null unless filled; no list is created here.
         */
        public ArrayList<RetProductEntity> refundList;
    }

}
