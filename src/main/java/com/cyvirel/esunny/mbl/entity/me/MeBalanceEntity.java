/*
 * Response model pairing a totalmoney string with a list of BalanceEnitiy rows, each holding five
 * string fields such as hxmoney, yskmoney and operatedate.
 */
package com.cyvirel.esunny.mbl.entity.me;

import com.cyvirel.esunny.mbl.entity.BaseEntity;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;

import java.util.ArrayList;

public class MeBalanceEntity extends BaseResEntity {

    public String totalmoney;
    public ArrayList<BalanceEnitiy> list;

    public class BalanceEnitiy extends BaseEntity {
        public String hxmoney;
        public String faremarks;
        public String yskmoney;
        public String detailno;
        public String operatedate;
    }
}
