/*
 * Search result payload that extends the shared Response around a list of SearchProductEntity. It
 * adds category, brand and shop lists, a next-page flag, a topic description and a message. It
 * implements data binding's Observable by hand: each setter stores its value and fires a change
 * for its BR id through a PropertyChangeRegistry, so bound views refresh. Success means a status
 * of "0", and getMessage prefers msg over the superclass message.
 */
package com.cyvirel.esunny.mbl.product.entity;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.text.TextUtils;

import com.cyvirel.esunny.mbl.BR;
import com.cyvirel.esunny.mbl.common.base.transformer.Response;
import com.cyvirel.esunny.mbl.newentity.BrandListEntity;
import com.cyvirel.esunny.mbl.newentity.SearchProductEntity;
import com.cyvirel.esunny.mbl.newentity.ShopListEntity;
import com.cyvirel.esunny.mbl.order.entity.CategoryListEntity;

import java.util.ArrayList;

public class SearchProductListEntity extends Response<ArrayList<SearchProductEntity>>
        implements Observable {

    /**
     * Marked transient, so serializers that honour the modifier skip it. An instance built without
     * running field initializers then has it null, which is why notifyChange and
     * addOnPropertyChangedCallback create it on demand.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry =
            new PropertyChangeRegistry();

    /**
     * These fields are public, and writing them directly sends no change notification; only the
     * setters notify.
     */
    public ArrayList<CategoryListEntity> categoryList;
    public ArrayList<BrandListEntity> brandList;
    private String msg;
    public ArrayList<ShopListEntity> shopList;
    public boolean hasNext;
    private String topicDesc;

    /**
     * Only the exact string "0" counts as success; null or any other status is failure.
     */
    @Override public boolean isSuccess() {
        return TextUtils.equals(this.status, "0");
    }

    @Bindable public ArrayList<CategoryListEntity> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<CategoryListEntity> categoryList) {
        this.categoryList = categoryList;
        notifyChange(BR.categoryList);
    }

    @Bindable public ArrayList<BrandListEntity> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<BrandListEntity> brandList) {
        this.brandList = brandList;
        notifyChange(BR.brandList);
    }

    @Override public String getMessage() {
        // A null or empty msg falls back to the superclass message. For example, msg "" returns
        // super.getMessage(), while msg "x" returns "x".
        return TextUtils.isEmpty(getMsg()) ? super.getMessage() : getMsg();
    }

    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override public void addOnPropertyChangedCallback(
            OnPropertyChangedCallback onPropertyChangedCallback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Override public void removeOnPropertyChangedCallback(
            OnPropertyChangedCallback onPropertyChangedCallback) {
        // If no callback was ever added, there is nothing to remove, so the registry is not
        // created here.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }

    @Bindable
    public ArrayList<ShopListEntity> getShopList() {
        return shopList;
    }

    public void setShopList(ArrayList<ShopListEntity> shopList) {
        this.shopList = shopList;
        notifyChange(BR.shopList);
    }

    @Bindable public boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        notifyChange(BR.hasNext);
    }

    @Bindable public String getTopicDesc() {
        return topicDesc;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
        notifyChange(BR.topicDesc);
    }

    @Bindable public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyChange(BR.msg);
    }

}
