/*
 * Bindable product row for the classify list that implements the data-binding Observable interface
 * itself. Every setter stores its value and then fires notifyChange with the matching generated BR
 * id, so bound views refresh that one property; the @Bindable getters are what generate those ids.
 * Callbacks live in a PropertyChangeRegistry marked transient, so serialisation skips it.
 * notifyChange and addOnPropertyChangedCallback recreate the registry when it is null.
 * ClassifyFragmentFunction fills the fields from a search result and derives priceStr, priceScope
 * and the two visibility ints.
 */
package com.cyvirel.esunny.mbl.classify.model.entity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.view.View;

import com.cyvirel.esunny.mbl.BR;
import com.cyvirel.esunny.mbl.newentity.PromotionEntity;
import com.cyvirel.esunny.mbl.newentity.Units;

import java.util.ArrayList;

/**
 * <b>Function: </b>界面为分类搜索界面 <br>
 */

public class GoodsViewModel implements Observable {

    /**
     * String fields hold raw values copied from SearchProductEntity; none is parsed or validated
     * here, and each starts null.
     */
    private String bpid;
    private String prodid;
    private String prodname;
    private String imgurl;
    private String pmodel;
    private String storage;
    private String partno;
    private String npartno;
    //条码
    private String ratestr;
    private String deptId;
    private String dpid;
    //产品资料价
    private String price;
    private String price1;
    private String punitp;
    //利润率
    private String profitRate;
    private String asprice;
    //认证用户价格范围
    private String priceScope;
    //采购单位
    private String minUnit;
    private String currentUnit;
    //拿货单位
    private String currentPrice;
    //判断是否是合作商品？
    private String ptype;
    private String pricePlaceHolder;
    private String productStockStr;
    private String priceCanBuy;
    private String isGlobal;
    /**
     * Ordered unit list stored by reference without copying; ClassifyFragmentFunction builds
     * priceScope from its first and last entries only.
     */
    private ArrayList<Units> units;
    private String showUnit;
    private String showPrice;
    /**
     * ClassifyFragmentFunction treats only "1" here as in stock, and that check decides priceStr
     * and, for authorised users, the cart visibility.
     */
    private String isZeroInventory;
    private String shopName;
    /**
     * A single Units object kept apart from the units list; nothing here ties it to an entry of
     * that list.
     */
    private Units productUnit;
    /**
     * checked and opened default to false until copied from the search entity.
     */
    private boolean checked;
    private String priceno;
    private ArrayList<PromotionEntity> allPromotionVO;
    private boolean opened;
    private String isreturn;
    //仓库
    private String whs;
    /**
     * Holds either the server price text or the shortage text, chosen by ClassifyFragmentFunction
     * from isZeroInventory.
     */
    private String priceStr;
    /**
     * Holds a View visibility constant and starts GONE, so the cart button stays hidden until
     * ClassifyFragmentFunction shows it, which it does only for an authorised user with stock.
     */
    private int shoppingCartVisibility = View.GONE;
    /**
     * Starts VISIBLE and is switched to GONE only for authorised users, so an instance that was
     * never processed shows the authentication prompt.
     */
    private int showAuthenticationVisibility = View.VISIBLE;
    //TODO 序列化移除
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getBpid() {
        return bpid;
    }

    /**
     * The value is stored before notifying, so callbacks that read it back through the getter see
     * the new value.
     */
    public void setBpid(String bpid) {
        this.bpid = bpid;
        notifyChange(com.cyvirel.esunny.mbl.BR.bpid);
    }

    @Bindable
    public String getProdid() {
        return prodid;
    }

    public void setProdid(String prodid) {
        this.prodid = prodid;
        notifyChange(com.cyvirel.esunny.mbl.BR.prodid);
    }

