/*
 * Serializable shop entry with public string fields for city, store name, token and selection
 * flag.
 */
package com.calrezo.sellermodule.main.model.viewmodel;

import java.io.Serializable;

/**
 * 切换店铺item映射实体
 */

public class SwitchShopItemVM implements Serializable {
    private static final long serialVersionUID = -790595013806778367L;
    //值为0代表未选中  值为1代表选中 注意这里需要String类型
    public String isSelect;
    public String cityName;
    public String storeName;
    public String storeToken;

}
