/*
 * Response model listing order headers in data plus an OrderStatusCount; each header holds order
 * strings and a list of product lines. Each line derives its price as amount over qty, and a
 * per-unit price using the prate of the RetUnits entry whose unit name matches the line's unit.
 */
package com.cyvirel.esunny.mbl.entity.ret;

import android.text.TextUtils;

import com.cyvirel.esunny.mbl.core.lib.gson.annotations.Expose;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.OrderStatusCount;

import java.util.ArrayList;

public class RetWaitOrderEntity extends BaseResEntity {

    private static final long serialVersionUID = -6906741037540519634L;

    public ArrayList<RetOrderHeader> data;
    public OrderStatusCount orderstatuscount;

    public class RetOrderProductLine{
        public String pid;
        public String pname;
        public String qty;
        public String imgurl;
        public String amount;
        public String isreturn;
        public String pmodel;
        public String partno;
        public String npartno;
        public String unit;
        public String rcno;
        @Expose
        public RetUnits productUnit;
        public ArrayList<RetUnits> units;
        @Expose
        public String ordercode;

        /**
         * Returns "0" when amount or qty is null or empty; otherwise amount divided by qty, e.g.
         * "30" and "4" give "7.5". Non-numeric text throws NumberFormatException.
         */
        public String getPrice() {
            String price = "0";
            if(!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(qty)) {
                price = String.valueOf(Double.parseDouble(amount) / Integer.parseInt(qty));
            }
            return price;
        }

        @Expose
        public boolean checked;

        public String priceno;

        /**
         * Takes prate from the first units entry whose unit equals this line's unit, then divides
         * the price by it, e.g. price 7.5 with prate 5 gives 1.5. With no match, null units, or a
         * non-positive price it returns 0.
         */
        public double getMinUnitPrice() {
            int pprate = 0;
            Double pprice = Double.parseDouble(getPrice());
            if (units != null) {
                for (RetUnits u : units) {
                    if (u.unit.equals(unit)) {
                        pprate = u.prate;
                        break;
                    }
                }
            }
            if (pprice > 0 && pprate > 0) {
                return pprice / pprate;
            } else {
                return 0;
            }
        }
    }

    public class RetOrderHeader {
        public String orderid;
        public String ordercode;
        public String cname;
        public String cnames;
        public String ccode;
        public String createdate;
        public String cno;

        public String totalamount;
        public String paytype;
        public String paytypename;
        public String orderstatuskey;
        public String orderstatusvalue;
        public ArrayList<RetOrderProductLine> orderLines;
    }
}