    @Bindable
    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
        notifyChange(com.cyvirel.esunny.mbl.BR.prodname);
    }

    @Bindable
    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
        notifyChange(com.cyvirel.esunny.mbl.BR.imgurl);
    }

    @Bindable
    public String getPmodel() {
        return pmodel;
    }

    public void setPmodel(String pmodel) {
        this.pmodel = pmodel;
        // BR here is the imported com.cyvirel.esunny.mbl.BR, the same class the fully qualified
        // references elsewhere name.
        notifyChange(BR.pmodel);
    }

    @Bindable
    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
        notifyChange(com.cyvirel.esunny.mbl.BR.storage);
    }

    @Bindable
    public String getPartno() {
        return partno;
    }

    public void setPartno(String partno) {
        this.partno = partno;
        notifyChange(com.cyvirel.esunny.mbl.BR.partno);
    }

    @Bindable
    public String getNpartno() {
        return npartno;
    }

    public void setNpartno(String npartno) {
        this.npartno = npartno;
        notifyChange(com.cyvirel.esunny.mbl.BR.npartno);
    }

    @Bindable
    public String getRatestr() {
        return ratestr;
    }

    public void setRatestr(String ratestr) {
        this.ratestr = ratestr;
        notifyChange(com.cyvirel.esunny.mbl.BR.ratestr);
    }

    @Bindable
    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
        notifyChange(com.cyvirel.esunny.mbl.BR.deptId);
    }

    @Bindable
    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
        notifyChange(com.cyvirel.esunny.mbl.BR.dpid);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyChange(com.cyvirel.esunny.mbl.BR.price);
    }

    @Bindable
    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
        notifyChange(BR.price1);
    }

    @Bindable
    public String getPunitp() {
        return punitp;
    }

    public void setPunitp(String punitp) {
        this.punitp = punitp;
        notifyChange(com.cyvirel.esunny.mbl.BR.punitp);
    }

    @Bindable
    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
        notifyChange(BR.profitRate);
    }

    @Bindable
    public String getAsprice() {
        return asprice;
    }

    public void setAsprice(String asprice) {
        this.asprice = asprice;
        notifyChange(com.cyvirel.esunny.mbl.BR.asprice);
    }

    @Bindable
    public String getMinUnit() {
        return minUnit;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
        notifyChange(com.cyvirel.esunny.mbl.BR.minUnit);
    }

    @Bindable
    public String getCurrentUnit() {
        return currentUnit;
    }

    public void setCurrentUnit(String currentUnit) {
        this.currentUnit = currentUnit;
        notifyChange(com.cyvirel.esunny.mbl.BR.currentUnit);
    }

    @Bindable
    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
        notifyChange(com.cyvirel.esunny.mbl.BR.currentPrice);
    }

    @Bindable
    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
        notifyChange(BR.ptype);
    }

    @Bindable
    public String getPriceCanBuy() {
        return priceCanBuy;
    }

    public void setPriceCanBuy(String priceCanBuy) {
        this.priceCanBuy = priceCanBuy;
        notifyChange(com.cyvirel.esunny.mbl.BR.priceCanBuy);
    }

    @Bindable
    public String getPricePlaceHolder() {
        return pricePlaceHolder;
    }

    public void setPricePlaceHolder(String pricePlaceHolder) {
        this.pricePlaceHolder = pricePlaceHolder;
        notifyChange(com.cyvirel.esunny.mbl.BR.pricePlaceHolder);
    }

    @Bindable
    public String getProductStockStr() {
        return productStockStr;
    }

    public void setProductStockStr(String productStockStr) {
        this.productStockStr = productStockStr;
        notifyChange(com.cyvirel.esunny.mbl.BR.productStockStr);
    }

    @Bindable
    public String getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(String isGlobal) {
        this.isGlobal = isGlobal;
        notifyChange(com.cyvirel.esunny.mbl.BR.isGlobal);
    }

    @Bindable
    public ArrayList<Units> getUnits() {
        return units;
    }

    public void setUnits(ArrayList<Units> units) {
        this.units = units;
        notifyChange(com.cyvirel.esunny.mbl.BR.units);
    }

    @Bindable
    public String getShowUnit() {
        return showUnit;
    }

    public void setShowUnit(String showUnit) {
        this.showUnit = showUnit;
        notifyChange(com.cyvirel.esunny.mbl.BR.showUnit);
    }

    @Bindable
    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
        notifyChange(com.cyvirel.esunny.mbl.BR.showPrice);
    }

    @Bindable
    public String getIsZeroInventory() {
        return isZeroInventory;
    }

    public void setIsZeroInventory(String isZeroInventory) {
        this.isZeroInventory = isZeroInventory;
        notifyChange(com.cyvirel.esunny.mbl.BR.isZeroInventory);
    }

    @Bindable
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        notifyChange(BR.shopName);
    }

    @Bindable
    public Units getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(Units productUnit) {
        this.productUnit = productUnit;
        notifyChange(BR.productUnit);
    }

    /**
     * A boolean property with a get-prefixed getter; its generated id is BR.checked, which the
     * setter uses.
     */
    @Bindable
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyChange(BR.checked);
    }

    @Bindable
    public boolean getOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        notifyChange(com.cyvirel.esunny.mbl.BR.opened);
    }

    @Bindable
    public String getIsreturn() {
        return isreturn;
    }

    public void setIsreturn(String isreturn) {
        this.isreturn = isreturn;
        notifyChange(BR.isreturn);
    }

    @Bindable
    public String getPriceScope() {
        return priceScope;
    }

    /**
     * Set to a "¥" price range for authorised users, or to the fixed "¥ ？" placeholder otherwise.
     */
    public void setPriceScope(String priceScope) {
        this.priceScope = priceScope;
        notifyChange(BR.priceScope);
    }

    /**
     * An int View constant, VISIBLE or GONE as ClassifyFragmentFunction sets it.
     */
    @Bindable
    public int getShoppingCartVisibility() {
        return shoppingCartVisibility;
    }

    public void setShoppingCartVisibility(int shoppingCartVisibility) {
        this.shoppingCartVisibility = shoppingCartVisibility;
        notifyChange(com.cyvirel.esunny.mbl.BR.shoppingCartVisibility);
    }

    @Bindable
    public int getShowAuthenticationVisibility() {
        return showAuthenticationVisibility;
    }

    public void setShowAuthenticationVisibility(int showAuthenticationVisibility) {
        this.showAuthenticationVisibility = showAuthenticationVisibility;
        notifyChange(com.cyvirel.esunny.mbl.BR.showAuthenticationVisibility);
    }

    /**
     * Every setter goes through here. The registry is recreated when null, so a setter called
     * before any callback was added still works and simply notifies no one.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        // Notifies each registered callback with this object and the property id.
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        // Recreates the registry when null so a callback added after the field was lost is still
        // kept.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        // With no registry there is nothing registered, so removal does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }

    @Bindable
    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
        notifyChange(BR.priceStr);
    }

    @Bindable
    public String getPriceno() {
        return priceno;
    }

    public void setPriceno(String priceno) {
        this.priceno = priceno;
        notifyChange(com.cyvirel.esunny.mbl.BR.priceno);
    }

    @Bindable
    public ArrayList<PromotionEntity> getAllPromotionVO() {
        return allPromotionVO;
    }

    /**
     * Promotion list stored by reference, like units.
     */
    public void setAllPromotionVO(ArrayList<PromotionEntity> allPromotionVO) {
        this.allPromotionVO = allPromotionVO;
        notifyChange(com.cyvirel.esunny.mbl.BR.allPromotionVO);
    }

    @Bindable
    public String getWhs() {
        return whs;
    }

    public void setWhs(String whs) {
        this.whs = whs;
        notifyChange(BR.whs);
    }

}
