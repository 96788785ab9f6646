/*
 * Holds one promotion's data as an observable bean for Android data binding. Each @Bindable getter
 * gives data binding a BR id, and each setter stores its value and then calls notifyChange with
 * that id so bound views refresh. Listeners are kept in a transient PropertyChangeRegistry:
 * addOnPropertyChangedCallback fills it, removeOnPropertyChangedCallback drains it, and
 * notifyChange walks it. BaseEntity supplies the inherited members.
 */
package com.cyvirel.esunny.mbl.newentity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.cyvirel.esunny.mbl.BR;
import com.cyvirel.esunny.mbl.entity.BaseEntity;
import com.cyvirel.esunny.mbl.entity.PromotionLimitEntity;

import java.util.ArrayList;

public class PromotionEntity extends BaseEntity implements Observable {

    private String promotionName;
    private String promotionNo;
    private String privilegeType;
    private String shopConditionId;
    private String shopPromotionNo;


    private int maxCount;
    /**
     * The class does not enforce selectedCount <= maxCount; any int, negatives included, is stored
     * and notified as is.
     */
    private int selectedCount;
    private boolean checked;
    private String selectItems;
    /**
     * Stored by reference, so changing the list's contents in place fires no notification; only a
     * call to setPrivilegeGifts notifies BR.privilegeGifts.
     */
    private ArrayList<PromotionLimitEntity> privilegeGifts;//PromotionLimitEntity
    /**
     * Transient, so it can be null on an instance restored without running this initializer. The
     * add and notify paths recreate it when null, and the remove path simply skips.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    private String promotionType;
    private String chooseCondipage;
    private String shopCode;

    /**
     * 格式化文本
     */
    private String getCheckedText() {
        String prl = "可选赠品%1$d件,已选%2$d件";
        String pre = String.format(prl, maxCount, selectedCount);
        if (selectItems != null)
            pre += ("\n\n" + selectItems);
        return pre;
    }

    @Bindable
    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        // The field is assigned before notifyChange so a callback that reads getPromotionName()
        // already sees the new value; every setter below keeps this order.
        this.promotionName = promotionName;
        notifyChange(BR.promotionName);
    }

    @Bindable
    public String getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
        notifyChange(BR.privilegeType);
    }

    @Bindable
    public String getShopConditionId() {
        return shopConditionId;
    }

    public void setShopConditionId(String shopConditionId) {
        this.shopConditionId = shopConditionId;
        notifyChange(BR.shopConditionId);
    }

    @Bindable
    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyChange(BR.maxCount);
    }

    @Bindable
    public String getShopPromotionNo() {
        return shopPromotionNo;
    }

    public void setShopPromotionNo(String shopPromotionNo) {
        this.shopPromotionNo = shopPromotionNo;
        notifyChange(BR.shopPromotionNo);
    }

    @Bindable
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Notifies even when the new value equals the old one, so bound views rebind on every
        // call; no setter here compares old and new values.
        this.checked = checked;
        notifyChange(BR.checked);
    }

    @Bindable
    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        notifyChange(BR.selectedCount);
    }

    @Bindable
    public String getSelectItems() {
        return selectItems;
    }

    public void setSelectItems(String selectItems) {
        this.selectItems = selectItems;
        notifyChange(BR.selectItems);
    }

    @Bindable
    public ArrayList<PromotionLimitEntity> getPrivilegeGifts() {
        return privilegeGifts;
    }

    public void setPrivilegeGifts(ArrayList<PromotionLimitEntity> privilegeGifts) {
        this.privilegeGifts = privilegeGifts;
        this.notifyChange(BR.privilegeGifts);
    }

    /**
     * Shared by all setters: PropertyChangeRegistry calls each registered callback's
     * onPropertyChanged with this object and propertyId, and with no callbacks registered nothing
     * visible happens.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // No registry means no callback was ever added, so there is nothing to remove and none is
        // created.
        if (propertyChangeRegistry != null)
            propertyChangeRegistry.remove(callback);
    }

    @Bindable
    public String getPromotionNo() {
        return promotionNo;
    }

    public void setPromotionNo(String promotionNo) {
        this.promotionNo = promotionNo;
        notifyChange(BR.promotionNo);

    }

    @Bindable
    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
        notifyChange(BR.promotionType);
    }

    @Bindable
    public String getChooseCondipage() {
        return chooseCondipage;
    }

    public void setChooseCondipage(String chooseCondipage) {
        this.chooseCondipage = chooseCondipage;
        notifyChange(BR.chooseCondipage);
    }

    @Bindable
    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
        notifyChange(BR.shopCode);
    }

}
