/*
 * Wraps one selectable entry, showing the entity's province name and marked selected only when its
 * status equals "1".
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.viewobj;

import com.calrezo.sellermodule.shopsetting.shoplegalize.model.DataItemSelectDataEntity;

public class DataItemViewObject {
    public String data;
    public boolean isSelected;

    public DataItemViewObject(DataItemSelectDataEntity entity) {
        this.data = entity.getProvName();
        this.isSelected = "1".equals(entity.getStatus());
    }
}
