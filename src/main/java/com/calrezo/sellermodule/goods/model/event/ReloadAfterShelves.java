/*
 * Carries only an origin name string, which stays empty when the no-argument constructor is used.
 */
package com.calrezo.sellermodule.goods.model.event;

/**
 * 上下架 商品刷新事件
 */
public class ReloadAfterShelves {
    private String comeFromName="";
    public ReloadAfterShelves(){}
    public ReloadAfterShelves(String comeFromName){
        this.comeFromName=comeFromName;
    }

    public String getComeFromName() {
        return comeFromName;
    }

}
