/*
 * Holds five promotion values as Strings and exposes each as a data-binding property: getters
 * carry @Bindable, and every setter stores its value and then notifies registered callbacks with
 * the matching BR id. Callbacks live in a PropertyChangeRegistry that notifyChange and
 * addOnPropertyChangedCallback both create on demand when it is missing.
 */
package com.cyvirel.esunny.mbl.newentity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.cyvirel.esunny.mbl.BR;

public class AllPromotion implements Observable {
    /**
     * The fields are public, so assigning them directly changes the value without any property
     * notification; only the setters notify.
     */
    public String pno;
    public String promotionNo;
    public String promotionName;
    public String promotionCode;
    public String maxCount;
    /**
     * The initializer creates the registry at construction; transient leaves it out of serialized
     * state.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getPno() {
        return pno;
    }

    public void setPno(String mPno) {
        this.pno = mPno;
        notifyChange(BR.pno);
    }

    @Bindable
    public String getPromotionNo() {
        return promotionNo;
    }

    public void setPromotionNo(String mPromotionNo) {
        this.promotionNo = mPromotionNo;
        // The fully qualified BR is the same class imported above, so this id matches the form the
        // other setters use.
        notifyChange(com.cyvirel.esunny.mbl.BR.promotionNo);

    }

    @Bindable
    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String mPromotionName) {
        this.promotionName = mPromotionName;
        notifyChange(BR.promotionName);
    }

    @Bindable
    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String mPromotionCode) {
        this.promotionCode = mPromotionCode;
        notifyChange(BR.promotionCode);
    }

    @Bindable
    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String mMaxCount) {
        this.maxCount = mMaxCount;
        notifyChange(BR.maxCount);
    }

    // the registry is transient, so it may be missing after deserialization
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        // Passes this object as the sender so listeners can tell which instance changed.
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    /**
     * Creating the registry here lets callbacks register even before any setter has run.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // With no registry there is nothing to remove, so no registry is created here.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
