/*
 * Holds one cart entry as a data-binding Observable: eighteen String fields, two booleans and
 * three lists, each private and reached through a @Bindable getter and a setter that stores the
 * value and then announces its BR id. Callbacks added through addOnPropertyChangedCallback sit in
 * a PropertyChangeRegistry that is created whenever it is missing, and every setter notification
 * goes through notifyChange. Nothing is derived: sumprice, for instance, is stored as given and
 * never computed from price and quantity.
 */
package com.cyvirel.esunny.mbl.newentity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.cyvirel.esunny.mbl.BR;
import com.cyvirel.esunny.mbl.entity.ResCartEntity.CartEntity.Gifts;

import java.util.ArrayList;

public class CartEntity implements Observable {

    /**
     * Amounts and counts such as price, sumprice and quantity are kept as Strings, so any
     * arithmetic needs parsing by the caller.
     */
    private String cartid;
    private String prodid;
    private String prodname;
    private String imgurl;
    private String price;
    private String sumprice;
    private String quantity;
    private String unit;
    private String ratestr;
    private String deptId;
    private String dpid;
    private String partno;
    private String npartno;
    private String pmodel;
    private String productStockStr;
    private String isStoreQty;
    private String isGlobal;
    private String isenought;

    /**
     * Read through getIsLose, which data binding exposes as the property isLose, matching
     * BR.isLose.
     */
    private boolean isLose;
    /**
     * Defaults to false until setChecked changes it.
     */
    private boolean checked;

    /**
     * The list setters store the passed reference without copying, so later changes inside a list
     * notify nobody; call the setter again to announce them.
     */
    private ArrayList<String> punits;
    /**
     * Gifts is imported from a CartEntity under com.cyvirel.esunny.mbl.entity.ResCartEntity, a
     * different type from this class.
     */
    private ArrayList<Gifts> gift;
    /**
     * Units has no import, so it resolves to a type in this package.
     */
    private ArrayList<Units> units;

    /**
     * Holds the callbacks; it is created with the object and is not part of serialized state.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getCartid() {
        return cartid;
    }

    /**
     * Each setter assigns first and notifies second, so callbacks that read the getter during
     * notification see the new value.
     */
    public void setCartid(String cartId) {
        this.cartid = cartId;
        notifyChange(BR.cartid);

    }

    @Bindable
    public String getProdid() {
        return prodid;
    }

    public void setProdid(String prodId) {
        this.prodid = prodId;
        notifyChange(BR.prodid);
    }

    @Bindable
    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodName) {
        this.prodname = prodName;
        notifyChange(BR.prodname);
    }

    @Bindable
    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgUrl) {
        this.imgurl = imgUrl;
        notifyChange(BR.imgurl);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyChange(BR.price);
    }

    @Bindable
    public String getSumprice() {
        return sumprice;
    }

    public void setSumprice(String sumprice) {
        this.sumprice = sumprice;
        notifyChange(BR.sumprice);

    }

    @Bindable
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
        notifyChange(BR.quantity);
    }

    @Bindable
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        notifyChange(BR.unit);
    }

    @Bindable
    public String getPartno() {
        return partno;
    }

    public void setPartno(String partNo) {
        this.partno = partNo;
        notifyChange(BR.partno);
    }

    @Bindable
    public String getNpartno() {
        return npartno;
    }

    public void setNpartno(String nPartNo) {
        this.npartno = nPartNo;
        notifyChange(BR.npartno);
    }

    @Bindable
    public String getRatestr() {
        return ratestr;
    }

    public void setRatestr(String rateStr) {
        this.ratestr = rateStr;
        notifyChange(BR.ratestr);
    }

    @Bindable
    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
        notifyChange(BR.deptId);
    }

    @Bindable
    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dPID) {
        this.dpid = dPID;
        notifyChange(BR.dpid);
    }

    @Bindable
    public String getPmodel() {
        return pmodel;
    }

    public void setPmodel(String pModel) {
        this.pmodel = pModel;
        notifyChange(BR.pmodel);
    }

    @Bindable
    public String getProductStockStr() {
        return productStockStr;
    }

    public void setProductStockStr(String productStockStr) {
        this.productStockStr = productStockStr;
        notifyChange(BR.productStockStr);

    }

    @Bindable
    public ArrayList<String> getPunits() {
        return punits;
    }

    /**
     * Replaces the whole list and announces BR.punits; the previous list is left unmodified.
     */
    public void setPunits(ArrayList<String> punits) {
        this.punits = punits;
        notifyChange(BR.punits);
    }

    @Bindable
    public String getIsStoreQty() {
        return isStoreQty;
    }

    public void setIsStoreQty(String isStoreQty) {
        this.isStoreQty = isStoreQty;
        notifyChange(BR.isStoreQty);
    }

    @Bindable
    public String getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(String isGlobal) {
        this.isGlobal = isGlobal;
        notifyChange(BR.isGlobal);
    }


    @Bindable
    public String getIsenought() {
        return isenought;
    }

    public void setIsenought(String isenought) {
        this.isenought = isenought;
        notifyChange(BR.isenought);
    }

    @Bindable
    public ArrayList<Gifts> getGift() {
        return gift;
    }

    public void setGift(ArrayList<Gifts> gift) {
        this.gift = gift;
        notifyChange(BR.gift);
    }

    @Bindable
    public ArrayList<Units> getUnits() {
        return units;
    }

    public void setUnits(ArrayList<Units> units) {
        this.units = units;
        notifyChange(BR.units);
    }

    /**
     * A boolean getter named getChecked rather than isChecked still yields the bindable property
     * checked.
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
    public boolean getIsLose() {
        return isLose;
    }

    public void setIsLose(boolean Lose) {
        this.isLose = Lose;
        notifyChange(BR.isLose);
    }

    // the registry is transient, so it may be missing after deserialization
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        // Callbacks receive this instance and the property id, so one callback can watch every
        // field and switch on the id.
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    /**
     * Removing before any registry exists does nothing and creates none.
     */
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
