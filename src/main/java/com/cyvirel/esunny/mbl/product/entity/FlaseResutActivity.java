/*
 * Plain holder for a screen dialog entity, a category list, an int visible value and a boolean
 * marking whether dialog data is being set for the first time. Values enter only through setters
 * or the int constructor; nothing is computed or checked.
 */
package com.cyvirel.esunny.mbl.product.entity;

import com.cyvirel.esunny.mbl.order.entity.CategoryListEntity;

import java.util.ArrayList;

public class FlaseResutActivity {

    private int visible;

    private ScreenDialogEntity entity;

    public boolean isFirstSetScreenDialogData() {
        return isFirstSetScreenDialogData;
    }

    public void setFirstSetScreenDialogData(boolean firstSetScreenDialogData) {
        isFirstSetScreenDialogData = firstSetScreenDialogData;
    }

    private boolean isFirstSetScreenDialogData;

    private ArrayList<CategoryListEntity> list;

    /**
     * Leaves visible at 0, entity and list null, and the first-set flag false.
     */
    public FlaseResutActivity() {
    }

    public ScreenDialogEntity getEntity() {
        return entity;
    }

    public void setEntity(ScreenDialogEntity entity) {
        this.entity = entity;
    }

    public ArrayList<CategoryListEntity> getList() {
        return list;
    }

    public void setList(ArrayList<CategoryListEntity> list) {
        this.list = list;
    }

    //初始化的的构造方法
    public FlaseResutActivity(int visible) {
        this.visible = visible;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
