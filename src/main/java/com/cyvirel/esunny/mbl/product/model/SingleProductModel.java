/*
 * Holds one product's data as a mutable bean: every scalar value is a nullable String with a plain
 * getter and setter, and three lists hold promotions, images and units. Nothing is computed,
 * validated or parsed here, so readers get back exactly what was stored. Its field names match
 * those of AssembleSalePromotionModel.ProcuctlistBean. Here, however, allPromotionVO is typed as
 * List<PromotionEntity> and units as List<Units>, so callers read typed elements without casting.
 */
package com.cyvirel.esunny.mbl.product.model;

import com.cyvirel.esunny.mbl.newentity.PromotionEntity;
import com.cyvirel.esunny.mbl.newentity.Units;

import java.util.List;

/**
 * No constructor is declared, so the implicit one leaves every field null. Unlike
 * AssembleSalePromotionModel, this class has no field with a default value.
 */
public class SingleProductModel {


    /**
     * The typed promotion list: its elements are read as PromotionEntity without a cast. By
     * contrast, orderLevelPromotions and imgurlList stay List<?> and yield Object.
     */
    private List<PromotionEntity> allPromotionVO;
    private List<?> orderLevelPromotions;
    /**
     * All scalar fields are Strings. Numeric-looking ones such as price, totalqty and profitRate
     * must be parsed before arithmetic, and flag-like ones such as canBuy or isFav must be
     * compared as text.
     */
    private String asprice;
    private String bjson;
    private String bpid;
    private String brandid;
    private String brandname;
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
    private List<?> imgurlList;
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
     * A typed list of Units, null until set. A caller reading units should check for null and for
     * an empty list first.
     */
    private List<Units> units;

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

    /**
     * Returns the text as stored. It can differ from currentPrice or priceStr, because no method
     * here derives one of these from another.
     */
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

    /**
     * Returns the stored list reference, not a copy, so adding or removing elements through it
     * changes this product's promotions.
     */
    public List<PromotionEntity> getAllPromotionVO() {
        return allPromotionVO;
    }

    /**
     * Keeps the caller's list reference. Null is accepted and makes getAllPromotionVO return null.
     */
    public void setAllPromotionVO(List<PromotionEntity> allPromotionVO) {
        this.allPromotionVO = allPromotionVO;
    }

    public List<?> getImgurlList() {
        return imgurlList;
    }

    /**
     * Accepts a list of any element type, and the getter cannot tell which type was stored.
     */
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
     * Returns the same list reference held by the field, or null if setUnits was never called.
     */
    public List<Units> getUnits() {
        return units;
    }

    /**
     * Stores the reference without copying, so the caller and this product share one list
     * afterward.
     */
    public void setUnits(List<Units> units) {
        this.units = units;
    }

}
