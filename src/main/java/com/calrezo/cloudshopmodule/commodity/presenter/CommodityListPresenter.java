/*
 * Reads brand, category, entrance and object-array arguments from the bundle, keeps them for the
 * view to query through the getters, and then tells the view to update its list.
 */
package com.calrezo.cloudshopmodule.commodity.presenter;

import android.text.TextUtils;

import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.CommodityListView;

public class CommodityListPresenter extends Presenter<CommodityListView> {
    private String[] stringArray;
    private String brandId;
    private String categoryids;
    private String entrance;

    @Override
    protected void onAttachView(CommodityListView view) {
        super.onAttachView(view);
        // Fields take the raw bundle values, so any missing key leaves its field null.
        brandId = getBundle().getString("brandId");
        categoryids = getBundle().getString("categoryids");
        entrance = getBundle().getString("entrance");
        stringArray = getBundle().getStringArray("object");
        // The setters reassign values the fields already hold, so after both checks the fields
        // equal the bundle values whether or not either check passes.
        if (!TextUtils.isEmpty(brandId)) {
            setBrandId(brandId);
            setEntrance(entrance);
            setStringArray(stringArray);
        }
        if (!TextUtils.isEmpty(categoryids)) {
            setCategoryids(categoryids);
            setEntrance(entrance);
            setStringArray(stringArray);
        }
        // Called after the fields are set, so the view can read them through the getters while it
        // updates.
        view.updateCommodityList();
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCategoryids() {
        return categoryids;
    }

    public void setCategoryids(String categoryids) {
        this.categoryids = categoryids;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String[] getStringArray() {
        return stringArray;
    }

    public void setStringArray(String[] stringArray) {
        this.stringArray = stringArray;
    }
}
