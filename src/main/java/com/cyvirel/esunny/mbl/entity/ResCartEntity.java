/*
 * Holds the shopping cart as observable data-binding models: the response wraps a list of cart
 * lines, and each line carries its gifts. Every setter stores the value and then fires the
 * matching generated BR id so bound views refresh. Each of the three observable classes keeps its
 * own transient PropertyChangeRegistry, created lazily, so callbacks registered on one object
 * never hear changes on another. getTotalPrice derives a line total from the string quantity and
 * price.
 */
package com.cyvirel.esunny.mbl.entity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.text.TextUtils;

import com.cyvirel.esunny.mbl.BR;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车的实体类
 */
public class ResCartEntity extends BaseResEntity implements Observable {
    private static final long serialVersionUID = 7535053746751456017L;
    /**
     * Public for parsing; assigning it directly skips notifyChange, so code that needs bound views
     * to refresh must go through setData.
     */
    public ArrayList<CartEntity> data;

    @Bindable
    public ArrayList<CartEntity> getData() {
        return data;
    }

    /**
     * Fires BR.data once for the new list; later changes made inside the list fire nothing at this
     * level, since ArrayList is not observable.
     */
    public void setData(ArrayList<CartEntity> data) {
        this.data = data;
        notifyChange(BR.data);
    }

