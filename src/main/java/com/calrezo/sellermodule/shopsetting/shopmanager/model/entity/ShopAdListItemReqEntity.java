/*
 * Read-only holder for one ad slot: its position code, on or off status and display name, all
 * strings with getters only, so codes and statuses are compared as text.
 */
package com.calrezo.sellermodule.shopsetting.shopmanager.model.entity;

/**
 * 广告开关项：adPositionCode 1001/1002/1003，adStatus "1" 开启 / "2" 关闭
 */
public class ShopAdListItemReqEntity {

    private String adPositionCode;
    private String adStatus;
    private String adName;

    public String getAdPositionCode() {
        return adPositionCode;
    }

    public String getAdStatus() {
        return adStatus;
    }

    public String getAdName() {
        return adName;
    }
}
