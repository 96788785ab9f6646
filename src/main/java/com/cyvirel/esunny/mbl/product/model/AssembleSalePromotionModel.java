/*
 * Holds the result of the getAssembleSalePromotion request and fetches it. The static method
 * passes a parameter map to the shared HTTP service and returns a Flowable that emits an instance
 * of this class. Each instance carries a buyNum quantity, two top-level strings (countmoney and
 * discount) and a list of ProcuctlistBean entries. Each entry in turn holds a list of UnitsBean
 * records. Every value is kept as a String or a raw list, with no parsing or validation, so
 * callers must convert text to numbers and handle nulls themselves.
 */
package com.cyvirel.esunny.mbl.product.model;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * A plain mutable holder with no constructor logic. The implicit no-argument constructor leaves
 * every field except buyNum null, so any reader must handle null before use.
 */
public class AssembleSalePromotionModel {

    /**
     * buyNum is the only field with an initial value: a new instance reports "1" until setBuyNum
     * replaces it. Because it is a String, a caller doing arithmetic must parse it. For example,
     * Integer.parseInt("1") gives 1, while non-numeric text throws NumberFormatException at the
     * caller, not here.
     */
    private String buyNum = "1";

    public String getBuyNum() {
        return buyNum;
    }

    /**
     * Accepts any String, including null or text that is not a number. No check runs here, and the
     * default "1" is gone as soon as any value is stored.
     */
    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }
    /**
     * countmoney and discount are kept exactly as given, as text. Nothing in this class derives
     * either value from the other or from procuctlist, so each one holds only what its last setter
     * call stored.
     */
    private String countmoney;
    private String discount;
    /**
     * The list of item entries, null until set. The field holds the list reference itself, so
     * edits made through the list returned by getProcuctlist() change what this model holds.
     */
    private List<ProcuctlistBean> procuctlist;

    public String getCountmoney() {
        return countmoney;
    }

    public void setCountmoney(String countmoney) {
        this.countmoney = countmoney;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns the stored reference, not a copy, and may return null, so check before iterating.
     */
    public List<ProcuctlistBean> getProcuctlist() {
        return procuctlist;
    }

    /**
     * Stores the given reference as is. Passing null clears the list, and later changes to the
     * caller's list remain visible here.
     */
    public void setProcuctlist(List<ProcuctlistBean> procuctlist) {
        this.procuctlist = procuctlist;
    }

    /**
     * A static nested class, so an entry can be created without an AssembleSalePromotionModel
     * instance. Entries have the same field names as SingleProductModel, but here allPromotionVO
     * is an untyped List<?> and units uses the nested UnitsBean instead of Units. An entry
     * therefore cannot stand in for a SingleProductModel without copying its fields across.
     */
    public static class ProcuctlistBean {
        /**
         * All scalar fields are Strings and null until set. Price-like fields such as price,
         * price1, currentPrice and totalprice hold text, so any sum or comparison must parse them
         * first, for example new BigDecimal("12.50") before adding.
         */
        private String asprice;
        private String bjson;
        private String bpid;
        private String brandid;
        private String brandname;
        /**
         * Flag-like fields such as canBuy, isFav, isGlobal and isZeroInventory are Strings, not
         * booleans, so a test must compare text. This class does not fix which values they may
         * take.
         */
        private String canBuy;
        private String categoryStr;
        private String cno;
        private String currentPrice;
        private String currentUnit;
        private String deptId;
        private String describe;
        private String dpid;
        private String gw;
        private String gwunit;
        private String imgurl;
        private String isFav;
        private String isGlobal;
        private String isZeroInventory;
        private String isinshoppinglist;
        private String isreturn;
        private String ljson;
        private String minUnit;
        private String npartno;
        private String overday;
        private String partno;
        private String pjson;
        private String pmodel;
        private String pno;
        private String price;
        private String price1;
        private String priceCanBuy;
        private String pricePlaceHolder;
        private String priceStr;
        private String priceno;
        private String primotionname;
        private String prodid;
        private String prodname;
        private String productStockStr;
        private String profitRate;
        private String ptype;
        private String punitp;
        private String ratestr;
        private String returnRules;
        private String shopName;
        private String shopNo;
        private String status;
        private String stockshowtype;
        private String storage;
        private String titl;
        private String totalprice;
        private String totalqty;
        private String whs;
        /**
         * These three lists are declared List<?>, so their element type is unknown at compile
         * time. Reading an element gives an Object that the caller must check or cast, and nothing
         * except null can be added through these references.
         */
        private List<?> allPromotionVO;
        private List<?> imgurlList;
        private List<?> orderLevelPromotions;
        /**
         * units is the only typed list in this class. Each UnitsBean carries its own price and
         * stock text alongside the item-level fields, and nothing here keeps the two in step.
         */
        private List<UnitsBean> units;

        public String getAsprice() {
            return asprice;
        }

        public void setAsprice(String asprice) {
            this.asprice = asprice;
        }

        public String getBjson() {
            return bjson;
        }

        public void setBjson(String bjson) {
            this.bjson = bjson;
        }

        public String getBpid() {
            return bpid;
        }

        public void setBpid(String bpid) {
            this.bpid = bpid;
        }

        public String getBrandid() {
            return brandid;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getCanBuy() {
            return canBuy;
        }

        public void setCanBuy(String canBuy) {
            this.canBuy = canBuy;
        }

        public String getCategoryStr() {
            return categoryStr;
        }

        public void setCategoryStr(String categoryStr) {
            this.categoryStr = categoryStr;
        }

        public String getCno() {
            return cno;
        }

        public void setCno(String cno) {
            this.cno = cno;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getCurrentUnit() {
            return currentUnit;
        }

        public void setCurrentUnit(String currentUnit) {
            this.currentUnit = currentUnit;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getDpid() {
            return dpid;
        }

        public void setDpid(String dpid) {
            this.dpid = dpid;
        }

        public String getGw() {
            return gw;
        }

        public void setGw(String gw) {
            this.gw = gw;
        }

        public String getGwunit() {
            return gwunit;
        }

        public void setGwunit(String gwunit) {
            this.gwunit = gwunit;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getIsFav() {
            return isFav;
        }

        public void setIsFav(String isFav) {
            this.isFav = isFav;
        }

        public String getIsGlobal() {
            return isGlobal;
        }

        public void setIsGlobal(String isGlobal) {
            this.isGlobal = isGlobal;
        }

        public String getIsZeroInventory() {
            return isZeroInventory;
        }

        public void setIsZeroInventory(String isZeroInventory) {
            this.isZeroInventory = isZeroInventory;
        }

        public String getIsinshoppinglist() {
            return isinshoppinglist;
        }

        public void setIsinshoppinglist(String isinshoppinglist) {
            this.isinshoppinglist = isinshoppinglist;
        }

        public String getIsreturn() {
            return isreturn;
        }

        public void setIsreturn(String isreturn) {
            this.isreturn = isreturn;
        }

        public String getLjson() {
            return ljson;
        }

        public void setLjson(String ljson) {
            this.ljson = ljson;
        }

        public String getMinUnit() {
            return minUnit;
        }

        public void setMinUnit(String minUnit) {
            this.minUnit = minUnit;
        }

        public String getNpartno() {
            return npartno;
        }

        public void setNpartno(String npartno) {
            this.npartno = npartno;
        }

        public String getOverday() {
            return overday;
        }

        public void setOverday(String overday) {
            this.overday = overday;
        }

        public String getPartno() {
            return partno;
        }

        public void setPartno(String partno) {
            this.partno = partno;
        }

        public String getPjson() {
            return pjson;
        }

        public void setPjson(String pjson) {
            this.pjson = pjson;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice1() {
            return price1;
        }

        public void setPrice1(String price1) {
            this.price1 = price1;
        }

        public String getPriceCanBuy() {
            return priceCanBuy;
        }

        public void setPriceCanBuy(String priceCanBuy) {
            this.priceCanBuy = priceCanBuy;
        }

        public String getPricePlaceHolder() {
            return pricePlaceHolder;
        }

        public void setPricePlaceHolder(String pricePlaceHolder) {
            this.pricePlaceHolder = pricePlaceHolder;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getPriceno() {
            return priceno;
        }

        public void setPriceno(String priceno) {
            this.priceno = priceno;
        }

        public String getPrimotionname() {
            return primotionname;
        }

        public void setPrimotionname(String primotionname) {
            this.primotionname = primotionname;
        }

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

        public String getProductStockStr() {
            return productStockStr;
        }

        public void setProductStockStr(String productStockStr) {
            this.productStockStr = productStockStr;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getPunitp() {
            return punitp;
        }

        public void setPunitp(String punitp) {
            this.punitp = punitp;
        }

        public String getRatestr() {
            return ratestr;
        }

        public void setRatestr(String ratestr) {
            this.ratestr = ratestr;
        }

        public String getReturnRules() {
            return returnRules;
        }

        public void setReturnRules(String returnRules) {
            this.returnRules = returnRules;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopNo() {
            return shopNo;
        }

        public void setShopNo(String shopNo) {
            this.shopNo = shopNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStockshowtype() {
            return stockshowtype;
        }

        public void setStockshowtype(String stockshowtype) {
            this.stockshowtype = stockshowtype;
        }

        public String getStorage() {
            return storage;
        }

        public void setStorage(String storage) {
            this.storage = storage;
        }

        public String getTitl() {
            return titl;
        }

        public void setTitl(String titl) {
            this.titl = titl;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getTotalqty() {
            return totalqty;
        }

        public void setTotalqty(String totalqty) {
            this.totalqty = totalqty;
        }

        public String getWhs() {
            return whs;
        }

        public void setWhs(String whs) {
            this.whs = whs;
        }

        public List<?> getAllPromotionVO() {
            return allPromotionVO;
        }

        /**
         * Takes a List<?>, so any list type is accepted, such as a List<String> or a List<Map>.
         * The getter cannot recover which element type was stored.
         */
        public void setAllPromotionVO(List<?> allPromotionVO) {
            this.allPromotionVO = allPromotionVO;
        }

        public List<?> getImgurlList() {
            return imgurlList;
        }

        public void setImgurlList(List<?> imgurlList) {
            this.imgurlList = imgurlList;
        }

        public List<?> getOrderLevelPromotions() {
            return orderLevelPromotions;
        }

        public void setOrderLevelPromotions(List<?> orderLevelPromotions) {
            this.orderLevelPromotions = orderLevelPromotions;
        }

        /**
         * Returns the stored list or null, so check for null and for an empty list before reading
         * any element.
         */
        public List<UnitsBean> getUnits() {
            return units;
        }

        public void setUnits(List<UnitsBean> units) {
            this.units = units;
        }

        /**
         * A per-unit record nested in each item. Like its parent, every field is a nullable String
         * with no validation, and because it is static it can be built on its own.
         */
        public static class UnitsBean {

            private String isenough;
            /**
             * maxq, minq and multiple are stored as text. Nothing in this class checks that they
             * parse as numbers or compares them with one another, so a caller that uses them as
             * bounds must parse and compare them itself.
             */
            private String maxq;
            private String minq;
            private String multiple;
            private String prate;
            /**
             * This price is separate from ProcuctlistBean.price, and setting one does not change
             * the other.
             */
            private String price;
            private String soprice;
            private String unit;
            private String unitno;
            private String unitStock;

            public String getIsenough() {
                return isenough;
            }

            public void setIsenough(String isenough) {
                this.isenough = isenough;
            }

            public String getMaxq() {
                return maxq;
            }

            public void setMaxq(String maxq) {
                this.maxq = maxq;
            }

            public String getMinq() {
                return minq;
            }

            public void setMinq(String minq) {
                this.minq = minq;
            }

            public String getMultiple() {
                return multiple;
            }

            public void setMultiple(String multiple) {
                this.multiple = multiple;
            }

            public String getPrate() {
                return prate;
            }

            public void setPrate(String prate) {
                this.prate = prate;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSoprice() {
                return soprice;
            }

            public void setSoprice(String soprice) {
                this.soprice = soprice;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getUnitno() {
                return unitno;
            }

            public void setUnitno(String unitno) {
                this.unitno = unitno;
            }

            public String getUnitStock() {
                return unitStock;
            }

            public void setUnitStock(String unitStock) {
                this.unitStock = unitStock;
            }
        }
    }

    /**
     * Hands the map unchanged to the shared service's getAssembleSalePromotion call, then applies
     * a new DefaultTransformer through compose, so subscribers receive the stream after that
     * transformation. The method does no null or key check on the map. It returns the Flowable
     * without subscribing, so the caller must subscribe to receive the model or an error.
     */
    public static Flowable<AssembleSalePromotionModel> getAssembleSalePromotion(Map<String, String> map) {
        // A new DefaultTransformer instance is created on every call. compose returns the Flowable
        // produced by that transformer rather than the service's own Flowable.
        return RetrofitSingleton.getInstance().getHttpApiService().getAssembleSalePromotion(map)
                .compose(new DefaultTransformer<AssembleSalePromotionModel>());
    }


}
