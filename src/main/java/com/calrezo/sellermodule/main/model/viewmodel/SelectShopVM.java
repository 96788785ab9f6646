/*
 * Observable data-binding model for one shop row in a shop picker. It holds the city-and-shop
 * label, the selection flag and the shop token, and derives the row background colour and the
 * selected-icon visibility from the selection. Each bindable setter reports its BR id through a
 * PropertyChangeRegistry so bound views refresh. setIsSelected runs updateItemState first, so
 * views get backgroundColor, then selectedIconVisibility, then isSelected.
 */
package com.calrezo.sellermodule.main.model.viewmodel;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.text.SpannableString;
import android.view.View;

import com.cyvirel.baseframework.common.utils.AppInstanceUtils;
import com.calrezo.sellermodule.BR;
import com.calrezo.sellermodule.R;

/**
 * 选择店铺ViewModel，里面包含门店名称和店铺的图标
 */
public class SelectShopVM implements Observable {
    private SpannableString cityAndShopName;//门店名称(包括城市)
    private boolean isSelected;//是否选中这个店铺

    private String shopToken;//店铺id
    /**
     * Starts with the unselected colour to match isSelected's default of false; the colour is read
     * through AppInstanceUtils.INSTANCE when the object is built.
     */
    private int backgroundColor = AppInstanceUtils.INSTANCE.getResources().getColor(R.color.color_EEEEEE);
    private int selectedIconVisibility = View.INVISIBLE;

    /**
     * Transient, so serialization skips it; the null checks below recreate it lazily when it is
     * absent.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Removing a callback before any was added does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Private, so only updateItemState changes the colour, which keeps it in step with isSelected.
     */
    private void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        notifyChange(BR.backgroundColor);
    }

    @Bindable
    public int getSelectedIconVisibility() {
        return this.selectedIconVisibility;
    }

    private void setSelectedIconVisibility(int selectedIconVisibility) {
        this.selectedIconVisibility = selectedIconVisibility;
        notifyChange(BR.selectedIconVisibility);
    }

    private void updateItemState(boolean isSelected) {
        // true picks Seller_10066B89 and VISIBLE; false picks color_EEEEEE and INVISIBLE.
        setBackgroundColor(isSelected ? AppInstanceUtils.INSTANCE.getResources().getColor(R.color.Seller_10066B89) : AppInstanceUtils.INSTANCE.getResources().getColor(R.color.color_EEEEEE));
        setSelectedIconVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @Bindable
    public boolean getIsSelected() {
        return isSelected;
    }

    /**
     * Notifies even when the new value equals the old one.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        updateItemState(isSelected);
        this.notifyChange(BR.isSelected);
    }

    @Bindable
    public SpannableString getCityAndShopName() {
        return cityAndShopName;
    }

    public void setCityAndShopName(SpannableString cityAndShopName) {
        this.cityAndShopName = cityAndShopName;
        this.notifyChange(BR.cityAndShopName);
    }

    public String getShopToken() {
        return shopToken;
    }

    /**
     * Not bindable and fires no notification, so bound views do not see a token change.
     */
    public void setShopToken(String shopToken) {
        this.shopToken = shopToken;
    }
}
