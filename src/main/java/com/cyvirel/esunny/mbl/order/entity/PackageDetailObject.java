/*
 * Observable wrapper for a list of packages and a flag saying whether they are split by area. Only
 * the flag notifies observers.
 */
package com.cyvirel.esunny.mbl.order.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.cyvirel.esunny.mbl.BR;

import java.util.ArrayList;

/**
 * 订单详情中的一组包裹：包裹列表，isArea 表示是否按区域分包
 */
public class PackageDetailObject extends BaseObservable {
    private ArrayList<AreaProductInfoEntity> data;
    private boolean isArea;

    public ArrayList<AreaProductInfoEntity> getData() {
        return data;
    }

    public void setData(ArrayList<AreaProductInfoEntity> data) {
        this.data = data;
    }

    @Bindable
    public boolean getIsArea() {
        return isArea;
    }

    /**
     * notifyPropertyChanged(BR.isArea) makes views bound to getIsArea refresh. setData sends no
     * notification, so a new list shows only after a rebind.
     */
    public void setIsArea(boolean isArea) {
        this.isArea = isArea;
        notifyPropertyChanged(BR.isArea);
    }
}
