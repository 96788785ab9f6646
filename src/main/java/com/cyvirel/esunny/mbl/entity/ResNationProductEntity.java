/*
 * Response for a product list whose items keep their fields private behind plain getters and
 * setters, with no change notification. Prices and counters arrive as strings, and the package
 * size dpid is the only integer.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

/**
 * 全局精选商品列表
 */
public class ResNationProductEntity extends BaseResEntity {

    public ArrayList<ProductEntity> data;

    /**
     * Non-static inner class, so each item belongs to an enclosing response; the accessors only
     * read and write the fields, with no conversion.
     */
    public class ProductEntity extends BaseEntity {

        private String prodid;// 产品编码
        private String prodname;// 产品名称
        private String imgurl;// 产品图片地址
        private String pmodel;// 商品型号
        private String partno;// 产品触屏二号
        private String npartno;// 成交客户数N+S
        private String ratestr;// 商品推荐度

        /**
         * dpid is an int here while the other product entities hold it as a String, so the source
         * value must be numeric, and code moving it between these types has to convert it.
         */
        private int dpid;// 商品大包装量curr
        private String price;// 商品价格

        public String getProdid() {
            return prodid;
        }

        public void setProdid(String prodid) {
            this.prodid = prodid;
        }

        public String getProdname() {
            return prodname;
        }

        public void setProdname(String prodname) {
            this.prodname = prodname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPmodel() {
            return pmodel;
        }

        public void setPmodel(String pmodel) {
            this.pmodel = pmodel;
        }

        public String getPartno() {
            return partno;
        }

        public void setPartno(String partno) {
            this.partno = partno;
        }

        public String getNpartno() {
            return npartno;
        }

        public void setNpartno(String npartno) {
            this.npartno = npartno;
        }

        public String getRatestr() {
            return ratestr;
        }

        public void setRatestr(String ratestr) {
            this.ratestr = ratestr;
        }

        public int getDpid() {
            return dpid;
        }

        /**
         * No range check; zero or negative package sizes are stored as given.
         */
        public void setDpid(int dpid) {
            this.dpid = dpid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

}
