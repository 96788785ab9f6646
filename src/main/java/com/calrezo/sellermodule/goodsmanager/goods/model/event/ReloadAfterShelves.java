/*
 * Both fields are set through the constructors and read by a getter, with no setter. comeFromName
 * is empty rather than null unless a caller passes null.
 */
package com.calrezo.sellermodule.goodsmanager.goods.model.event;

/**
 商品上下架后的重新加载事件，comeFromName 标明来源页面。
 */

public class ReloadAfterShelves {

    private String comeFromName = "";

    public ReloadAfterShelves(){}

    public ReloadAfterShelves(String comeFromName){
      this.comeFromName = comeFromName;
    }

    public String getComeFromName() {
        return comeFromName;
    }
}
