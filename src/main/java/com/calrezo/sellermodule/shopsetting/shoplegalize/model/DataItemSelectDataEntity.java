/*
 * One selectable option with an id, a display name and a status string; it is Serializable, so it
 * can travel whole in a Bundle or Intent extra.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.model;

import java.io.Serializable;

/**
 * 选择项（店铺类型、面积、商圈、主要客户）；status "1" 为当前选中
 */
public class DataItemSelectDataEntity implements Serializable {

    private String provId;
    private String provName;
    /**
     * Kept as text, so compare it with equals rather than by identity or parsing.
     */
    private String status;

    public String getProvId() {
        return provId;
    }

    public String getProvName() {
        return provName;
    }

    public String getStatus() {
        return status;
    }
}