    /**
     * Recreates the registry when it is null, which happens when an instance is created without
     * running its field initializers.
     */
    private void notifyChange(int brId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, brId);
    }

    /**
     * transient keeps listeners out of serialized state; the notify and add paths both tolerate it
     * being null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    /**
     * With no registry there is nothing to remove, so no registry is created here.
     */
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    /**
     * One cart line. Non-static inner class, so each instance belongs to an enclosing response,
     * and it has its own registry, separate from the response's.
     */
    public class CartEntity extends BaseEntity implements Observable {
        public String cartid;
        public String prodid;
        public String pno;
        /**
         * 大包装销售单位包装量
         */
        public String quantity;
        public String price;
        public String sumprice;
        public String unit;
        public String partno;
        public String dpid;
        public String npartno;
        public boolean checked;
        public String ratestr;
        public String deptId;
        public String prodname;
        public String imgurl;
        public String pmodel;
        public String productStockStr;
        public ArrayList<String> punits;
        public String isStoreQty;
        public String isGlobal;
        public String isenought;
        /**
         * 商品促销赠品
         */
        public ArrayList<Gifts> gift;
        public boolean isLose;

        @Bindable
        public String getCartid() {
            return cartid;
        }

        public void setCartid(String cartid) {
            this.cartid = cartid;
            notifyChange(BR.cartid);
        }

        @Bindable
        public String getProdid() {
            return prodid;
        }

        public void setProdid(String prodid) {
            this.prodid = prodid;
            notifyChange(BR.prodid);
        }

        @Bindable
        public String getProdname() {
            return prodname;
        }

        public void setProdname(String prodname) {
            this.prodname = prodname;
            notifyChange(BR.prodname);
        }

        @Bindable
        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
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

        public void setPartno(String partno) {
            this.partno = partno;
            notifyChange(BR.partno);
        }

        @Bindable
        public String getNpartno() {
            return npartno;
        }

        public void setNpartno(String npartno) {
            this.npartno = npartno;
            notifyChange(BR.npartno);
        }

        @Bindable
        public String getRatestr() {
            return ratestr;
        }

        public void setRatestr(String ratestr) {
            this.ratestr = ratestr;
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

        public void setDpid(String dpid) {
            this.dpid = dpid;
            notifyChange(BR.dpid);
        }

        @Bindable
        public String getPmodel() {
            return pmodel;
        }

        public void setPmodel(String pmodel) {
            this.pmodel = pmodel;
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

        /**
         * Replaces the whole gift list; edits to a single gift notify through that Gifts object's
         * own registry instead.
         */
        public void setGift(ArrayList<Gifts> gift) {
            this.gift = gift;
            notifyChange(BR.gift);
        }

        @Bindable
        public ArrayList<Units> getUnits() {
            return units;
        }

        /**
         * units is declared below its accessors but behaves like the other bound fields, notifying
         * BR.units.
         */
        public void setUnits(ArrayList<Units> units) {
            this.units = units;
            notifyChange(BR.units);
        }

        public ArrayList<Units> units;

        /**
         * For a boolean is-getter, data binding drops the prefix, giving the BR.checked id used by
         * setChecked.
         */
        @Bindable
        public boolean isChecked() {
            return checked;
        }

        /**
         * Only this setter tells bound views about the change; code that writes checked directly
         * must refresh the views itself.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
            notifyChange(BR.checked);
        }

        /**
         * Same lazy-registry guard as the response's notifyChange, scoped to this line.
         */
        private void notifyChange(int brId) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = new PropertyChangeRegistry();
            }
            propertyChangeRegistry.notifyChange(this, brId);
        }

        private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

        /**
         * Listeners added to a line hear only that line's setters.
         */
        @Override
        public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = new PropertyChangeRegistry();
            }
            propertyChangeRegistry.add(callback);
        }

        @Override
        public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
            if (propertyChangeRegistry != null) {
                propertyChangeRegistry.remove(callback);
            }
        }

        /**
         * 当购物车勾选的商品，报价到期的时候，会把标识为变成true 还有个作用是：库存不足的时候，也会把这个变量修改成true
         */
        @Bindable
        public boolean isLose() {
            return isLose;
        }

        public void setIsLose(boolean isLose) {
            this.isLose = isLose;
            notifyChange(BR.isLose);

        }

        @Bindable
        public String getPno() {
            return pno;
        }

        public void setPno(String pno) {
            this.pno = pno;
            notifyChange(BR.pno);
        }

        public String getTotalPrice() {
            String sqty = quantity;
            String spre = price;
            // TextUtils.isEmpty is true for null as well as "", so both fall back to "0".
            if (TextUtils.isEmpty(quantity)) {
                sqty = "0";
            }
            if (TextUtils.isEmpty(price)) {
                spre = "0";
            }

            // Integer.parseInt needs a whole number; a quantity such as "1.5" throws
            // NumberFormatException, which nothing here catches. price goes through
            // AppUtil.parseDouble instead.
            int iqty = Integer.parseInt(sqty);
            double dpre = AppUtil.parseDouble(spre);
            // Example: quantity "3" and price "12.5" give 3 × 12.5 = 37.5 before
            // AppUtil.formatNumber renders it; missing values give 0.
            return AppUtil.formatNumber(iqty * dpre);
        }

        /**
         * A gift attached to a cart line. It implements Serializable, and Java deserialization
         * leaves its transient registry null, which is why every registry access below checks for
         * null first.
         */
        public class Gifts implements Serializable, Observable {
            public String pno;
            public String limitNum;
            public String count;
            public String name;

            @Bindable
            public String getPno() {
                return pno;
            }

            /**
             * BR.pno and BR.name are ids shared by all bindable classes, but a Gifts instance
             * notifies only its own registry, so a change here reaches only callbacks added to
             * this gift.
             */
            public void setPno(String pno) {
                this.pno = pno;
                notifyChange(BR.pno);
            }

            @Bindable
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
                notifyChange(BR.name);
            }

            @Bindable
            public String getLimitNum() {
                return limitNum;
            }

            public void setLimitNum(String limitNum) {
                this.limitNum = limitNum;
                notifyChange(BR.limitNum);
            }

            @Bindable
            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
                notifyChange(BR.count);
            }


            private void notifyChange(int brId) {
                if (propertyChangeRegistry == null) {
                    propertyChangeRegistry = new PropertyChangeRegistry();
                }
                propertyChangeRegistry.notifyChange(this, brId);
            }

            private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

            @Override
            public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
                if (propertyChangeRegistry == null) {
                    propertyChangeRegistry = new PropertyChangeRegistry();
                }
                propertyChangeRegistry.add(callback);
            }

            @Override
            public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
                if (propertyChangeRegistry != null) {
                    propertyChangeRegistry.remove(callback);
                }
            }
        }

    }
}
