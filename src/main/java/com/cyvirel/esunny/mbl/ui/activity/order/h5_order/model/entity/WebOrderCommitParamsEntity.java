/*
 * Pairs a type tag with a JSON string as a serializable holder. The JSON stays an unparsed string
 * here, and the type value is not checked.
 */
package com.cyvirel.esunny.mbl.ui.activity.order.h5_order.model.entity;

import java.io.Serializable;

/**
 * 订单确认页的商品数据：type（如"shoppinglist"）和json
 */
public class WebOrderCommitParamsEntity implements Serializable {
    private String type;
    private String json;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
