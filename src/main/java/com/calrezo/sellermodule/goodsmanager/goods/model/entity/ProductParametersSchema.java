/*
 * Serializable holder for a product's color, taste and size, all public strings.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.entity;

import java.io.Serializable;

public class ProductParametersSchema implements Serializable {
    public String color;
    public String taste;
    public String size;
}
