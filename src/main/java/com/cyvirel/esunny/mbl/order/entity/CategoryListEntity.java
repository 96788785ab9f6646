/*
 * Observable category item with a name, a category id and a choose flag.
 */
package com.cyvirel.esunny.mbl.order.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 商品列表返回的分类项：名称、分类id，isChoose 为界面上的选中状态
 */
public class CategoryListEntity extends BaseObservable implements Serializable {
    private String name;
    private String categoryId;
    private boolean isChoose;

    @Bindable
    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
