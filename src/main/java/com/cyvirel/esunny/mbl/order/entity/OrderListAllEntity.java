/*
 * Models one page of an order list reply. The Response base carries the list of DataBean rows, and
 * this subclass adds paging numbers and a per-status tally in OrderstatuscountBean. Each DataBean
 * row describes one order and holds its own GoodsListBean lines. All three types are plain
 * holders: setters store what they are given and getters return the same reference, with no
 * checks, defaults or derived values. Fields that were never set therefore read as zero for ints
 * and null for objects.
 */
package com.cyvirel.esunny.mbl.order.entity;

import com.cyvirel.esunny.mbl.common.base.transformer.Response;

import java.util.List;

/**
 * Binding the base type's parameter to List<DataBean> gives the inherited data field its element
 * type, which getData and setData then expose without a cast.
 */
public class OrderListAllEntity extends Response<List<OrderListAllEntity.DataBean>> {

    /**
     * Null until set, so callers must check it before reading any count.
     */
    private OrderstatuscountBean orderstatuscount;
    /**
     * Neither paging field is kept in any range, and nothing keeps currentPage at or below
     * totalPage. A caller deciding whether to load another page must compare the two itself.
     */
    private int currentPage;
    private int totalPage;


    public OrderstatuscountBean getOrderstatuscount() {
        return orderstatuscount;
    }

    public void setOrderstatuscount(OrderstatuscountBean orderstatuscount) {
        this.orderstatuscount = orderstatuscount;
    }


    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the data field declared in Response: the same list instance stored by setData or by
     * whatever filled the base object. It may be null.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Ten independent int tallies, one per status code named in each field's prefix. Nothing ties
     * them to a total or to the rows in data, and a count that was never set reads as zero rather
     * than null.
     */
    public static class OrderstatuscountBean {
        private int wcfCount;
        private int canCount;
        private int wauCount;
        private int wpaCount;
        private int payCount;
        private int cloCount;
        private int sucCount;
        private int wsoCount;
        private int wsnCount;

        public int getWcfCount() {
            return wcfCount;
        }

        public void setWcfCount(int wcfCount) {
            this.wcfCount = wcfCount;
        }

        public int getCanCount() {
            return canCount;
        }

        public void setCanCount(int canCount) {
            this.canCount = canCount;
        }

        public int getWauCount() {
            return wauCount;
        }

        public void setWauCount(int wauCount) {
            this.wauCount = wauCount;
        }

        public int getWpaCount() {
            return wpaCount;
        }

        public void setWpaCount(int wpaCount) {
            this.wpaCount = wpaCount;
        }

        public int getPayCount() {
            return payCount;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        public int getCloCount() {
            return cloCount;
        }

        public void setCloCount(int cloCount) {
            this.cloCount = cloCount;
        }

        public int getSucCount() {
            return sucCount;
        }

        public void setSucCount(int sucCount) {
            this.sucCount = sucCount;
        }

        public int getWsoCount() {
            return wsoCount;
        }

        public void setWsoCount(int wsoCount) {
            this.wsoCount = wsoCount;
        }

        public int getWsnCount() {
            return wsnCount;
        }

        public void setWsnCount(int wsnCount) {
            this.wsnCount = wsnCount;
        }

        /**
         * Declared apart from the other counts but behaves exactly like them; where a field sits
         * in the class has no effect on its accessors.
         */
        private int wrpCount;

        public int getWrpCount() {
            return wrpCount;
        }

        public void setWrpCount(int wrpCount) {
            this.wrpCount = wrpCount;
        }
    }

    /**
     * One order row. The money values (totalamount, discountMoney and finalMoney) are text, while
     * number, paytype and goodsNumber are ints that read zero when unset. A caller doing
     * arithmetic on the money must parse it and handle null or non-numeric text.
     */
    public static class DataBean {

        private String orderid;
        private String cname;
        private String createdate;
        /**
         * Status is carried twice, as orderstatuskey and as a separate orderstatusvalue string.
         * The two are stored independently, so nothing here keeps them consistent.
         */
        private String orderstatuskey;
        private String orderstatusvalue;
        private String finalMoney;

        public String getFinalMoney() {
            return finalMoney;
        }

        public void setFinalMoney(String finalMoney) {
            this.finalMoney = finalMoney;
        }

        private String cnames;
        private String ccode;
        private int number;
        private String ordercode;
        private String totalamount;
        private String smpOrderid;
        /**
         * paytypename and paytype are also separate fields, with no link between them enforced.
         */
        private String paytypename;
        private int paytype;
        private String discountMoney;
        private int goodsNumber;
        /**
         * Returned as the stored reference, so a caller's edits change this row's list. It is null
         * when no goods were set.
         */
        private List<GoodsListBean> goodsList;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getOrderstatuskey() {
            return orderstatuskey;
        }

        public void setOrderstatuskey(String orderstatuskey) {
            this.orderstatuskey = orderstatuskey;
        }

        public String getCnames() {
            return cnames;
        }

        public void setCnames(String cnames) {
            this.cnames = cnames;
        }

        public String getOrderstatusvalue() {
            return orderstatusvalue;
        }

        public void setOrderstatusvalue(String orderstatusvalue) {
            this.orderstatusvalue = orderstatusvalue;
        }

        public String getCcode() {
            return ccode;
        }

        public void setCcode(String ccode) {
            this.ccode = ccode;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getTotalamount() {
            return totalamount;
        }

        public void setTotalamount(String totalamount) {
            this.totalamount = totalamount;
        }

        public String getSmpOrderid() {
            return smpOrderid;
        }

        public void setSmpOrderid(String smpOrderid) {
            this.smpOrderid = smpOrderid;
        }

        public String getPaytypename() {
            return paytypename;
        }

        public void setPaytypename(String paytypename) {
            this.paytypename = paytypename;
        }

        public int getPaytype() {
            return paytype;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods line. Every field, including qty, price and amount, is a String, so nothing
         * here checks that amount equals price times qty, and any sum over lines must parse each
         * value.
         */
        public static class GoodsListBean {

            private String amount;
            private String pname;
            private String price;
            private String pid;
            private String imgurl;
            private String partno;
            private String qty;
            private String unit;
            private String pmodel;
            private String npartno;
            /**
             * isgift is text, not a boolean, so any test on it has to compare strings.
             */
            private String isgift;
            private String pno;
            private String dpid;
            private String id;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getDpid() {
                return dpid;
            }

            public void setDpid(String dpid) {
                this.dpid = dpid;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getIsgift() {
                return isgift;
            }

            public void setIsgift(String isgift) {
                this.isgift = isgift;
            }

            public String getPmodel() {
                return pmodel;
            }

            public void setPmodel(String pmodel) {
                this.pmodel = pmodel;
            }

            public String getPno() {
                return pno;
            }

            public void setPno(String pno) {
                this.pno = pno;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQty() {
                return qty;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public String getNpartno() {
                return npartno;
            }

            public void setNpartno(String npartno) {
                this.npartno = npartno;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPartno() {
                return partno;
            }

            public void setPartno(String partno) {
                this.partno = partno;
            }
        }
    }
}
